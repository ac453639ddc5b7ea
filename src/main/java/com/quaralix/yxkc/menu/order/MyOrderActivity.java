/*
 * Activity for the order menu. The base activity calls createViewModel to build a MyOrderViewModel
 * over the content binding, and onActivityStart sets the title before calling init, which binds
 * the view model to the layout. start launches the screen from any other activity.
 */
package com.quaralix.yxkc.menu.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityMyOrderBinding;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;

public class MyOrderActivity extends BaseActivity implements MyOrderView {

    @Override
    protected BaseViewModel createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    /**
     * Despite its name, this only constructs the view model. The cast assumes contentBinding was
     * inflated from the layout that getLayoutId returns.
     */
    protected MyOrderViewModel initToolbar(){
        return new MyOrderViewModel((ActivityMyOrderBinding) contentBinding,this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.title_my_order);
        ((MyOrderViewModel)getmViewModel()).init();
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, MyOrderActivity.class));
    }
}

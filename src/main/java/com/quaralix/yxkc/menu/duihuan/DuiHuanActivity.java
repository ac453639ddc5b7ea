/*
 * Hosts the code-exchange screen: the base activity takes its layout and its view model from the
 * two overrides, and onActivityStart sets the title and calls init on that view model.
 */
package com.quaralix.yxkc.menu.duihuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityDuihuanBinding;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;

public class DuiHuanActivity extends BaseActivity implements DuiHuanActivityView {

    @Override
    protected BaseViewModel createViewModel() {
        // initToolbar only builds the view model around the content binding, with this activity as
        // its view.
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duihuan;
    }

    protected DuiHuanViewModel initToolbar() {
        return new DuiHuanViewModel((ActivityDuihuanBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.title_duihuan);
        ((DuiHuanViewModel) getmViewModel()).init();
    }

    public static void start(final Activity mContext) {
        mContext.startActivity(new Intent(mContext, DuiHuanActivity.class));
    }

}

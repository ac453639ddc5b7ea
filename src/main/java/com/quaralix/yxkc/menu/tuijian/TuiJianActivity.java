/*
 * Screen that shows the recommendation page. On start it sets up the action bar with a title, a
 * back icon and a right-hand text, then calls init on its view model. createViewModel builds that
 * model from the content binding. The openNetworkSettings override also opens RefereeActivity
 * after the base behaviour runs.
 */
package com.quaralix.yxkc.menu.tuijian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityTuijianBinding;
import com.quaralix.yxkc.menu.tuijian.referee.RefereeActivity;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.ResourceUtils;

/**
 * 推荐活动类
 */
public class TuiJianActivity extends BaseActivity implements TuiJianView {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TuiJianActivity.class));
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(new ActionBarBean(
                ResourceUtils.getString(this, R.string.title_tuijian),
                ResourceUtils.getDrawable(this, R.drawable.ic_back_white),
                ResourceUtils.getString(this, R.string.title_tuijian_person),
                null));
        ((TuiJianViewModel) getmViewModel()).init();
    }

    @Override
    protected BaseViewModel createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuijian;
    }

    protected TuiJianViewModel initToolbar() {
        // The cast relies on getLayoutId returning the activity_tuijian layout for contentBinding.
        return new TuiJianViewModel((ActivityTuijianBinding) contentBinding,this);
    }

    @Override
    protected void openNetworkSettings(View view) {
        super.openNetworkSettings(view);
        // Runs after the base handler, so the base behaviour happens first and RefereeActivity
        // opens afterwards.
        RefereeActivity.start(getmActivity());
    }
}

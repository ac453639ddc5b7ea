/*
 * Shows a full-screen image banner when the app starts and hands all logic to AdPresenter. The
 * presenter ends the screen by setting RESULT_OK and finishing, so a caller that used
 * startActivity receives that result.
 */
package com.quaralix.yxkc.launcher.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityAdBinding;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;

public class AdActivity extends BaseActivity implements AdView {

    /**
     * 初始化VM
     */
    protected AdPresenter initToolbar() {
        return new AdPresenter((ActivityAdBinding) contentBinding, this);
    }

    /**
     * 创建视图model
     */
    @Override
    protected BaseViewModel createViewModel() {
        // The base class calls this to get its view model; initToolbar builds the AdPresenter over
        // the layout's binding.
        return initToolbar();
    }

    /**
     * 初始化视图
     */
    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // Hides the toolbar, then starts the presenter, which either fills the banner or leaves at
        // once when there are no images.
        showToolbar(false);
        ((AdPresenter) getmViewModel()).init();
    }

    /**
     * 获取布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    public static void startActivity(Activity activity,int requestCode){
        activity.startActivityForResult(new Intent(activity,AdActivity.class),requestCode);
    }


    /**
     * Back does not simply finish here; it goes through exitAd, so the caller gets RESULT_OK
     * instead of RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        ((AdPresenter) getmViewModel()).exitAd();
    }
}

/*
 * Hosts the first screen and hands all work to LauncherPresenter. createViewModel builds the
 * presenter from the content binding, and onActivityStart hides the toolbar and calls init.
 * Permission results and activity results are forwarded to the presenter. Each call site casts
 * getmViewModel() to LauncherPresenter, relying on createViewModel having returned that type.
 */
package com.quaralix.yxkc.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityLauncherBinding;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity implements LauncherView {

    /**
     * Delegates to initToolbar, which only constructs the presenter and touches no toolbar.
     */
    @Override
    protected BaseViewModel createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    protected LauncherPresenter initToolbar() {
        return new LauncherPresenter((ActivityLauncherBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The toolbar is hidden before init runs and starts the permission check.
        showToolbar(false);
        ((LauncherPresenter) getmViewModel()).init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first so the base class sees the result. The presenter then forwards it to
        // its requester when the code is 1115.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((LauncherPresenter) getmViewModel()).dispatchPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((LauncherPresenter) getmViewModel()).requestPermissions();
        if (requestCode == 1123) {
            ((LauncherPresenter) getmViewModel()).handleActivityResult(requestCode);
        } else if (requestCode == 1124) {
            ((LauncherPresenter) getmViewModel()).handleActivityResult(requestCode);
        }
    }

    @Override
    public void noAuth() {
        ((LauncherPresenter) getmViewModel()).goToMain();
    }

}

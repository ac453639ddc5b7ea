/*
 * Hosts the settings screen, and start() launches it from any activity. createViewModel supplies a
 * SettingViewModel. onActivityStart sets the toolbar title and then calls init on that view model,
 * whose cast depends on createViewModel returning that type.
 */
package com.quaralix.yxkc.menu.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.SettingBinding;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.ResourceUtils;

public class SettingActivity extends BaseActivity implements SettingView {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(ResourceUtils.getString(getmActivity(), R.string.title_setting));
        ((SettingViewModel) getmViewModel()).init();
    }

    @Override
    protected BaseViewModel createViewModel() {
        // Delegates to initToolbar, so subclasses can swap the view model by overriding that
        // method.
        return initToolbar();
    }

    /**
     * Builds the view model from contentBinding cast to SettingBinding, so the activity_setting
     * layout must produce that binding type.
     */
    protected SettingViewModel initToolbar() {
        return new SettingViewModel((SettingBinding) contentBinding, this);
    }
}

/*
 * Backs the settings screen. Four ReplyCommand fields wrap small Action0 classes that call back
 * into package-private methods here to open the fee-rule, law-rule or about-us pages, or to start
 * an update check. init binds this model to the layout, writes the local version label, and
 * requests update info once to decide on a "new" badge. A manual check requests the same appUpdate
 * call again, but through AppUpdateSubscriber and its dialogs.
 */
package com.quaralix.yxkc.menu.setting;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.SettingBinding;
import com.quaralix.yxkc.menu.bean.AppInfo;
import com.quaralix.yxkc.menu.setting.feerule.FeeRuleActivity;
import com.quaralix.yxkc.menu.setting.lawrule.LawRuleActivity;
import com.quaralix.yxkc.menu.setting.update.AppInfoUtils;
import com.quaralix.yxkc.webview.WebViewActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.ResourceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

public class SettingViewModel extends BaseViewModel<SettingBinding, SettingView> {

    public SettingViewModel(SettingBinding binding, SettingView view) {
        super(binding, view);
    }

    /**
     * Field initializers run after the super constructor, so each command class receives this
     * model once the base class has its binding and view.
     */
    public ReplyCommand feeRuleCommand = new ReplyCommand<>(FeeRuleCommand.create(this));
    public ReplyCommand lawRuleCommand = new ReplyCommand<>(LawRuleCommand.create(this));
    public ReplyCommand checkUpdateCommand = new ReplyCommand<>(CheckUpdateCommand.create(this));
    public ReplyCommand aboutUsCommand = new ReplyCommand<>(AboutUsCommand.create(this));

    @Override
    protected void init() {
        getmBinding().setViewModel(this);

        final AppInfo appInfo = AppInfoUtils.getLocalAppInfo();
        StringBuilder sb = new StringBuilder("v");
        // Without local AppInfo, neither the version label nor the badge request happens.
        if (appInfo != null) {
            // Example: version name 2.3.1 gives "v2.3.1" in a release build and "vd2.3.1" in a
            // debug build.
            sb = sb.append(AppUtils.isAppDebug() ? "d" : "")
                    .append(appInfo.getVersionName());
            getmBinding().itemThird.setRightString(sb);
            checkNewVersionBadge(appInfo);
        }
    }

    final void openFeeRule() {
        FeeRuleActivity.start(getmView().getmActivity());
    }

    final void openLawRule() {
        LawRuleActivity.start(getmView().getmActivity());
    }

    final void onCheckUpdateClick() {
        checkForUpdate();
    }

    /**
     * Opens the about-us page in WebViewActivity with the tip_about_us string as its title, then
     * logs the same address.
     */
    final void onAboutUsClick(){
        WebViewActivity.loadUrl(getmView().getmActivity(),
                "https://admin.provider.example/app/provision?appType=2&provisionType=4",
                ResourceUtils.getString(getmView().getmActivity(),R.string.tip_about_us));
        String client = "https://admin.provider.example/app/provision?appType=2&provisionType=4";

        Log.d("urlll","client: " + client);
    }



    /**
     * The subscriber only adds a badge when the server is newer, using appInfo as its baseline.
     */
    private void checkNewVersionBadge(final AppInfo appInfo) {
        add(ApiService.ApiServiceProvider.getInstance().appUpdate(),
                new CheckNewVersionSubscriber(this, getmView(), false, appInfo));

    }

    /**
     * Unlike checkNewVersionBadge, this passes a third argument of true to add, and it uses the
     * subscriber that shows tips and upgrade dialogs.
     */
    private void checkForUpdate() {
        add(ApiService.ApiServiceProvider.getInstance().appUpdate(),
                new AppUpdateSubscriber(this,getmView(),false),true);
    }

}

/*
 * Handles the app-update response for a manual update check by comparing the server's version code
 * with the local one, then showing either a tip or an upgrade dialog. The dialog's buttons are
 * wired to DownloadConfirmClick, DismissDialogClick or InstallConfirmClick. Those call back into
 * downloadForcedUpdate or downloadOptionalUpdate, and each of these dismisses the dialog and
 * passes the server AppInfo to ApkInstaller.
 */
package com.quaralix.yxkc.menu.setting;

import com.quaralix.yxkc.menu.bean.AppInfo;
import com.quaralix.yxkc.menu.setting.update.ApkInstaller;
import com.quaralix.yxkc.menu.setting.update.AppInfoUtils;
import com.flyco.dialog.widget.MaterialDialog;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;

class AppUpdateSubscriber extends BaseSubscriber<HttpResponse<AppInfo>, BaseView> {

    private final SettingViewModel viewModel;

    AppUpdateSubscriber(SettingViewModel viewModel, BaseView view, boolean isToast) {
        super(view, isToast);
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(HttpResponse<AppInfo> response) {
        LogUtils2.i(response.toString());
        final AppInfo localInfo = AppInfoUtils.getLocalAppInfo();
        final AppInfo serverInfo = response.getData();
        // If either side is missing there is nothing to compare, so the user gets a tip and no
        // dialog is built.
        if (serverInfo == null || localInfo == null) {
            viewModel.getmView().showTip("未获取到版本信息");
            return;
        }


        // Only a strictly greater server version code counts as new. For example, server 12
        // against local 12 falls through to the up-to-date tip.
        if (serverInfo.getVersionCode() > localInfo.getVersionCode()) {

            final MaterialDialog materialDialog = new MaterialDialog(viewModel.getmView().getmActivity());
            // The dialog is made non-cancelable so that it closes through its button handlers.
            materialDialog.setCancelable(false);
            // A force value of exactly 1 gives a single upgrade button. Any other value also
            // offers a "later" button.
            if (serverInfo.getForce() == 1) {
                // 强制升级
                materialDialog
                        .title("发现新版本")
                        .content(serverInfo.getDescription())
                        .btnNum(1)
                        .btnText("立即升级")
                        .show();
                // The single button always takes the forced download path.
                materialDialog.setOnBtnClickL(DownloadConfirmClick.create(this, materialDialog, serverInfo));
            } else {
                // 可选升级
                materialDialog
                        .title("发现新版本")
                        .content(serverInfo.getDescription())
                        .btnNum(2)
                        .btnText("回头再说", "立即升级")
                        .show();

                // Listeners map to buttons in order: the first only dismisses, and the second
                // takes the optional download path.
                materialDialog.setOnBtnClickL(
                        DismissDialogClick.create(materialDialog),
                        InstallConfirmClick.create(this, materialDialog, serverInfo)
                );
            }
        } else {
            viewModel.getmView().showTip("已是最新版本");
        }
    }

    /**
     * 强制升级
     */
    final void downloadForcedUpdate(MaterialDialog dialog, AppInfo serverInfo) {

        // The non-cancelable dialog has to be dismissed here, because the download is then started
        // against the view's activity.
        dialog.dismiss();
        LogUtils2.i("立即升级");

        ApkInstaller.getInstance()
                .downloadAndInstallApp(viewModel.getmView().getmActivity(), serverInfo);
    }

    /**
     * 可选升级
     */
    final void downloadOptionalUpdate(MaterialDialog dialog, AppInfo serverInfo) {
        dialog.dismiss();
        LogUtils2.i("立即升级0");

        ApkInstaller.getInstance()
                .downloadAndInstallApp(viewModel.getmView().getmActivity(), serverInfo);
    }
}

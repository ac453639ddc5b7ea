/*
 * Button listener for the single-button forced-upgrade dialog. It keeps the subscriber, dialog and
 * server AppInfo captured when the dialog was built. On click, it passes the dialog and info to
 * downloadForcedUpdate, which dismisses the dialog and starts the download.
 */
package com.quaralix.yxkc.menu.setting;

import com.quaralix.yxkc.menu.bean.AppInfo;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

final class DownloadConfirmClick implements OnBtnClickL {

    private final AppUpdateSubscriber listener;
    private final MaterialDialog dialog;
    private final AppInfo info;

    private DownloadConfirmClick(AppUpdateSubscriber listener, MaterialDialog dialog, AppInfo info) {
        this.listener = listener;
        this.dialog = dialog;
        this.info = info;
    }

    public static OnBtnClickL create(AppUpdateSubscriber listener, MaterialDialog dialog, AppInfo serverInfo) {
        return new DownloadConfirmClick(listener, dialog, serverInfo);
    }

    @Override
    public void onBtnClick() {
        listener.downloadForcedUpdate(dialog, info);
    }
}

/*
 * Button listener for the second button of the optional-upgrade dialog. It keeps the subscriber,
 * dialog and server AppInfo captured when the dialog was built. On click, it passes them to
 * downloadOptionalUpdate, which dismisses the dialog and starts the download.
 */
package com.quaralix.yxkc.menu.setting;

import com.quaralix.yxkc.menu.bean.AppInfo;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

final class InstallConfirmClick implements OnBtnClickL {

    private final AppUpdateSubscriber listener;
    private final MaterialDialog dialog;
    private final AppInfo info;

    private InstallConfirmClick(AppUpdateSubscriber listener, MaterialDialog dialog, AppInfo info) {
        this.listener = listener;
        this.dialog = dialog;
        this.info = info;
    }

    public static OnBtnClickL create(AppUpdateSubscriber listener, MaterialDialog dialog, AppInfo serverInfo) {
        return new InstallConfirmClick(listener, dialog, serverInfo);
    }

    @Override
    public void onBtnClick() {
        listener.downloadOptionalUpdate(dialog, info);
    }
}

/*
 * Button handler that only dismisses the MaterialDialog given to create(); no presenter is
 * involved.
 */
package com.quaralix.yxkc.main;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

final class DismissDialogClick implements OnBtnClickL {
    private final MaterialDialog dialog;

    private DismissDialogClick(MaterialDialog dialog) {
        // The dialog is captured here because OnBtnClickL callbacks receive no arguments.
        this.dialog = dialog;
    }

    public static OnBtnClickL create(MaterialDialog dialog) {
        return new DismissDialogClick(dialog);
    }

    @Override
    public void onBtnClick() {
        this.dialog.dismiss();
    }
}

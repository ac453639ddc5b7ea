/*
 * Button handler that only dismisses the MaterialDialog given to create(); no presenter is
 * involved.
 */
package com.quaralix.yxkc.main;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

final class DialogDismissClick implements OnBtnClickL {
    private final MaterialDialog dialog;

    private DialogDismissClick(MaterialDialog dialog) {
        // The dialog is captured here because OnBtnClickL callbacks receive no arguments.
        this.dialog = dialog;
    }

    public static OnBtnClickL create(MaterialDialog dialog) {
        return new DialogDismissClick(dialog);
    }

    @Override
    public void onBtnClick() {
        this.dialog.dismiss();
    }
}

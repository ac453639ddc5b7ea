/*
 * Button listener that only dismisses the dialog it was created with. It serves as the "later"
 * button of the optional-upgrade dialog, so no download starts.
 */
package com.quaralix.yxkc.menu.setting;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

final class DismissDialogClick implements OnBtnClickL {

    private final MaterialDialog dialog;

    private DismissDialogClick(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public static OnBtnClickL create(MaterialDialog dialog) {
        return new DismissDialogClick(dialog);
    }

    @Override
    public void onBtnClick() {
        dialog.dismiss();
    }
}

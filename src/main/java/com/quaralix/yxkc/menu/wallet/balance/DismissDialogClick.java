/*
 * A dialog button listener whose only effect is closing the dialog it was built with. It can only
 * be made through create, since the constructor is private.
 */
package com.quaralix.yxkc.menu.wallet.balance;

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

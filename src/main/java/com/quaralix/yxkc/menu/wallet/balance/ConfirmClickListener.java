/*
 * Turns a dialog button click into a recharge confirmation. The factory pairs the balance view
 * model with the dialog, and each click hands that same dialog to confirmRecharge.
 */
package com.quaralix.yxkc.menu.wallet.balance;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

final class ConfirmClickListener implements OnBtnClickL {

    private final BalanceActivityViewModel viewModel;
    private final MaterialDialog dialog;

    private ConfirmClickListener(BalanceActivityViewModel viewModel, MaterialDialog dialog) {
        this.viewModel = viewModel;
        this.dialog = dialog;
    }

    public static OnBtnClickL create(BalanceActivityViewModel viewModel, MaterialDialog dialog) {
        return new ConfirmClickListener(viewModel, dialog);
    }

    @Override
    public void onBtnClick() {
        // The dialog is passed on rather than dismissed here, so closing it is left to the view
        // model.
        viewModel.confirmRecharge(dialog);
    }
}

/*
 * Button handler that, when clicked, hands its own MaterialDialog to
 * ReservationReminder.onFutureOrderReminderConfirm.
 */
package com.quaralix.yxkc.main;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

final class ConfirmDialogClick implements OnBtnClickL {
    private final ReservationReminder presenter;
    private final MaterialDialog dialog;

    private ConfirmDialogClick(ReservationReminder presenter, MaterialDialog dialog) {
        this.presenter = presenter;
        // The dialog is captured at creation because OnBtnClickL passes no arguments, and this is
        // how the presenter learns which dialog was confirmed.
        this.dialog = dialog;
    }

    public static OnBtnClickL create(ReservationReminder presenter, MaterialDialog dialog) {
        return new ConfirmDialogClick(presenter, dialog);
    }

    @Override
    public void onBtnClick() {
        this.presenter.onFutureOrderReminderConfirm(this.dialog);
    }
}

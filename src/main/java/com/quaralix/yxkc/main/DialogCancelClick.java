/*
 * Adapts an Android DialogInterface.OnClickListener to MainPresenter.onCancelDialogClick, passing
 * the dialog and the clicked index unchanged.
 */
package com.quaralix.yxkc.main;

import android.content.DialogInterface;

final class DialogCancelClick implements DialogInterface.OnClickListener {
    private final MainPresenter presenter;

    private DialogCancelClick(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener create(MainPresenter presenter) {
        return new DialogCancelClick(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the presenter interprets the value of which.
        this.presenter.onCancelDialogClick(dialog, which);
    }
}

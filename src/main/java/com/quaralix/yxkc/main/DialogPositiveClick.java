/*
 * Adapts an Android DialogInterface.OnClickListener to MainPresenter.onExitPositiveClick, passing
 * the dialog and the clicked index unchanged.
 */
package com.quaralix.yxkc.main;

import android.content.DialogInterface;

final class DialogPositiveClick implements DialogInterface.OnClickListener {
    private final MainPresenter presenter;

    private DialogPositiveClick(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnClickListener create(MainPresenter presenter) {
        return new DialogPositiveClick(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the presenter interprets the value of which.
        this.presenter.onExitPositiveClick(dialog, which);
    }
}

/*
 * Button handler that passes its captured MaterialDialog to MainPresenter.onRefreshDialogConfirm
 * when clicked.
 */
package com.quaralix.yxkc.main;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

final class DialogRefreshClick implements OnBtnClickL {
    private final MainPresenter presenter;
    private final MaterialDialog dialog;

    private DialogRefreshClick(MainPresenter presenter, MaterialDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    public static OnBtnClickL create(MainPresenter presenter, MaterialDialog dialog) {
        return new DialogRefreshClick(presenter, dialog);
    }

    @Override
    public void onBtnClick() {
        // The dialog is bound at creation because OnBtnClickL supplies no arguments, so the
        // presenter receives that exact dialog instance.
        this.presenter.onRefreshDialogConfirm(this.dialog);
    }
}

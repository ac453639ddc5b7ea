/*
 * Dialog click listener that passes the presenter it was built with, plus the clicked dialog and
 * button index, to the static PublishTraverPresenter.onDialogClick; create it through
 * lambdaFactory$.
 */
package com.quaralix.yxkc.main.assist.traver.publish;

import android.content.DialogInterface;


final class DialogClickListener implements DialogInterface.OnClickListener {
    private final PublishTraverPresenter viewModel;

    private DialogClickListener(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(PublishTraverPresenter presenter) {
        return new DialogClickListener(presenter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PublishTraverPresenter.onDialogClick(this.viewModel, dialog, which);
    }
}

package com.quaralix.yxkc.main.assist.traver.publish;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Dialog button listener. It passes its presenter, the dialog and the button index to the static
 * finishActivity.
 */
final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    private final PublishTraverPresenter viewModel;

    private FinishActivityClickListener(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(PublishTraverPresenter presenter) {
        return new FinishActivityClickListener(presenter);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialog, int which) {
        PublishTraverPresenter.finishActivity(this.viewModel, dialog, which);
    }
}

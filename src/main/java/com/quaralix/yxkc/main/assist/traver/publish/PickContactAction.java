/*
 * Wraps a presenter as an rx Action0 whose call() runs onPickContact on it; instances come only
 * from lambdaFactory$, as the constructor is private.
 */
package com.quaralix.yxkc.main.assist.traver.publish;

final class PickContactAction implements rx.functions.Action0 {
    private final PublishTraverPresenter viewModel;

    private PickContactAction(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static rx.functions.Action0 lambdaFactory$(PublishTraverPresenter presenter) {
        return new PickContactAction(presenter);
    }

    @Override
    public void call() {
        this.viewModel.onPickContact();
    }
}

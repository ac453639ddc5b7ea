/*
 * Wraps a presenter as an rx Action0 whose call() runs pickStartTime on it; instances come only
 * from lambdaFactory$, as the constructor is private.
 */
package com.quaralix.yxkc.main.assist.traver.publish;

final class PickStartTimeAction implements rx.functions.Action0 {
    private final PublishTraverPresenter viewModel;

    private PickStartTimeAction(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static rx.functions.Action0 lambdaFactory$(PublishTraverPresenter presenter) {
        return new PickStartTimeAction(presenter);
    }

    @Override
    public void call() {
        this.viewModel.pickStartTime();
    }
}

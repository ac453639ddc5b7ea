/*
 * Wraps a presenter as an rx Action0 whose call() runs pickEndTime on it; instances come only from
 * lambdaFactory$, as the constructor is private.
 */
package com.quaralix.yxkc.main.assist.traver.publish;

final class PickEndTimeAction implements rx.functions.Action0 {
    private final PublishTraverPresenter viewModel;

    private PickEndTimeAction(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static rx.functions.Action0 lambdaFactory$(PublishTraverPresenter presenter) {
        return new PickEndTimeAction(presenter);
    }

    @Override
    public void call() {
        this.viewModel.pickEndTime();
    }
}

/*
 * Wraps MainPresenter.onConfirmOrderInfoShown as a no-argument RxJava Action0, so it can be passed
 * wherever an Action0 is expected.
 */
package com.quaralix.yxkc.main;

final class ConfirmCallRunnable implements rx.functions.Action0 {
    private final MainPresenter presenter;

    private ConfirmCallRunnable(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(MainPresenter presenter) {
        return new ConfirmCallRunnable(presenter);
    }

    @Override
    public void call() {
        this.presenter.onConfirmOrderInfoShown();
    }
}

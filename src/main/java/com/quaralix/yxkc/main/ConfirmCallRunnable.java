package com.quaralix.yxkc.main;

/**
 * Takes no value, and each call triggers onConfirmOrderInfoShown on the held presenter.
 */
final class ConfirmCallRunnable implements e.c.a_2 {
    private final MainPresenter presenter;

    private ConfirmCallRunnable(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static e.c.a_2 create(MainPresenter presenter) {
        return new ConfirmCallRunnable(presenter);
    }

    @Override
    public void call() {
        this.presenter.onConfirmOrderInfoShown();
    }
}

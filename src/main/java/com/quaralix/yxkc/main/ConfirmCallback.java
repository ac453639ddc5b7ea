/*
 * Adapts the confirm dialog's OnConfirmListener to the presenter, so each confirm call triggers
 * onPayConfirm; the adapter holds no state besides the presenter.
 */
package com.quaralix.yxkc.main;

final class ConfirmCallback implements com.quaralix.yxkc.main.dialog.ConfirmDialog.OnConfirmListener {
    private final MainPresenter presenter;

    private ConfirmCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.quaralix.yxkc.main.dialog.ConfirmDialog.OnConfirmListener create(MainPresenter presenter) {
        return new ConfirmCallback(presenter);
    }

    @Override
    public void confirm() {
        this.presenter.onPayConfirm();
    }
}

/*
 * Wraps a presenter as an rx Action0 whose call() runs chooseStartAddress on it; instances come
 * only from lambdaFactory$, since the constructor is private.
 */
package com.quaralix.yxkc.main.assist.traver.publish;

final class ChooseStartAddressAction implements rx.functions.Action0 {
    private final PublishTraverPresenter viewModel;

    private ChooseStartAddressAction(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static rx.functions.Action0 lambdaFactory$(PublishTraverPresenter presenter) {
        return new ChooseStartAddressAction(presenter);
    }

    @Override
    public void call() {
        this.viewModel.chooseStartAddress();
    }
}

/*
 * An RxJava one-argument action that passes each received value to the view model's
 * setCustomAmount.
 */
package com.quaralix.yxkc.menu.wallet.balance;

import rx.functions.Action1;

final class TipConsumer implements Action1 {

    private final BalanceActivityViewModel viewModel;

    private TipConsumer(BalanceActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(BalanceActivityViewModel viewModel) {
        return new TipConsumer(viewModel);
    }

    @Override
    public void call(Object arg) {
        // Values must be Strings; anything else fails this cast with a ClassCastException.
        viewModel.setCustomAmount((String) arg);
    }
}

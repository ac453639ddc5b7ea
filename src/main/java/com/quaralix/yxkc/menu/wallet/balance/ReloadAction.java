/*
 * An RxJava no-argument action whose only work, on each call, is to start recharge on the balance
 * view model it was built with.
 */
package com.quaralix.yxkc.menu.wallet.balance;

import rx.functions.Action0;

final class ReloadAction implements Action0 {

    private final BalanceActivityViewModel viewModel;

    private ReloadAction(BalanceActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(BalanceActivityViewModel viewModel) {
        return new ReloadAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.recharge();
    }
}

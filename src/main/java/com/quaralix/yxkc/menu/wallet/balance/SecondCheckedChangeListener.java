/*
 * Forwards checked changes from a radio group to onSecondAmountChecked on the balance view model,
 * giving it the group and the new checked id as received.
 */
package com.quaralix.yxkc.menu.wallet.balance;

import android.widget.RadioGroup;

final class SecondCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final BalanceActivityViewModel viewModel;

    private SecondCheckedChangeListener(BalanceActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The factory is the only way to build one, because the constructor is private.
     */
    public static RadioGroup.OnCheckedChangeListener create(BalanceActivityViewModel viewModel) {
        return new SecondCheckedChangeListener(viewModel);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        viewModel.onSecondAmountChecked(group, checkedId);
    }
}

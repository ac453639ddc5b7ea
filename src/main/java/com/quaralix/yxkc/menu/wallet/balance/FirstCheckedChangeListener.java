/*
 * Forwards selection changes in a radio group to the balance view model's onAmountChecked, passing
 * the group and the checked id through unchanged.
 */
package com.quaralix.yxkc.menu.wallet.balance;

import android.widget.RadioGroup;

final class FirstCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final BalanceActivityViewModel viewModel;

    private FirstCheckedChangeListener(BalanceActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Each call returns a new listener bound to the given view model.
     */
    public static RadioGroup.OnCheckedChangeListener create(BalanceActivityViewModel viewModel) {
        return new FirstCheckedChangeListener(viewModel);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        viewModel.onAmountChecked(group, checkedId);
    }
}

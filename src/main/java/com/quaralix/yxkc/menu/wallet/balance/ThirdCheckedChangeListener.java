/*
 * Routes checked changes from a radio group to the balance view model's onPayTypeChecked, passing
 * the group and the checked id through untouched.
 */
package com.quaralix.yxkc.menu.wallet.balance;

import android.widget.RadioGroup;

final class ThirdCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final BalanceActivityViewModel viewModel;

    private ThirdCheckedChangeListener(BalanceActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static RadioGroup.OnCheckedChangeListener create(BalanceActivityViewModel viewModel) {
        return new ThirdCheckedChangeListener(viewModel);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The listener keeps no state of its own; the view model decides what the new id means.
        viewModel.onPayTypeChecked(group, checkedId);
    }
}

/*
 * Adapts the settings view model's fee-rule opener to an RxJava Action0, so a bound ReplyCommand
 * calls openFeeRule each time it fires.
 */
package com.quaralix.yxkc.menu.setting;

import rx.functions.Action0;

final class FeeRuleCommand implements Action0 {

    private final SettingViewModel viewModel;

    private FeeRuleCommand(SettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(SettingViewModel viewModel) {
        return new FeeRuleCommand(viewModel);
    }

    @Override
    public void call() {
        viewModel.openFeeRule();
    }
}

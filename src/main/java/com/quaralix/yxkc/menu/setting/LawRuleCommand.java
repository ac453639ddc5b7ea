/*
 * Adapts the settings view model's law-rule opener to an RxJava Action0, so a bound ReplyCommand
 * calls openLawRule each time it fires.
 */
package com.quaralix.yxkc.menu.setting;

import rx.functions.Action0;

final class LawRuleCommand implements Action0 {

    private final SettingViewModel viewModel;

    private LawRuleCommand(SettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(SettingViewModel viewModel) {
        return new LawRuleCommand(viewModel);
    }

    @Override
    public void call() {
        viewModel.openLawRule();
    }
}

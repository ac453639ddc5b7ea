/*
 * Adapts the settings view model's update-check handler to an RxJava Action0, so a bound
 * ReplyCommand calls onCheckUpdateClick each time it fires.
 */
package com.quaralix.yxkc.menu.setting;

import rx.functions.Action0;

final class CheckUpdateCommand implements Action0 {

    private final SettingViewModel viewModel;

    private CheckUpdateCommand(SettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(SettingViewModel viewModel) {
        return new CheckUpdateCommand(viewModel);
    }

    @Override
    public void call() {
        viewModel.onCheckUpdateClick();
    }
}

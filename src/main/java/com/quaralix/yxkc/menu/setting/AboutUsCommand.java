/*
 * Adapts the settings view model's about-us handler to an RxJava Action0, so a bound ReplyCommand
 * calls onAboutUsClick each time it fires.
 */
package com.quaralix.yxkc.menu.setting;

import rx.functions.Action0;

final class AboutUsCommand implements Action0 {

    private final SettingViewModel viewModel;

    private AboutUsCommand(SettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(SettingViewModel viewModel) {
        return new AboutUsCommand(viewModel);
    }

    @Override
    public void call() {
        viewModel.onAboutUsClick();
    }
}

package com.quaralix.yxkc.main.assist.traver.publish;

import com.zalnonix.ui.dialog.listener.OnPickListener;


/**
 * Forwards the picked time string unchanged to setEndTime of the presenter
 * it was built with.
 */
final class EndTimePickListener implements OnPickListener {
    private final PublishTraverPresenter viewModel;

    private EndTimePickListener(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static OnPickListener lambdaFactory$(PublishTraverPresenter presenter) {
        return new EndTimePickListener(presenter);
    }

    @Override
    public void onPick(String time) {
        this.viewModel.setEndTime(time);
    }
}

package com.quaralix.yxkc.main.assist.traver.publish;

import com.zalnonix.ui.dialog.listener.OnPickListener;


/**
 * Forwards the picked time string unchanged to setStartTime of the
 * presenter it was built with.
 */
final class StartTimePickListener implements OnPickListener {
    private final PublishTraverPresenter viewModel;

    private StartTimePickListener(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static OnPickListener lambdaFactory$(PublishTraverPresenter presenter) {
        return new StartTimePickListener(presenter);
    }

    @Override
    public void onPick(String time) {
        this.viewModel.setStartTime(time);
    }
}

package com.quaralix.yxkc.main.assist.traver.publish;

/**
 * Wraps a presenter as an rx Action0 whose call() runs showTagPicker on it; instances come only
 * from lambdaFactory$, as the constructor is private.
 */
final class ShowTagPickerAction implements rx.functions.Action0 {
    private final PublishTraverPresenter viewModel;

    private ShowTagPickerAction(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static rx.functions.Action0 lambdaFactory$(PublishTraverPresenter presenter) {
        return new ShowTagPickerAction(presenter);
    }

    @Override
    public void call() {
        this.viewModel.showTagPicker();
    }
}

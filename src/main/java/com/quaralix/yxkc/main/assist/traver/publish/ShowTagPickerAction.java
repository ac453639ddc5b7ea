package com.quaralix.yxkc.main.assist.traver.publish;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Callback built by lambdaFactory$. When called, it forwards to showTagPicker on its presenter.
 */
final class ShowTagPickerAction implements e.c.a_2 {
    private final PublishTraverPresenter viewModel;

    private ShowTagPickerAction(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static e.c.a_2 lambdaFactory$(PublishTraverPresenter presenter) {
        return new ShowTagPickerAction(presenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.viewModel.showTagPicker();
    }
}

package com.quaralix.yxkc.main.assist.traver.publish;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Callback built by lambdaFactory$. When called, it forwards to pickStartTime on its presenter.
 */
final class PickStartTimeAction implements e.c.a_2 {
    private final PublishTraverPresenter viewModel;

    private PickStartTimeAction(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static e.c.a_2 lambdaFactory$(PublishTraverPresenter presenter) {
        return new PickStartTimeAction(presenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.viewModel.pickStartTime();
    }
}

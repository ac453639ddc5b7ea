package com.quaralix.yxkc.main.assist.traver.publish;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Callback built by lambdaFactory$. When called, it forwards to publishTraver on its presenter.
 */
final class PublishTraverAction implements e.c.a_2 {
    private final PublishTraverPresenter viewModel;

    private PublishTraverAction(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static e.c.a_2 lambdaFactory$(PublishTraverPresenter presenter) {
        return new PublishTraverAction(presenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.viewModel.publishTraver();
    }
}

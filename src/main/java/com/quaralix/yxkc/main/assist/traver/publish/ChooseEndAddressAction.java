package com.quaralix.yxkc.main.assist.traver.publish;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Callback built by lambdaFactory$. When called, it forwards to chooseEndAddress on its presenter.
 */
final class ChooseEndAddressAction implements e.c.a_2 {
    private final PublishTraverPresenter viewModel;

    private ChooseEndAddressAction(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static e.c.a_2 lambdaFactory$(PublishTraverPresenter presenter) {
        return new ChooseEndAddressAction(presenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.viewModel.chooseEndAddress();
    }
}

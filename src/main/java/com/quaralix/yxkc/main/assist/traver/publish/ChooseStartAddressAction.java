package com.quaralix.yxkc.main.assist.traver.publish;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Callback built by lambdaFactory$. When called, it forwards to chooseStartAddress on the
 * presenter it was created with.
 */
final class ChooseStartAddressAction implements e.c.a_2 {
    private final PublishTraverPresenter viewModel;

    private ChooseStartAddressAction(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static e.c.a_2 lambdaFactory$(PublishTraverPresenter presenter) {
        return new ChooseStartAddressAction(presenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.viewModel.chooseStartAddress();
    }
}

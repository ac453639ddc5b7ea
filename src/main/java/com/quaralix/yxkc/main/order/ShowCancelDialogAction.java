package com.quaralix.yxkc.main.order;

import java.lang.invoke.LambdaForm$Hidden;

final class ShowCancelDialogAction implements e.c.a_2 {
    private final MainOrderViewModel owner;

    private ShowCancelDialogAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static e.c.a_2 lambdaFactory$(MainOrderViewModel owner) {
        return new ShowCancelDialogAction(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        owner.showCancelDialog();
    }
}

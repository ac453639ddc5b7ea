package com.quaralix.yxkc.main.order;

import java.lang.invoke.LambdaForm$Hidden;

final class HideSharePanelAction implements e.c.a_2 {
    private final MainOrderViewModel owner;

    private HideSharePanelAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static e.c.a_2 lambdaFactory$(MainOrderViewModel owner) {
        return new HideSharePanelAction(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        owner.hideSharePanel();
    }
}

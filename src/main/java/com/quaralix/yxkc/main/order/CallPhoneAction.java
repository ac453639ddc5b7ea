package com.quaralix.yxkc.main.order;

import java.lang.invoke.LambdaForm$Hidden;

final class CallPhoneAction implements e.c.a_2 {
    private final MainOrderViewModel owner;

    private CallPhoneAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static e.c.a_2 lambdaFactory$(MainOrderViewModel owner) {
        return new CallPhoneAction(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        owner.callPhone();
    }
}

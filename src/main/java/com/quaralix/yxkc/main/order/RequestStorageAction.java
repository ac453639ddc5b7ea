package com.quaralix.yxkc.main.order;

import java.lang.invoke.LambdaForm$Hidden;

final class RequestStorageAction implements e.c.a_2 {
    private final MainOrderViewModel owner;

    private RequestStorageAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static e.c.a_2 lambdaFactory$(MainOrderViewModel owner) {
        return new RequestStorageAction(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        owner.requestStorage();
    }
}

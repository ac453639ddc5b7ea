package com.quaralix.yxkc.main.order;

import java.lang.invoke.LambdaForm$Hidden;

final class OrderIdAction implements e.c.b_2 {
    private final MainOrderViewModel owner;

    private OrderIdAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static e.c.b_2 lambdaFactory$(MainOrderViewModel owner) {
        return new OrderIdAction(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object value) {
        owner.fetchDriverLocation((Long) value);
    }
}

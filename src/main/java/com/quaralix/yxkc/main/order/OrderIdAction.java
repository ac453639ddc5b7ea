package com.quaralix.yxkc.main.order;

final class OrderIdAction implements rx.functions.Action1 {
    private final MainOrderViewModel owner;

    private OrderIdAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 lambdaFactory$(MainOrderViewModel owner) {
        return new OrderIdAction(owner);
    }

    @Override
    public void call(Object value) {
        owner.fetchDriverLocation((Long) value);
    }
}

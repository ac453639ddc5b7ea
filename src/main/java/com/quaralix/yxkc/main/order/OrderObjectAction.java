package com.quaralix.yxkc.main.order;

final class OrderObjectAction implements rx.functions.Action1 {
    private final MainOrderViewModel owner;

    private OrderObjectAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 lambdaFactory$(MainOrderViewModel owner) {
        return new OrderObjectAction(owner);
    }

    @Override
    public void call(Object value) {
        owner.onOrderEnded(value);
    }
}

package com.quaralix.yxkc.main.order;

final class IntegerValueAction implements rx.functions.Action1 {
    private final MainOrderViewModel owner;

    private IntegerValueAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 lambdaFactory$(MainOrderViewModel owner) {
        return new IntegerValueAction(owner);
    }

    @Override
    public void call(Object value) {
        owner.startNaviAfterRoute((Integer) value);
    }
}

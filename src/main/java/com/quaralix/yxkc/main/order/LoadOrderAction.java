package com.quaralix.yxkc.main.order;

final class LoadOrderAction implements rx.functions.Action0 {
    private final MainOrderViewModel owner;

    private LoadOrderAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(MainOrderViewModel owner) {
        return new LoadOrderAction(owner);
    }

    @Override
    public void call() {
        owner.toggleSharePanel();
    }
}

package com.quaralix.yxkc.main.order;

final class LocateOnceAction implements rx.functions.Action0 {
    private final MainOrderViewModel owner;

    private LocateOnceAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(MainOrderViewModel owner) {
        return new LocateOnceAction(owner);
    }

    @Override
    public void call() {
        owner.locateOnce();
    }
}

package com.quaralix.yxkc.main.order;

final class RequestStorageAction implements rx.functions.Action0 {
    private final MainOrderViewModel owner;

    private RequestStorageAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(MainOrderViewModel owner) {
        return new RequestStorageAction(owner);
    }

    @Override
    public void call() {
        owner.requestStorage();
    }
}

package com.quaralix.yxkc.main.order;

final class CallPhoneAction implements rx.functions.Action0 {
    private final MainOrderViewModel owner;

    private CallPhoneAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(MainOrderViewModel owner) {
        return new CallPhoneAction(owner);
    }

    @Override
    public void call() {
        owner.callPhone();
    }
}

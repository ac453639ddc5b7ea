/*
 * Parameterless RxJava action bound through the static factory to one OrderNaviPresenter,
 * forwarding each call to the presenter's callPhone.
 */
package com.quaralix.yxkc.main.order;

final class CallPhoneAction implements rx.functions.Action0 {
    private final OrderNaviPresenter owner;

    private CallPhoneAction(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(OrderNaviPresenter owner) {
        return new CallPhoneAction(owner);
    }

    @Override
    public void call() {
        owner.callPhone();
    }
}

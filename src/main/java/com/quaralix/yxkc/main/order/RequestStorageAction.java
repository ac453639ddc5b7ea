/*
 * Parameterless RxJava action created by the static factory for one OrderNaviPresenter; each call
 * forwards to the presenter's requestStorage method.
 */
package com.quaralix.yxkc.main.order;

final class RequestStorageAction implements rx.functions.Action0 {
    private final OrderNaviPresenter owner;

    private RequestStorageAction(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(OrderNaviPresenter owner) {
        return new RequestStorageAction(owner);
    }

    @Override
    public void call() {
        owner.requestStorage();
    }
}

/*
 * Parameterless RxJava action wrapping one OrderNaviPresenter from the static factory; every call
 * is delegated to the presenter's locateOnce method.
 */
package com.quaralix.yxkc.main.order;

final class LocateOnceAction implements rx.functions.Action0 {
    private final OrderNaviPresenter owner;

    private LocateOnceAction(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(OrderNaviPresenter owner) {
        return new LocateOnceAction(owner);
    }

    @Override
    public void call() {
        owner.locateOnce();
    }
}

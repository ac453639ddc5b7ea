/*
 * One-argument RxJava action bound by the static factory to one OrderNaviPresenter; each value is
 * passed uncast to the presenter's onOrderEnded.
 */
package com.quaralix.yxkc.main.order;

final class OrderObjectAction implements rx.functions.Action1 {
    private final OrderNaviPresenter owner;

    private OrderObjectAction(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 lambdaFactory$(OrderNaviPresenter owner) {
        return new OrderObjectAction(owner);
    }

    @Override
    public void call(Object value) {
        owner.onOrderEnded(value);
    }
}

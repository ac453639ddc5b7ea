/*
 * One-argument RxJava action that casts each emitted value to Long and passes it to
 * fetchDriverLocation; any other type throws ClassCastException.
 */
package com.quaralix.yxkc.main.order;

final class OrderIdAction implements rx.functions.Action1 {
    private final OrderNaviPresenter owner;

    private OrderIdAction(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 lambdaFactory$(OrderNaviPresenter owner) {
        return new OrderIdAction(owner);
    }

    @Override
    public void call(Object value) {
        owner.fetchDriverLocation((Long) value);
    }
}

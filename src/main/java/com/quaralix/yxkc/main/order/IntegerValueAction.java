/*
 * One-argument RxJava action that casts each emitted value to Integer and passes it to
 * startNaviAfterRoute; a value of any other type throws ClassCastException.
 */
package com.quaralix.yxkc.main.order;

final class IntegerValueAction implements rx.functions.Action1 {
    private final OrderNaviPresenter owner;

    private IntegerValueAction(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 lambdaFactory$(OrderNaviPresenter owner) {
        return new IntegerValueAction(owner);
    }

    @Override
    public void call(Object value) {
        owner.startNaviAfterRoute((Integer) value);
    }
}

/*
 * Adapts an RxJava Action1 to OrderTypeTabListener by casting each emitted value to Integer and
 * passing it to resetTabToFirst.
 */
package com.quaralix.yxkc.main;

final class IntegerForwarder implements rx.functions.Action1 {
    private final OrderTypeTabListener presenter;

    private IntegerForwarder(OrderTypeTabListener presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OrderTypeTabListener presenter) {
        return new IntegerForwarder(presenter);
    }

    @Override
    public void call(Object value) {
        // An emission of any other type throws ClassCastException here.
        this.presenter.resetTabToFirst((Integer)value);
    }
}

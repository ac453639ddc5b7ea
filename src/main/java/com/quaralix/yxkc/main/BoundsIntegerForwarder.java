/*
 * Adapts an RxJava Action1 to OrderTypeTabListener by casting each emitted value to Integer and
 * passing it to onTabRefreshDone.
 */
package com.quaralix.yxkc.main;

final class BoundsIntegerForwarder implements rx.functions.Action1 {
    private final OrderTypeTabListener presenter;

    private BoundsIntegerForwarder(OrderTypeTabListener presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OrderTypeTabListener presenter) {
        return new BoundsIntegerForwarder(presenter);
    }

    @Override
    public void call(Object value) {
        // An emission of any other type throws ClassCastException here, before the listener is
        // reached.
        this.presenter.onTabRefreshDone((Integer)value);
    }
}

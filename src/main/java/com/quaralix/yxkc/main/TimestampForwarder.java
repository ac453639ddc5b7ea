/*
 * Adapts an RxJava Action1 to MainPresenter.onHttpFailingTimer by casting each emitted value to
 * Long.
 */
package com.quaralix.yxkc.main;

final class TimestampForwarder implements rx.functions.Action1 {
    private final MainPresenter presenter;

    private TimestampForwarder(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MainPresenter presenter) {
        return new TimestampForwarder(presenter);
    }

    @Override
    public void call(Object value) {
        // An emission of any other type throws ClassCastException here.
        this.presenter.onHttpFailingTimer((Long)value);
    }
}

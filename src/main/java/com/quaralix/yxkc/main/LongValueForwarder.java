/*
 * Adapts an RxJava Action1 to MainPresenter.onHttpFailingDelay by casting each emitted value to
 * Long.
 */
package com.quaralix.yxkc.main;

final class LongValueForwarder implements rx.functions.Action1 {
    private final MainPresenter presenter;

    private LongValueForwarder(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MainPresenter presenter) {
        return new LongValueForwarder(presenter);
    }

    @Override
    public void call(Object value) {
        // An emission of any other type throws ClassCastException here.
        this.presenter.onHttpFailingDelay((Long)value);
    }
}

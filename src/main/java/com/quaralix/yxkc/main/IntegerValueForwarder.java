/*
 * Adapts an RxJava Action1 to MainPresenter.onHttpFailingResult by casting each emitted value to
 * Integer.
 */
package com.quaralix.yxkc.main;

final class IntegerValueForwarder implements rx.functions.Action1 {
    private final MainPresenter presenter;

    private IntegerValueForwarder(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MainPresenter presenter) {
        return new IntegerValueForwarder(presenter);
    }

    @Override
    public void call(Object value) {
        // An emission of any other type throws ClassCastException here.
        this.presenter.onHttpFailingResult((Integer)value);
    }
}

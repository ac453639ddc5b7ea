/*
 * Adapts an RxJava Action1 to MainPresenter.onMapLocationChangedEvent, passing each emitted value
 * without a cast.
 */
package com.quaralix.yxkc.main;

final class ObjectForwarder implements rx.functions.Action1 {
    private final MainPresenter presenter;

    private ObjectForwarder(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MainPresenter presenter) {
        return new ObjectForwarder(presenter);
    }

    @Override
    public void call(Object value) {
        // There is no type check here, so any emitted object reaches the presenter.
        this.presenter.onMapLocationChangedEvent(value);
    }
}

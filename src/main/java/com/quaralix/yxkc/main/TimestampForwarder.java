package com.quaralix.yxkc.main;

final class TimestampForwarder implements e.c.b_2 {
    private final MainPresenter presenter;

    private TimestampForwarder(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static e.c.b_2 create(MainPresenter presenter) {
        return new TimestampForwarder(presenter);
    }

    @Override
    public void call(Object value) {
        // Casts to Long before calling onHttpFailingTimer, so a non-Long value throws
        // ClassCastException here.
        this.presenter.onHttpFailingTimer((Long)value);
    }
}

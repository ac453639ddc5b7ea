package com.quaralix.yxkc.main;

final class LongValueForwarder implements e.c.b_2 {
    private final MainPresenter presenter;

    private LongValueForwarder(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static e.c.b_2 create(MainPresenter presenter) {
        return new LongValueForwarder(presenter);
    }

    @Override
    public void call(Object value) {
        // Throws ClassCastException here if the delivered value is not a Long.
        this.presenter.onHttpFailingDelay((Long)value);
    }
}

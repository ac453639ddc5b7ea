package com.quaralix.yxkc.main;

final class DurationForwarder implements e.c.b_2 {
    private final MainPresenter presenter;

    private DurationForwarder(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static e.c.b_2 create(MainPresenter presenter) {
        return new DurationForwarder(presenter);
    }

    @Override
    public void call(Object value) {
        // Each delivered value must be a Long, otherwise the cast throws ClassCastException.
        this.presenter.onSendingDispatchOrderTick((Long)value);
    }
}

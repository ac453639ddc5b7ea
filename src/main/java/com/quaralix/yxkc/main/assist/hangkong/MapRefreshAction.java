package com.quaralix.yxkc.main.assist.hangkong;

/**
 * Forwards each no-argument call to the view model's contacts permission request.
 */
final class MapRefreshAction implements e.c.a_2 {
    private final AirportOrderViewModel presenter;

    private MapRefreshAction(AirportOrderViewModel presenter) {
        this.presenter = presenter;
    }

    public static e.c.a_2 lambdaFactory$(AirportOrderViewModel presenter) {
        return new MapRefreshAction(presenter);
    }

    @Override
    public void call() {
        presenter.requestContactsPermission();
    }
}

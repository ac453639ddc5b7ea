package com.quaralix.yxkc.main.assist.hangkong;

/**
 * Forwards each no-argument call to the view model's phone-state permission request.
 */
final class MapStopAction implements e.c.a_2 {
    private final AirportOrderViewModel presenter;

    private MapStopAction(AirportOrderViewModel presenter) {
        this.presenter = presenter;
    }

    public static e.c.a_2 lambdaFactory$(AirportOrderViewModel presenter) {
        return new MapStopAction(presenter);
    }

    @Override
    public void call() {
        presenter.requestPhoneStatePermission();
    }
}

package com.quaralix.yxkc.main.assist.hangkong;

/**
 * Forwards each no-argument call to the view model's start-location chooser.
 */
final class MapSetupAction implements e.c.a_2 {
    private final AirportOrderViewModel presenter;

    private MapSetupAction(AirportOrderViewModel presenter) {
        this.presenter = presenter;
    }

    public static e.c.a_2 lambdaFactory$(AirportOrderViewModel presenter) {
        return new MapSetupAction(presenter);
    }

    @Override
    public void call() {
        presenter.chooseStartLocation();
    }
}

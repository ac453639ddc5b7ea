/*
 * An Rx Action0 whose call makes the bound AirportOrderViewModel run chooseStartLocation, so
 * start-location selection can be triggered as a deferred Rx action.
 */
package com.quaralix.yxkc.main.assist.hangkong;

final class MapSetupAction implements rx.functions.Action0 {
    private final AirportOrderViewModel presenter;

    private MapSetupAction(AirportOrderViewModel presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 lambdaFactory$(AirportOrderViewModel presenter) {
        return new MapSetupAction(presenter);
    }

    @Override
    public void call() {
        presenter.chooseStartLocation();
    }
}

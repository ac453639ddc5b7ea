/*
 * An Rx Action0 whose call makes the bound AirportOrderViewModel request the phone-state
 * permission, so that request can be scheduled or chained as a plain Rx action.
 */
package com.quaralix.yxkc.main.assist.hangkong;

final class MapStopAction implements rx.functions.Action0 {
    private final AirportOrderViewModel presenter;

    private MapStopAction(AirportOrderViewModel presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 lambdaFactory$(AirportOrderViewModel presenter) {
        return new MapStopAction(presenter);
    }

    @Override
    public void call() {
        presenter.requestPhoneStatePermission();
    }
}

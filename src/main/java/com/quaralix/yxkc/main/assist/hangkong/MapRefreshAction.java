/*
 * An Rx Action0 whose call asks the bound AirportOrderViewModel to request the contacts
 * permission, letting that step run from an Rx chain or scheduler.
 */
package com.quaralix.yxkc.main.assist.hangkong;

final class MapRefreshAction implements rx.functions.Action0 {
    private final AirportOrderViewModel presenter;

    private MapRefreshAction(AirportOrderViewModel presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 lambdaFactory$(AirportOrderViewModel presenter) {
        return new MapRefreshAction(presenter);
    }

    @Override
    public void call() {
        presenter.requestContactsPermission();
    }
}

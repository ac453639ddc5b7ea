/*
 * Adapts the driving-route search listener onto AirportOrderViewModel: the static factory binds a
 * view model, and each search result, with its chosen path and status code, goes unchanged to
 * onRouteResult.
 */
package com.quaralix.yxkc.main.assist.hangkong;

import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.quaralix.yxkc.thirdparty.amaplocation.route.AmapRouteSearch;

final class DriveRouteCallback implements AmapRouteSearch.DriveRouteSearchListener {
    private final AirportOrderViewModel presenter;

    private DriveRouteCallback(AirportOrderViewModel presenter) {
        this.presenter = presenter;
    }

    public static AmapRouteSearch.DriveRouteSearchListener lambdaFactory$(AirportOrderViewModel presenter) {
        return new DriveRouteCallback(presenter);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, DrivePath drivePath, int i) {
        // The int is forwarded unchecked, so success and error handling belong to onRouteResult.
        presenter.onRouteResult(driveRouteResult, drivePath, i);
    }
}

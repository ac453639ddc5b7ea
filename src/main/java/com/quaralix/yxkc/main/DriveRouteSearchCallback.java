/*
 * Adapts AmapRouteSearch drive-route results to MainPresenter.onEnableDateRouteSearched, passing
 * the DriveRouteResult, the DrivePath and the result code unchanged.
 */
package com.quaralix.yxkc.main;

import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.quaralix.yxkc.thirdparty.amaplocation.route.AmapRouteSearch;

final class DriveRouteSearchCallback implements AmapRouteSearch.DriveRouteSearchListener {
    private final MainPresenter presenter;

    private DriveRouteSearchCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static AmapRouteSearch.DriveRouteSearchListener create(MainPresenter presenter) {
        return new DriveRouteSearchCallback(presenter);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, DrivePath path, int resultCode) {
        // Nothing is checked here, so handling a failing result code or null results is left to
        // the presenter.
        this.presenter.onEnableDateRouteSearched(result, path, resultCode);
    }
}

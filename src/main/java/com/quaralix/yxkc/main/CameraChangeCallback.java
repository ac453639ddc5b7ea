/*
 * Adapts MapWidget camera change notifications to the presenter by passing each new CameraPosition
 * unchanged to onMarkerCameraChange.
 */
package com.quaralix.yxkc.main;

import com.amap.api.maps.model.CameraPosition;
import com.quaralix.yxkc.main.widget.MapWidget;

final class CameraChangeCallback implements MapWidget.CameraChangeListener {
    private final MainPresenter presenter;

    private CameraChangeCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call builds a new adapter bound to the given presenter, and the private constructor
     * makes this the only way to get one.
     */
    public static MapWidget.CameraChangeListener create(MainPresenter presenter) {
        return new CameraChangeCallback(presenter);
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        this.presenter.onMarkerCameraChange(position);
    }
}

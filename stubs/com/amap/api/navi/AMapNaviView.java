// Stand-in for AMap's navigation view (its own view core needs the navigation SDK's native engine
// and resource package, which the host lacks): a view that holds the served map view, so getMap()
// gives the same working map as the main screen's, and applies the view options that concern the
// map itself (compass, screen kept bright). Only the members the app calls.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

public class AMapNaviView extends FrameLayout {

    private final MapView mapView;

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    public AMap getMap() {
        return mapView.getMap();
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        setKeepScreenOn(options.isScreenAlwaysBright());
        getMap().getUiSettings().setCompassEnabled(options.isCompassEnabled());
    }
}

package com.quaralix.yxkc.cityaddress.choosecity;

import com.amap.api.location.AMapLocation;
import com.zalnonix.ui.view.ActivityView;

/**
 * Gives the presenter the launch location and the district flag.
 */
interface ChooseCityView extends ActivityView {
    AMapLocation getAMapLocation();
    boolean isNeedDistrict();
}

package com.quaralix.yxkc.cityaddress.choosedistrict;

import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.zalnonix.ui.view.ActivityView;

/**
 * Gives DistrictPresenter the parent city passed to the district picker.
 */
public interface ChooseDistrictView extends ActivityView {
    AMapCityEntity getParentCityEntity();
}

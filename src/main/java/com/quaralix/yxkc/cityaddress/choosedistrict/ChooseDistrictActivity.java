/*
 * Hosts the district picker for one parent city: startForResult serialises the city into a nested
 * "bundle" extra, getParentCityEntity reads it back for DistrictPresenter, and the presenter sets
 * the result and finishes. Unlike the city page it shows a titled toolbar.
 */
package com.quaralix.yxkc.cityaddress.choosedistrict;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityChooseDistrictBinding;
import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.utils.ResourceUtils;

public class ChooseDistrictActivity extends BaseActivity<ActivityChooseDistrictBinding, DistrictPresenter> implements ChooseDistrictView {

    @Override
    protected DistrictPresenter createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_district;
    }

    protected DistrictPresenter initToolbar() {
        return new DistrictPresenter(contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.title_choose_district);
        getmViewModel().init();
    }

    @Override
    protected void setStatusBarColor() {
        super.setStatusBarColor();
        setMargins(contentBinding.indexableLayout, 20, 30, 20, 0);
        baseBinding.backgroundView.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_transparent));
    }

    @Override
    public AMapCityEntity getParentCityEntity() {
        // Yields null when the extra bundle or the city is missing; the presenter then returns
        // that null as its result at once.
        AMapCityEntity cityEntity = null;
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("bundle");
            cityEntity = (AMapCityEntity) bundle.getSerializable(AMapCityEntity.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityEntity;
    }

    /**
     * 选择结果在调用方的onActivityResult(int, int, Intent)中回传
     */
    public static void startForResult(Activity activity, AMapCityEntity parentCity, int requestCode) {
        // Keyed by the entity class name to match getParentCityEntity; the caller's
        // onActivityResult receives the chosen district, or the parent city when it has none.
        Intent intent = new Intent(activity, ChooseDistrictActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AMapCityEntity.class.getName(), parentCity);
        intent.putExtra("bundle", bundle);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }
}

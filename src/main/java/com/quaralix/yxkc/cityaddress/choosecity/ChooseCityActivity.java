/*
 * Hosts the city picker: startForResult packs the caller's AMapLocation and a needDistrict flag
 * into a nested "bundle" extra, and the ChooseCityPresenter reads them back through this activity.
 * When the presenter opens the district picker with request code 1117, that answer returns through
 * onActivityResult here and goes out through the same returnSelectedCity path. The caller
 * therefore gets either a city or a district under one extra key.
 */
package com.quaralix.yxkc.cityaddress.choosecity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ChooseCityBinding;
import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.utils.ResourceUtils;

/**
 * 定制的城市列表页面
 */
public class ChooseCityActivity extends BaseActivity<ChooseCityBinding, ChooseCityPresenter> implements ChooseCityView {

    @Override
    protected ChooseCityPresenter createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    protected ChooseCityPresenter initToolbar() {
        return new ChooseCityPresenter(contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        showToolbar(false);
        // Exposes the presenter, with its public searchCommand and closeCommand, to the layout's
        // data binding before init() fills the list.
        contentBinding.setViewModel(getmViewModel());
        getmViewModel().init();
    }

    @Override
    protected void setStatusBarColor() {
        super.setStatusBarColor();
        setMargins(contentBinding.cityIndexLayout, 20, 30, 20, 0);
        baseBinding.backgroundView.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_transparent));
    }

    @Override
    public AMapLocation getAMapLocation() {
        // Yields null when the extra bundle or the location is absent; any exception while reading
        // is printed and also gives null.
        AMapLocation location = null;
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("bundle");
            location = (AMapLocation) bundle.getParcelable(AMapLocation.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }

    @Override
    public boolean isNeedDistrict() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // Bundle.getBoolean returns false for a missing key, so a plain city pick is the default.
        return bundle.getBoolean("needDistrict");
    }

    /**
     * 选择结果在调用方的onActivityResult(int, int, Intent)中回传
     *
     * @param needDistrict 是否需要返回城市的区县
     */
    public static void startForResult(Activity activity, AMapLocation location, boolean needDistrict, int requestCode) {

        // Both values go into one nested Bundle under "bundle", the key the two getters above read
        // back, so the names must stay in step.
        Intent intent = new Intent(activity, ChooseCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AMapLocation.class.getName(), location);
        bundle.putBoolean("needDistrict", needDistrict);
        intent.putExtra("bundle", bundle);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1117 is the code ChooseCityPresenter.onCityClick gives the district picker; a cancelled
        // district pick leaves this page open for another choice.
        if (resultCode == RESULT_OK && requestCode == 1117) {
            AMapCityEntity cityEntity = (AMapCityEntity) data.getSerializableExtra(AMapCityEntity.class.getName());
            getmViewModel().returnSelectedCity(cityEntity);
        }
    }
}

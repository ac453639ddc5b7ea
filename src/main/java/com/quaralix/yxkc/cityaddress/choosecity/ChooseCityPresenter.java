/*
 * Drives the city list: init() wires a CityIndexAdapter into the indexable list, loads every row
 * at level "city" and adds a one-entry current-city header matched from the caller's location.
 * Search text swaps the adapter data for name matches or, when cleared, back to the cached
 * cityList. A click returns the city at once, or, when the view asks for districts, opens
 * ChooseDistrictActivity, whose result the activity feeds back into returnSelectedCity.
 */
package com.quaralix.yxkc.cityaddress.choosecity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ChooseCityBinding;
import com.quaralix.yxkc.cityaddress.choosedistrict.ChooseDistrictActivity;
import com.quaralix.yxkc.db.DbManager;
import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.quaralix.yxkc.db.entity.AMapCityEntityDao;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.List;

import me.yokeyword.indexablerv.SimpleHeaderAdapter;

public class ChooseCityPresenter extends BaseViewModel<ChooseCityBinding, ChooseCityView> {

    private CityIndexAdapter cityAdapter;
    /**
     * Full list cached by init(); the search handler reuses it and queries again when it is empty,
     * as after unBind() clears it.
     */
    private List<AMapCityEntity > cityList;

    public ChooseCityPresenter(ChooseCityBinding contentBinding, ChooseCityView baseView) {
        super(contentBinding, baseView);
    }

    public ReplyCommand<String> searchCommand = new ReplyCommand<String>(this::onSearchTextChanged);

    @Override
    protected void init() {
        getmBinding().cityIndexLayout.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        getmBinding().cityIndexLayout.setOverlayStyle_MaterialDesign(ResourceUtils.getColor(getmView().getmActivity(), R.color.colorAccent));
        cityAdapter = new CityIndexAdapter(getmView().getmActivity());
        getmBinding().cityIndexLayout.setAdapter(cityAdapter);

        // The listener hands the entity over untyped, so it is cast back to AMapCityEntity.
        cityAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            onCityClick(v, originalPosition, currentPosition, (AMapCityEntity ) entity);
        });

        cityList = queryAllCities();
        if (EmptyUtils.isNotEmpty(cityList)) {
            cityAdapter.setDatas(cityList);
            getmView().showContent(1);
        } else {
            getmView().showContent(3);
        }

        // Runs after the main list is set, so a missing or unmatched location only means no
        // header.
        List<AMapCityEntity > curCity = queryCityByLocation(getmView().getAMapLocation());
        if (EmptyUtils.isNotEmpty(curCity)) {
            SimpleHeaderAdapter curCityAdapter = new SimpleHeaderAdapter<>(cityAdapter, "当", "当前城市", curCity);
            getmBinding().cityIndexLayout.addHeaderAdapter(curCityAdapter);
        }
    }

    final void onCityClick(View v, int originalPosition, int currentPosition, AMapCityEntity entity) {
        if (getmView().isNeedDistrict()) {  // 判断是否需要返回区县选择结果
            // 1117 must match the code ChooseCityActivity.onActivityResult checks before
            // forwarding the district to returnSelectedCity.
            ChooseDistrictActivity.startForResult(getmView().getmActivity(), entity, 1117);
        } else {
            returnSelectedCity(entity);
        }
    }

    /**
     * Uses the entity class name as the extra key, the same key
     * ChooseCityActivity.onActivityResult reads from district results.
     */
    void returnSelectedCity(AMapCityEntity cityEntity) {
        Intent intent = new Intent();
        intent.putExtra(AMapCityEntity.class.getName(), cityEntity);
        getmView().getmActivity().setResult(Activity.RESULT_OK, intent);
        getmView().getmActivity().finish();
    }

    List<AMapCityEntity > queryAllCities() {
        DbManager.getInstance().initAmapCityEntityIfNeeded();
        return  DbManager.getInstance().getDaoSession().getAMapCityEntityDao().queryBuilder()
                .where(AMapCityEntityDao.Properties.Level.eq("city")).list();
    }

    List<AMapCityEntity > queryCityByLocation(AMapLocation location) {
        // Null when the location or its city name is empty; otherwise city-level rows whose name
        // contains the located name, by adcode, first only: if two rows match, the smaller adcode
        // becomes the header.
        return !EmptyUtils.isEmpty(location) && !EmptyUtils.isEmpty(location.getCity()) ?
                DbManager.getInstance().getDaoSession().getAMapCityEntityDao().queryBuilder()
                        .where(AMapCityEntityDao.Properties.Name.like("%" + location.getCity() + "%"), AMapCityEntityDao.Properties.Level.eq("city"))
                        .orderAsc(AMapCityEntityDao.Properties.Adcode)
                        .limit(1).list() : null;
    }

    List<AMapCityEntity > queryCitiesByName(String cityName) {
        // Same contains-match as queryCityByLocation but keeps every hit; null for empty input.
        return EmptyUtils.isEmpty(cityName) ? null :
                DbManager.getInstance().getDaoSession().getAMapCityEntityDao().queryBuilder()
                        .where(AMapCityEntityDao.Properties.Name.like("%" + cityName + "%"), AMapCityEntityDao.Properties.Level.eq("city"))
                        .orderAsc(AMapCityEntityDao.Properties.Adcode)
                        .list();
    }

    final void onSearchTextChanged(String searchText) {
        // A search with no hits leaves the shown list unchanged and only shows a tip.
        if (!TextUtils.isEmpty(searchText)) {
            LogUtils2.i(searchText);
            List<AMapCityEntity > cities = queryCitiesByName(searchText);
            if (EmptyUtils.isNotEmpty(cities)) {
                cityAdapter.setDatas(cities);
            } else {
                getmView().showTip("未检索到城市，请输入城市名称");
            }
        } else {
            // Clearing the search restores the full list, reloading it when the cache is empty.
            if (EmptyUtils.isEmpty(cityList)) {
                cityList = queryAllCities();
            }

            if (EmptyUtils.isNotEmpty(cityList)) {
                cityAdapter.setDatas(cityList);
                getmView().showContent(1);
            } else {
                getmView().showContent(3);
            }
        }
    }

    public ReplyCommand closeCommand = new ReplyCommand<>(this::onCloseClick);

    final void onCloseClick() {
        getmView().getmActivity().finish();
    }

    @Override
    public void unBind() {
        super.unBind();
        cityAdapter = null;
        if (cityList != null) {
            cityList.clear();
        }
    }
}

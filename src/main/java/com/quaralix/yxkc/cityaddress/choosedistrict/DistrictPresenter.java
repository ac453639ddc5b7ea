/*
 * Fills the district list for the parent city and returns the pick. init() queries district-level
 * rows whose parentAdcode equals the parent's adcode; with no parent, no adcode or no districts it
 * returns the parent itself at once, so the caller never gets an empty list. Each path ends in
 * returnSelectedDistrict, which sets RESULT_OK and finishes.
 */
package com.quaralix.yxkc.cityaddress.choosedistrict;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityChooseDistrictBinding;
import com.quaralix.yxkc.db.DbManager;
import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.quaralix.yxkc.db.entity.AMapCityEntityDao;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.ResourceUtils;

import java.util.List;

class DistrictPresenter extends BaseViewModel<ActivityChooseDistrictBinding, ChooseDistrictView> {

    private DistrictIndexAdapter districtAdapter;

    DistrictPresenter(ActivityChooseDistrictBinding contentBinding, ChooseDistrictView baseView) {
        super(contentBinding, baseView);
    }

    @Override
    protected void init() {
        getmBinding().indexableLayout.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        getmBinding().indexableLayout.setOverlayStyle_MaterialDesign(ResourceUtils.getColor(getmView().getmActivity(), R.color.colorAccent));
        districtAdapter = new DistrictIndexAdapter(getmView().getmActivity());
        getmBinding().indexableLayout.setAdapter(districtAdapter);

        districtAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            onDistrictClick(v, originalPosition, currentPosition, (AMapCityEntity) entity);
        });

        // Each getParentCityEntity call re-reads the intent extras; the checks cover a missing
        // parent and one without an adcode.
        if (EmptyUtils.isNotEmpty(getmView().getParentCityEntity()) && EmptyUtils.isNotEmpty(getmView().getParentCityEntity().getAdcode())) {
            List<AMapCityEntity > districts = queryDistrictsByAdcode(getmView().getParentCityEntity().getAdcode());
            if (EmptyUtils.isNotEmpty(districts)) {
                districtAdapter.setDatas(districts);
                getmView().showContent(1);
            } else {
                // A city with no district-level children comes straight back as the result, and
                // ChooseCityActivity passes it on as if chosen.
                returnSelectedDistrict(getmView().getParentCityEntity());
            }
        } else {
            returnSelectedDistrict(getmView().getParentCityEntity());
        }
    }

    final void onDistrictClick(View v, int originalPosition, int currentPosition, AMapCityEntity entity) {
        returnSelectedDistrict(entity);
    }

    void returnSelectedDistrict(AMapCityEntity cityEntity) {
        Intent intent = new Intent();
        // Same key as ChooseCityPresenter.returnSelectedCity, so ChooseCityActivity reads district
        // and city results alike.
        intent.putExtra(AMapCityEntity.class.getName(), cityEntity);
        getmView().getmActivity().setResult(Activity.RESULT_OK, intent);
        getmView().getmActivity().finish();
    }

    List<AMapCityEntity > queryDistrictsByAdcode(String adcode) {
       // Null for an empty adcode; otherwise every district-level child of that adcode, with no
       // sort order set.
       return EmptyUtils.isEmpty(adcode) ? null :
                DbManager.getInstance().getDaoSession().getAMapCityEntityDao().queryBuilder()
                .where(AMapCityEntityDao.Properties.ParentAdcode.eq(adcode), AMapCityEntityDao.Properties.Level.eq("district"))
                .list();
    }

    @Override
    public void unBind() {
        super.unBind();
        districtAdapter = null;
    }
}

/*
 * Runs the address search. The search city comes from the launch city code looked up in the local
 * database, then from the cached location, and otherwise from a fresh single location fix after
 * the fine-location permission is granted. Each time a city is resolved or picked, searchPoi
 * requests the first 10 places and puts them in the list. Tapping a place puts it in the activity
 * result, along with any line picked in the city picker, and finishes the screen. unBind stops the
 * location client and clears the location and address state.
 */
package com.quaralix.yxkc.cityaddress.choosezhuanxianaddress;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.cityaddress.bean.ChooseAddressBean;
import com.quaralix.yxkc.cityaddress.bean.ZhuanXianCityBean;
import com.quaralix.yxkc.cityaddress.choosezhuanxiancity.ChooseZhuanXianCityActivity;
import com.quaralix.yxkc.db.DbManager;
import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.quaralix.yxkc.thirdparty.amaplocation.route.AMapHelper;
import com.zalnonix.ui.binding.BaseListMoreBinding;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.DimensUtils;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.permission.PermissionUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

public class ChooseZhuanXianAddressViewModel
        extends BaseViewModel<BaseListMoreBinding, ChooseZhuanXianAddressActivityView> {

    /**
     * 搜索是否空闲
     */
    private boolean idle = true;
    /**
     * 选择后的信息
     */
    public ChooseAddressBean addressBean = new ChooseAddressBean("", "", "");
    /**
     * 在此界面切换的线路，随地址一起返回
     */
    private ZhuanXianCityBean pickedLine;


    public ChooseZhuanXianAddressViewModel(BaseListMoreBinding mainBinding, ChooseZhuanXianAddressActivityView mView) {
        super(mainBinding, mView);
    }

    /**
     * 初始化viewModel
     */
    @Override
    protected void init() {

        String adCode = getmView().initAdCode();

        // Resolution order: a database entry for the launch code, otherwise the cached location,
        // otherwise a permission request followed by a location fix.
        if (EmptyUtils.isNotEmpty(adCode)) {
            //获取城市
            AMapCityEntity mAMapCityEntity = DbManager.getInstance().getAMapCityEntity(adCode);
            if (EmptyUtils.isNotEmpty(mAMapCityEntity)) {
                addressBean.setCity(mAMapCityEntity.getName());
                addressBean.setCityCode(mAMapCityEntity.getAdcode());
                //进行自动搜索
                searchPoi(addressBean.getQueryWord(), getmView().initCtgr(), addressBean.getCityCode());
            } else {
                initLocation();
            }
        } else {
            initLocation();//获取城市信息
        }

        // The click listener is registered on every path, including when the city is still being
        // located.
        getmView().getAdapter().setOnItemClickListener((viewType, data) -> {
            returnPoiResult(viewType, (PoiItem) data);
        });
    }

    /**
     * 返回相关的位置信息
     */
    private void returnPoiResult(int viewId, PoiItem data) {
        Intent i = new Intent();
        // Extras are keyed by class name, so the caller must read them with PoiItem and
        // ZhuanXianCityBean class names.
        i.putExtra(PoiItem.class.getName(), data);
        if (pickedLine != null) {
            i.putExtra(ZhuanXianCityBean.class.getName(), pickedLine);
        }
        getmView().getmActivity().setResult(Activity.RESULT_OK, i);
        getmView().getmActivity().finish();
    }

    /**
     * 获取定位城市信息
     */
    private AMapLocation location;

    private void initLocation() {
        // LocationHolder is refreshed by onLocationChanged, so once a fix succeeds, later openings
        // of this screen skip the permission step.
        location = LocationHolder.getInstance().getmLocation();
        if (location != null) {
            addressBean.setCity(location.getCity());
            addressBean.setCityCode(location.getCityCode());
            //进行自动搜索
            searchPoi(addressBean.getQueryWord(), getmView().initCtgr(), addressBean.getCityCode());
        } else {
            // With no cached location, the search happens later, from onLocationChanged after the
            // permission is granted.
            requestLocationPermission();
        }
    }

    /**
     * These commands are exposed to the header layout through the binding set in onActivityStart.
     */
    public ReplyCommand finishCommand = new ReplyCommand(() -> {
        finishActivity();
    });

    public ReplyCommand openCityCommand = new ReplyCommand(() -> {
        openCityPicker();
    });

    public ReplyCommand<String> searchCommand = new ReplyCommand<>((text -> {
        searchKeyword(text);
    }));

    /**
     * 按当前条件重新搜索
     */
    void searchByAddress() {
        searchPoi(addressBean.getQueryWord(), null, addressBean.getCityCode());
    }

    /**
     * 关闭界面
     */
    final void finishActivity() {
        getmView().getmActivity().finish();
    }

    /**
     * 显示城市选择
     */
    final void openCityPicker() {
        ChooseZhuanXianCityActivity.startForResult(getmView().getmActivity(), 1126);
    }

    /**
     * 对地址搜索
     */
    private void searchKeyword(String text) {
        // In 1129 mode typed text is refused; in other modes empty text is ignored rather than
        // clearing the list.
        if (getmView().getRequestCode() != 1129) {
            if (!TextUtils.isEmpty(text)) {
                searchPoi(text, null, addressBean.getCityCode());
            }
        } else {
            getmView().showToast("此模式不可输入地址");
        }
    }

    /**
     * 对城市进行选择
     */
    void onCityPicked(ZhuanXianCityBean mAMapCityBean) {
        // A null bean, or one without an end city name, leaves both the city and pickedLine
        // unchanged and starts no search.
        if (EmptyUtils.isNotEmpty(mAMapCityBean)) {
            if (EmptyUtils.isNotEmpty(mAMapCityBean.getEndCityName())) {
                pickedLine = mAMapCityBean;
                addressBean.setCity(mAMapCityBean.getEndCityName());
                if (EmptyUtils.isNotEmpty(mAMapCityBean.getEndCode())) {
                    addressBean.setCityCode(mAMapCityBean.getEndCode());
                } else {
                    // When the end code is empty, the end city name is passed as the search city
                    // instead.
                    addressBean.setCityCode(mAMapCityBean.getEndCityName());
                }
                searchPoi(addressBean.getQueryWord(), null, addressBean.getCityCode());
            }
        }
    }

    /**
     * 搜索 poi
     *
     * @param keyWord 搜索词
     * @param ctgr    搜索的分类
     * @param city    搜索的城市
     */
    private void searchPoi(String keyWord, String ctgr, @NonNull String city) {
        LogUtils2.i("keyWord:" + keyWord + "" + ctgr + " city:" + city);
        // A null keyword becomes "" before the query is built.
        if (TextUtils.isEmpty(keyWord)) {
            keyWord = "";
            if (getmView().getRequestCode() == 1129) {
                keyWord = "";
            }
        }
        PoiSearch.Query query = new PoiSearch.Query(keyWord, ctgr, city);

        // Only page 1 of 10 results is ever requested, matching the activity's disabled load-more.
        query.setPageSize(10);
        query.setPageNum(1);
        LogUtils2.i("keyWord:" + keyWord + "" + ctgr + " city:" + city);
        PoiSearch poiSearch = new PoiSearch(getmView().getmActivity(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    // Results count only if the result echoes this call's own query and has at
                    // least one place; anything else shows state 3 with a tip.
                    if (poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(query)
                            && poiResult.getPois() != null && !poiResult.getPois().isEmpty()) {
                        // The places are copied into a new list before being handed to the
                        // adapter.
                        List<PoiItem> pois = new ArrayList<>();
                        pois.addAll(poiResult.getPois());
                        getmView().setRecyclerData(pois);
                    } else {
                        getmView().showContent(3);
                        idle = true;
                        getmView().showTip("未检索到数据");
                    }
                } else {
                    getmView().showContent(3);
                    idle = true;
                    // A failed search shows the numeric error code as the tip.
                    getmView().showTip("" + i);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        poiSearch.searchPOIAsyn();
        // Runs right after the asynchronous search starts; the callback later replaces this state
        // with the list or with state 3.
        getmView().showContent(0);
    }


    /**
     * Kept so unBind can stop it, and passed back into startSingleLocation on each grant.
     */
    private AMapLocationClient locationClient;

    /**
     * Request code 1119 is the one onPermissionGranted and onPermissionDenied react to.
     */
    private void requestLocationPermission() {
        // 打开定位
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimensUtils.getString(R.string.permission_request_location),
                android.R.string.ok,
                R.string.cancel,
                1119,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    void onPermissionResult(int requestCode, @NonNull String[] permissions,
                            @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults,
                getmView().getmActivity());
    }

    void onPermissionGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1119:
                // A granted location permission starts one location fix, whose result goes to
                // onLocationChanged.
                locationClient = AMapHelper.startSingleLocation(locationClient, this::onLocationChanged);
                break;
        }
    }

    private void onLocationChanged(AMapLocation aMapLocation) {
        LogUtils2.i("onLocationChanged: " + aMapLocation);
        // Only error code 0 counts as success: the fix is cached, becomes the search city, and
        // triggers a search with the launch category.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            LocationHolder.getInstance().setmLocation(aMapLocation);
            location = aMapLocation;
            //定位成功
            //获取城市
            addressBean.setCity(aMapLocation.getCity());
            addressBean.setCityCode(aMapLocation.getCityCode());
            searchPoi(addressBean.getQueryWord(), getmView().initCtgr(), addressBean.getCityCode());
        } else if (aMapLocation != null) {
            // On failure the error code and text are shown; a null location does nothing.
            getmView().showTip("" + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
    }

    void onPermissionDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1119:
                // When the permission is denied, PermissionUtils is asked to check for
                // never-ask-again and may show a settings dialog whose click handler is
                // onSettingsDialogClick.
                PermissionUtils.checkDeniedPermissionsNeverAskAgain(
                        getmView().getmActivity(),
                        DimensUtils.getString(R.string.permission_request_location),
                        R.string.setting, android.R.string.cancel,
                        this::onSettingsDialogClick, perms);
                break;
        }
    }

    private void onSettingsDialogClick(DialogInterface dialog, int which) {
        // Whenever it is invoked, this finishes the screen, ignoring which button was pressed.
        getmView().getmActivity().finish();
    }


    @Override
    public void unBind() {
        super.unBind();
        // Stops any running location fix before dropping the client, so no late fix arrives after
        // the state is cleared.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient = null;
        }
        location = null;
        addressBean = null;
    }
}

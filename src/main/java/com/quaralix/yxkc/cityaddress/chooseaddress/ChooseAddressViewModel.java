/*
 * Drives the address picker: it picks a starting city, runs an AMap POI search there and returns
 * the tapped PoiItem to the caller. init first looks up the passed adcode in the local city table.
 * If that fails it uses the cached location from LocationHolder, and if there is none it requests
 * fine location permission and then a single location fix, whose success starts the search. City
 * changes from ChooseCityActivity, typed keywords and error retries all go through doPoiSearch,
 * which shows the first page of up to ten results. History items come first once after each reset.
 * addressBean and lastLocation are the shared state, and unBind releases both.
 */
package com.quaralix.yxkc.cityaddress.chooseaddress;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.cityaddress.bean.ChooseAddressBean;
import com.quaralix.yxkc.cityaddress.choosecity.ChooseCityActivity;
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

public class ChooseAddressViewModel extends BaseViewModel<BaseListMoreBinding, ChooseAddressActivityView> {
    /**
     * When true, the next successful search puts up to ten history items first. It is cleared
     * after one such search and set again when the keyword is cleared or a search fails.
     */
    private boolean showHistoryFirst = true;
    /**
     * Starts with empty strings, so doPoiSearch gets a non-null keyword and city even before any
     * city is known.
     */
    public ChooseAddressBean addressBean = new ChooseAddressBean("", "", "");

    public ReplyCommand finishCommand = new ReplyCommand(this::closePage);

    public ReplyCommand cityCommand = new ReplyCommand(this::openCityPicker);

    /**
     * Receives the query text and forwards it to searchKeyword.
     */
    public ReplyCommand<String> queryCommand = new ReplyCommand<>(this::searchKeyword);

    ChooseAddressViewModel(BaseListMoreBinding viewDataBinding, ChooseAddressActivityView view) {
        super(viewDataBinding, view);
    }

    @Override
    protected void init() {
        String adCode = getmView().initAdCode();
        // For example, an adcode found in DbManager has its name and adcode copied into
        // addressBean, and the search runs with the launch category. An empty or unknown adcode
        // falls back to the device location.
        if (EmptyUtils.isNotEmpty(adCode)) {
            //如果adcode存在
            AMapCityEntity entity = DbManager.getInstance().getCityAMapCityEntity(adCode);
            if (EmptyUtils.isNotEmpty(entity)) {
                addressBean.setCity(entity.getName());
                addressBean.setCityCode(entity.getAdcode());
                doPoiSearch(addressBean.getQueryWord(), getmView().initCtgr(), addressBean.getCityCode());
            } else {
                loadCurrentLocation();
            }
        } else {
            loadCurrentLocation();
        }
        // The search reply arrives asynchronously, so the click listener is already set when
        // result rows can appear.
        getmView().getAdapter().setOnItemClickListener((view, item) -> returnPoiResult(view, (PoiItem) item));
    }

    /**
     * 返回选择结果
     */
    private void returnPoiResult(int view, PoiItem item) {
        // Saves the tapped item to history before returning it under the PoiItem class-name key
        // with RESULT_OK, then closes the page.
        DbManager.getInstance().insertHistoryPoiItem(item);
        Intent intent = new Intent();
        intent.putExtra(PoiItem.class.getName(), item);
        getmView().getmActivity().setResult(Activity.RESULT_OK, intent);
        getmView().getmActivity().finish();
    }

    /**
     * 使用已有定位加载当前城市，没有定位则请求定位权限
     */
    private void loadCurrentLocation() {
        // Reuses a fix already held by LocationHolder, so no permission request or new fix is
        // needed.
        lastLocation = LocationHolder.getInstance().getmLocation();
        if (lastLocation != null) {
            addressBean.setCity(lastLocation.getCity());
            addressBean.setCityCode(lastLocation.getCityCode());
            doPoiSearch(addressBean.getQueryWord(), getmView().initCtgr(), addressBean.getCityCode());
        } else {
            // Without any known fix, the search waits until the permission is granted and
            // onLocationChanged receives a successful fix.
            requestLocationPermission();

        }
    }

    /**
     * 再来一次
     */
    void retrySearch() {
        // Passes a null category, so a retry searches by keyword only and not by the launch
        // category.
        doPoiSearch(addressBean.getQueryWord(), null, addressBean.getCityCode());
    }

    /**
     * 关闭页面
     */
    final void closePage() {
        getmView().getmActivity().finish();
    }

    /**
     * 打开城市选择器
     */
    final void openCityPicker() {
        // Hands lastLocation, which may be null, to the city picker. 1116 is the code the
        // activity's onActivityResult checks.
        ChooseCityActivity.startForResult(getmView().getmActivity(), lastLocation, false, 1116);
    }

    /**
     * 监听用户选中城市
     */
    void onCitySelected(AMapCityEntity cityEntity) {
        // Ignores a missing entity or an entity without a name, leaving the current city and list
        // unchanged.
        if (EmptyUtils.isNotEmpty(cityEntity) && EmptyUtils.isNotEmpty(cityEntity.getName())) {
            addressBean.setCity(cityEntity.getName());
            if (EmptyUtils.isNotEmpty(cityEntity.getAdcode())) {
                addressBean.setCityCode(cityEntity.getAdcode());
            } else {
                // Without an adcode, the city name itself becomes the city value given to the
                // search query.
                addressBean.setCityCode(cityEntity.getName());
            }
            doPoiSearch(addressBean.getQueryWord(), null, addressBean.getCityCode());
        }

    }


    /**
     * 按关键字查询推荐的地点数据
     */
    private void searchKeyword(String keyWord) {
        // Clearing the text only re-arms history and runs no search, so the current rows stay
        // until the next search.
        if (TextUtils.isEmpty(keyWord)) {
            //关键字为空，则下次搜索结果前先显示历史记录
            showHistoryFirst = true;
        } else {
            doPoiSearch(keyWord, null, addressBean.getCityCode());
        }
    }


    private void doPoiSearch(String keyWord, String ctgr, @NonNull String city) {
        // When both are empty, the keyword becomes an empty string rather than null. A null ctgr
        // is still passed through as null.
        if (TextUtils.isEmpty(keyWord) && TextUtils.isEmpty(ctgr)) {
            //关键字和ctgr都为空时使用空关键字
            keyWord = "";
        }
        // The listener below compares this query with the query echoed in the result, and a
        // mismatch is handled like an empty result.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, ctgr, city);
        // 每次查询的结果返回的poi数据条数
        query.setPageSize(10);
        query.setPageNum(1);//从第一页开始搜索
        LogUtils2.i("keyWord:" + keyWord + "" + ctgr + " city:" + city);
        PoiSearch poiSearch = new PoiSearch(getmView().getmActivity(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // 1000 is the success code checked here. Any other code is shown to the user as
                // the bare number.
                if (rCode == 1000) {
                    // 是同一条查询且有结果
                    if (poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(query)
                            && poiResult.getPois() != null && !poiResult.getPois().isEmpty()) {
                        //返回的数据
                        List<PoiItem> pois = new ArrayList<>();
                        // For example, after a reset, 4 stored history items plus 10 results give
                        // 14 rows with history first, and the next search shows only its 10
                        // results.
                        if (showHistoryFirst) {
                            //显示历史记录
                            List<PoiItem> historyPoiItem = DbManager.getInstance().getHistoryPoiItem(10);
                            if (EmptyUtils.isNotEmpty(historyPoiItem)) {
                                LogUtils2.i(historyPoiItem.size());
                                pois.addAll(historyPoiItem);
                            }
                            // Switched off even when no history was found, so history is tried
                            // once per reset.
                            showHistoryFirst = !showHistoryFirst;
                        }
                        pois.addAll(poiResult.getPois());
                        getmView().setRecyclerData(pois);
                    } else {
                        // An empty result and an error code use the same showContent(3) state, and
                        // both re-arm history.
                        getmView().showContent(3);
                        showHistoryFirst = true;
                        getmView().showTip("\u672a\u68c0\u7d22\u5230\u6570\u636e");
                    }
                } else {
                    getmView().showContent(3);
                    showHistoryFirst = true;
                    getmView().showTip("" + rCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
        // searchPOIAsyn returns at once, so showContent(0) is set before the listener runs.
        getmView().showContent(0);
    }


    /**
     * The location-permission request code; the granted and denied callbacks act only on this
     * value.
     */
    private static final int REQUEST_LOCATION = 1119;
    /**
     * Reused across fixes through startSingleLocation and stopped in unBind.
     */
    private AMapLocationClient locationClient;
    /**
     * The last successful fix, seeded from LocationHolder and passed to the city picker.
     */
    private AMapLocation lastLocation;

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        PermissionUtils.requestPermissions(getmView().getmActivity(), DimensUtils.getString(R.string.permission_request_location)
                , android.R.string.ok, R.string.cancel, REQUEST_LOCATION, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * 监听权限请求情况
     */
    void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the raw results to PermissionUtils along with the activity, which implements the
        // granted and denied callbacks.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    /**
     * 权限授予成功回调
     */
    void onPermissionGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_LOCATION) {
            // Passes the current client in and stores the one returned, so unBind stops whichever
            // client is current.
            locationClient = AMapHelper.startSingleLocation(locationClient, this::onLocationChanged);
        }
    }

    /**
     * 定位结果回调
     */
    private void onLocationChanged(AMapLocation location) {
        LogUtils2.i("onLocationChanged: " + location);
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // The fix is also stored in LocationHolder, so a later opening of this page can use it
            // in loadCurrentLocation without asking again.
            LocationHolder.getInstance().setmLocation(location);
            lastLocation = location;
            addressBean.setCity(lastLocation.getCity());
            addressBean.setCityCode(lastLocation.getCityCode());
            doPoiSearch(addressBean.getQueryWord(), getmView().initCtgr(), addressBean.getCityCode());
        } else if (location != null) {
            getmView().showTip("" + location.getErrorCode() + ": " + location.getErrorInfo());
        }
    }

    /**
     * 权限拒绝回调
     */
    void onPermissionDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_LOCATION) {
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(), DimensUtils.getString(R.string.permission_request_location),
                    R.string.setting, android.R.string.cancel, this::onDialogClick, perms);
        }
    }

    /**
     * Closes the page whichever dialog button was pressed.
     */
    private void onDialogClick(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    @Override
    public void unBind() {
        super.unBind();
        // Stops any running location client so no further fixes are requested for this view model.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient = null;
        }
        // Drops the shared state once the view is unbound.
        lastLocation = null;
        addressBean = null;
    }
}

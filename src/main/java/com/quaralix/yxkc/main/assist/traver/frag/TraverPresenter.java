/*
 * Loads the list in one of two ways. When search params sent through Messenger match this
 * fragment's recordType, it runs a search request; otherwise it requests entries by the ad code of
 * the device location. Results replace or extend the list depending on the page, and the page is
 * rolled back on failure. The location comes from the LocationHolder cache or, if none is cached,
 * from a permission request with code 1119 followed by a single AMap location fix; the first
 * successful fix loads the list if it is still empty. Row confirm taps open a dialog for the
 * checked option and then send a confirmPeer request, with a people-count picker first for
 * rb_pinChe.
 */
package com.quaralix.yxkc.main.assist.traver.frag;

import android.Manifest;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.db.DbManager;
import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.quaralix.yxkc.main.bean.OrderParams;
import com.quaralix.yxkc.main.bean.TraverBean;
import com.quaralix.yxkc.main.bean.TraverSearchParams;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.quaralix.yxkc.thirdparty.amaplocation.route.AMapHelper;
import com.flyco.dialog.widget.MaterialDialog;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.binding.FragBaseListBinding;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.ui.widget.picker.wheelpicker.picker.NumberPicker;
import com.zalnonix.ui.widget.picker.wheelpicker.number.NumberWheelPicker;
import com.zalnonix.utils.DimensUtils;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.permission.PermissionUtils;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.List;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
class TraverPresenter extends BaseViewModel<FragBaseListBinding, TraverView> {

    private AMapLocationClient locationClient;
    // On success, the location is cached in LocationHolder. The list is loaded only for the first
    // fix when nothing has been loaded yet; later fixes just update lastLocation. On failure, the
    // view shows state 2, plus a tip with the error code when a location object was returned.
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            LogUtils2.i("onLocationChanged: " + aMapLocation);
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {// 定位成功回调信息，设置相关消息
                LocationHolder.getInstance().setmLocation(aMapLocation);
                // Example: on the first fix after the permission is granted, lastLocation is null
                // and the adapter is empty, so the list loads with searchType 1.
                if (lastLocation == null && EmptyUtils.isEmpty(getmView().getAdapter().getData())) {
                    // 加载列表
                    loadTraverList(getmView().getPage(), getmView().getPageSize(), 1, getmView().getRecordType(), aMapLocation, null);
                }
                // Assigned after the check, so the check above sees the value from before this
                // fix.
                lastLocation = aMapLocation;
            } else {
                getmView().showContent(2);
                if (aMapLocation != null) {
                    getmView().showTip("定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    // Refresh and load-more read this through getLastLocation; while it is null, loadTraverList
    // asks for the location permission instead of sending a request.
    private AMapLocation lastLocation;

    // While it is non-null, every loadTraverList call runs the search instead.
    // onSearchParamsChanged sets it and clearSearchParams (called on refresh) clears it.
    private TraverSearchParams searchParams;

    TraverPresenter(FragBaseListBinding rootBinding, TraverView baseView) {
        super(rootBinding, baseView);
    }

    @Override
    protected void init() {
        // A cached fix is reused, and permission is requested only when none is cached.
        lastLocation = LocationHolder.getInstance().getmLocation();
        if (lastLocation == null) {
            requestLocationPermission();
        }

        // The confirm flow is attached only if the adapter already exists when init runs.
        if (getmView().getAdapter() != null) {
            getmView().getAdapter().setTraverItemClickListener((group, position, data) -> {
                showConfirmDialog(group, position, data);
            });
        }

        // Params arrive on Messenger token 1210, registered against the hosting activity;
        // onSearchParamsChanged drops any whose recordType does not match.
        Messenger.getDefault().register(getmView().getmActivity(), 1210, TraverSearchParams.class, params -> {
            onSearchParamsChanged(params);
        });
    }

    private void showConfirmDialog(RadioGroup group, int position, TraverBean traverBean) {
        String title;
        String content = "";
        // The title follows the checked option. For rb_baoChe, free seats are total minus people:
        // with total 4 and people 4 that gives 0, so a tip is shown and no dialog opens; with
        // total 4 and people 1 the content shows 3 seats.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_pinChe:
                title = "是否确认拼车？";
                break;
            case R.id.rb_baoChe:
                int availableSeatCount = traverBean.getTotalPeople() - traverBean.getPeople();
                if (availableSeatCount <= 0) {
                    getmView().showTip("可用座位数不足!");
                    return;
                } else {
                    content = "可用座位：" + availableSeatCount + "座";
                }
                title = "是否确认包车？";
                break;
            case R.id.rb_jiHuo:
                title = "是否确认寄货？";
                break;
            default:
                title = "是否确认同行？";
                break;
        }
        MaterialDialog dialog = new MaterialDialog(getmView().getmActivity());
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.isTitleShow(true)
                .title(title);
        if (!TextUtils.isEmpty(content)) {
            dialog.content(content);
        }
        dialog.btnNum(2).btnText("取消", "确定")
                .show();
        // The first button (cancel) only dismisses; the second dismisses and then acts on the
        // option that was checked.
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> dismissAndConfirm(dialog, group, traverBean));
    }

    private void dismissAndConfirm(MaterialDialog dialog, RadioGroup group, TraverBean traverBean) {
        dialog.dismiss();
        confirmCheckedOption(group, traverBean);
    }

    final void onSearchParamsChanged(TraverSearchParams params) {
        if (params == null) return;    // stop empty object
        // Params for another recordType are ignored, so each fragment keeps its own list.
        if (params.getRecordType() == getmView().getRecordType()) {
            this.searchParams = params;
            getmView().showContent(0);
            // The page is reset to 1 so that showPage replaces the list rather than appending to
            // it.
            getmView().setPage(1);
            // searchParams is now non-null, so loadTraverList takes the search path and the
            // location passed here has no effect.
            loadTraverList(getmView().getPage(), getmView().getPageSize(), 1, getmView().getRecordType(), LocationHolder.getInstance().getmLocation(), null);
        }
    }

    private void confirmCheckedOption(RadioGroup group, TraverBean traverBean) {
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_pinChe:
                // The rb_pinChe option first asks for a count, with the picker capped at the free
                // seats. The other two options confirm straight away with count 0.
                showPeopleCountPicker(traverBean.getTotalPeople() - traverBean.getPeople(),traverBean);
                break;
            case R.id.rb_baoChe:
                // rb_baoChe and rb_jiHuo both send demandType 3 with count 0, without a picker.
                confirmPeerRequest(traverBean.getId(), 3, 0);
                break;
            case R.id. rb_jiHuo:
                confirmPeerRequest(traverBean.getId(), 3, 0);
                break;
            default:
                break;
        }
    }

    private void confirmPeerRequest(int id, int demandType, int count) {
        add(ApiService.ApiServiceProvider.getInstance().confirmPeer(id, demandType, count),
                new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        // On success, the server's message is shown as a toast.
                        TraverPresenter.this.getmView().showToast(response.getMsg());
                    }
                }, true);
    }

    private void showPeopleCountPicker(int availableSeatCount, final TraverBean traverBean) {
        NumberWheelPicker picker = new NumberWheelPicker(getmView().getmActivity());
        // The picker runs from 1 up to the free seat count in steps of 1, starting at the count
        // held in OrderParams; the picked value becomes the request count.
        picker.show(1, availableSeatCount, 1, OrderParams.getInstance().getPeople(), "人数选择", "人",
                new NumberPicker.OnNumberPickedListener() {
                    @Override
                    public void onNumberPicked(int position, Number number) {
                        confirmPeerRequest(traverBean.getId(), 3, number.intValue());
                    }
                });
    }

    AMapLocation getLastLocation() {
        return lastLocation;
    }

    void clearSearchParams() {
        searchParams = null;
    }

    // Stored search params take priority. Otherwise a location is required, and a null keyword is
    // sent as an empty string.
    void loadTraverList(int page, int pageSize, int searchType, int recordType, AMapLocation location, String keyword) {
        if (searchParams != null) {
            loadSearchResults(page, pageSize, searchParams);
            return;
        }
        // No request is sent here; once permission is granted, the single fix's listener loads the
        // list if it is still empty.
        if (location == null) {
            requestLocationPermission();
            return;
        }

        String adCodes = location.getAdCode();
        DbManager dbManager = DbManager.getInstance();
        // The ad code from the local city table lookup is preferred; if the lookup finds nothing,
        // the location's own ad code is used.
        AMapCityEntity aMapCityEntity = dbManager.getCityAMapCityEntity(location.getAdCode());
        String adCode;
        if (EmptyUtils.isNotEmpty(aMapCityEntity)) {
            adCode = aMapCityEntity.getAdcode();
        } else {
            adCode = adCodes;
        }

        add(ApiService.ApiServiceProvider.getInstance().getTraver(page, pageSize, searchType, recordType, adCode, keyword == null ? "" : keyword),
                new BaseSubscriber<HttpResponse<List<TraverBean>>, BaseView>(getmView(), false, true) {
                    @Override
                    protected void onSuccess(HttpResponse<List<TraverBean>> response) {
                        LogUtils2.i(response.toString());
                        showPage(response.getData());
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        restoreStateOnError();
                    }

                    @Override
                    protected void showTip2(String msg) {
                        super.showTip2(msg);
                        restoreStateOnError();
                    }

                    // Rollback: a failure on page 1 clears the list, and a later page steps the
                    // page back by one; for example, a failure while the view is on page 3 leaves
                    // it on page 2.
                    void restoreStateOnError() {
                        TraverPresenter.this.getmView().showContent(2);
                        int page = TraverPresenter.this.getmView().getPage();
                        if (page <= 1) {
                            TraverPresenter.this.getmView().setRecyclerData(null);
                        } else {
                            TraverPresenter.this.getmView().setPage(page - 1);
                        }
                    }
                });
    }

    // Page 1 or lower replaces the list contents; higher pages append.
    private void showPage(List<TraverBean> data) {
        if (getmView().getPage() <= 1) {
            getmView().setRecyclerData(data);
        } else {
            getmView().addRecyclerData(data);
        }
    }

    private void loadSearchResults(int page, int pageSize, TraverSearchParams searchParams) {
        if (searchParams == null) return;
        // Only the search params' own fields are sent, with page and page size from the caller;
        // the location is not used.
        add(ApiService.ApiServiceProvider.getInstance().getTraverSearchList(page, pageSize,
                searchParams.getSearchTimeType(),
                searchParams.getRecordType(),
                searchParams.getsAdcode(),
                searchParams.geteAdcode(),
                searchParams.getStartLat(),
                searchParams.getStartLon(),
                searchParams.getEndLat(),
                searchParams.getEndLon()),
                new BaseSubscriber<HttpResponse<List<TraverBean>>, BaseView>(getmView(), false, true) {
                    @Override
                    protected void onSuccess(HttpResponse<List<TraverBean>> response) {
                        LogUtils2.i(response.toString());
                        showPage(response.getData());
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        restoreStateOnError();
                    }

                    @Override
                    protected void showTip2(String msg) {
                        super.showTip2(msg);
                        restoreStateOnError();
                    }

                    // Same rollback as in the location-based request: a failure on page 1 clears
                    // the list, and a later page steps back by one.
                    void restoreStateOnError() {
                        TraverPresenter.this.getmView().showContent(2);
                        int page = TraverPresenter.this.getmView().getPage();
                        if (page <= 1) {
                            TraverPresenter.this.getmView().setRecyclerData(null);
                        } else {
                            TraverPresenter.this.getmView().setPage(page - 1);
                        }
                    }
                });
    }

    // Request code 1119 must match the checks in onPermissionsGranted and onPermissionsDenied.
    private void requestLocationPermission() {
        PermissionUtils.requestPermissions(getmView().getFragment(),
                DimensUtils.getString(R.string.permission_request_location),
                android.R.string.ok, R.string.cancel, 1119,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    @Override
    public void unBind() {
        super.unBind();

        AMapHelper.stopSingleLocation(locationClient);
        // Clearing the location means the next init reads the cache again, or requests permission
        // if nothing is cached.
        lastLocation = null;
    }

    void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getFragment());
    }

    void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1119) {
            // The returned client is stored so that unBind can stop it.
            locationClient = AMapHelper.startSingleLocation(locationClient, locationListener);
        }
    }

    void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1119) {
            // The callback passed here finishes the hosting activity through finishOnCancel.
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(
                    getmView().getFragment(),
                    DimensUtils.getString(R.string.permission_request_location),
                    R.string.setting, android.R.string.cancel, (dialog, which) -> finishOnCancel(dialog, which), perms
            );
        }
    }

    private void finishOnCancel(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }
}

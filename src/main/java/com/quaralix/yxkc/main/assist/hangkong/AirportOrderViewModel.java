/*
 * Drives the airport ride booking screen by binding one OrderMapParams and the current fare to the
 * layout, filling the start point from a cached or newly requested location, and letting two tabs
 * switch between 送机 (small type 57) and 接机 (56). Each tab change swaps the two ends and clears the
 * one that still needs choosing. Picking an address or an airport line fills one end, and once
 * both ends have coordinates a driving route search runs, whose distance and minutes feed the fare
 * request. Permission results are routed by request codes 1119, 1121 and 1116 to location,
 * contacts and order submission, and submission validates the ends and phone, gathers device and
 * network details, then posts the order to OrderCreateCallback.
 */
package com.quaralix.yxkc.main.assist.hangkong;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.ActivityHangkongBinding;
import com.quaralix.yxkc.cityaddress.bean.ZhuanXianCityBean;
import com.quaralix.yxkc.cityaddress.chooseaddress.ChooseAddressActivity;
import com.quaralix.yxkc.cityaddress.choosezhuanxiancity.ChooseZhuanXianCityActivity;
import com.quaralix.yxkc.main.bean.OrderAmountBean;
import com.quaralix.yxkc.main.bean.OrderMapParams;
import com.quaralix.yxkc.main.bean.SystemContact;
import com.quaralix.yxkc.main.bean.ZXOrderAmountParams;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.quaralix.yxkc.thirdparty.amaplocation.route.AMapHelper;
import com.quaralix.yxkc.thirdparty.amaplocation.route.AmapRouteSearch;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.ui.widget.picker.wheelpicker.picker.DateTimePicker;
import com.zalnonix.ui.widget.picker.wheelpicker.picker.SinglePicker;
import com.zalnonix.utils.DeviceUtils;
import com.zalnonix.utils.DimensUtils;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.NetworkUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.encrypt.CryptoUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.zalnonix.utils.preference.ClientPreference;
import com.zalnonix.utils.preference.DriverPreference;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Descrption 网约车 订单的业务处理逻辑类
 */
public class AirportOrderViewModel extends BaseViewModel<ActivityHangkongBinding, HangKongView> {
    /**
     * One request object shared by the binding, the pickers and every network call; its start and
     * end fields are changed in place, and 0.0 coordinates mean that end is not yet chosen.
     */
    OrderMapParams orderParams = new OrderMapParams();
    /**
     * Fare taken from the latest estimate; null while no estimate applies, and reset when the tab
     * switches or the estimate call reports an error.
     */
    OrderAmountBean amount;

    /**
     * Stays null until the location permission is granted; the returned client is kept so unBind
     * can stop it.
     */
    private AMapLocationClient locationClient;
    private AMapLocation location;

    public AirportOrderViewModel(ActivityHangkongBinding binding, HangKongView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        getmBinding().setParams(orderParams);
        // amount is still null here, so the fare starts unset.
        getmBinding().setAmount(amount);

        // A fix already cached in LocationHolder is reused; otherwise the permission request with
        // code 1119 leads onPermissionsGranted to start a single location.
        location = LocationHolder.getInstance().getmLocation();
        if (location != null) {
            applyLocation(location);
        } else {
            requestLocationPermission();
        }

        loadPhone();

        // Tabs are set up last, and the first tab is selected while being added before the
        // listener exists, so that initial selection does not run swapEndpoints.
        setupTabs();

    }

    private void loadPhone() {
        // The stored phone is decrypted for display and encrypted again with encryptHttp for the
        // request; an empty result leaves the field and request phone unset.
        String phone = CryptoUtils.decrypt(DriverPreference.getClientPreference().getString("phone"));
        if (!TextUtils.isEmpty(phone)) {
            orderParams.setMandatoryPhone(CryptoUtils.encryptHttp(phone));
            getmBinding().edtPhone.setText(phone);
        }

        // Defaults to one passenger and pdFlag 0, the same flag value that calculateAmount looks
        // for among the returned estimates.
        orderParams.setPeople(1);
        orderParams.setPdFlag(0);
    }

    private void setupTabs() {
        // Tab 0 (送机) starts selected, matching the type 7 and small type 57 set just below.
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab().setText("送机"), true);
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab().setText("接机"), false);
        orderParams.setType(7);
        orderParams.setSmallType(57);

        getmBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to 57 and any other position to 56; the small type must be set
                // before swapEndpoints, which reads it to decide which end to clear.
                if (tab.getPosition() == 0) {
                    orderParams.setSmallType(57);
                } else {
                    orderParams.setSmallType(56);
                }

                swapEndpoints();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Fills the start end from a location fix, using its ad code as city code, its POI name as
     * address and its coordinates.
     */
    private void applyLocation(AMapLocation location) {
        orderParams.setCityCode(location.getAdCode());
        orderParams.setReservationAddress(location.getPoiName());
        orderParams.setStartLatitude(location.getLatitude());
        orderParams.setStartLongitude(location.getLongitude());
    }

    /**
     * 切换送机/接机时交换起终点，并清空另一端
     */
    private void swapEndpoints() {
        // Any fare shown belongs to the old direction, so it is dropped first.
        amount = null;
        getmBinding().setAmount(amount);

        // Start and end are exchanged through temporaries so the current location moves to
        // whichever side it still belongs to.
        String tempCityCode = orderParams.getCityCode();
        String tempPlace = orderParams.getReservationAddress();
        double tempLatitude = orderParams.getStartLatitude();
        double tempLongitude = orderParams.getStartLongitude();

        String tempEndCityCode = orderParams.getEndCityCode();      //  终点城市
        String tempDestination = orderParams.getDestination();
        double temptLatitude = orderParams.getEndLatitude();
        double temptLongitude = orderParams.getEndLongitude();

        orderParams.setEndCityCode(tempCityCode);
        orderParams.setDestination(tempPlace);
        orderParams.setEndLatitude(tempLatitude);
        orderParams.setEndLongitude(tempLongitude);

        orderParams.setCityCode(tempEndCityCode);
        orderParams.setReservationAddress(tempDestination);
        orderParams.setStartLatitude(temptLatitude);
        orderParams.setStartLongitude(temptLongitude);

        // After the swap, the end that still needs picking is cleared. Example: switching to 接机
        // (56) with the start at the current location moves that location to the end and empties
        // the start with 0.0 coordinates, so searchRoute waits until a new start is picked.
        if (orderParams.getSmallType() == 57) {
            orderParams.setEndCityCode(null);
            orderParams.setDestination(null);
            orderParams.setEndLatitude(0.0);
            orderParams.setEndLongitude(0.0);
        } else {
            orderParams.setCityCode(null);
            orderParams.setReservationAddress(null);
            orderParams.setStartLatitude(0.0);
            orderParams.setStartLongitude(0.0);
        }
    }

    public ReplyCommand pickTimeCommand = new ReplyCommand<>(this::showTimePicker);

    final void showTimePicker() {
        new DateTimePicker(getmView().getmActivity())
                .show(new DateTimePicker.OnPickListener() {
                    @Override
                    public void onPicked(Calendar calendar) {
                        if (calendar != null) {
                            // The picked time is shown as text in yyyy-MM-dd HH:mm form and stored
                            // as epoch milliseconds; a null calendar changes nothing.
                            String curTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
                            getmBinding().tvSetOutTime.setText(curTime);
                            orderParams.setSetOutTime(calendar.getTimeInMillis());
                        }
                    }
                });
    }

    public ReplyCommand chooseDestinationCommand = new ReplyCommand<>(this::chooseDestination);

    final void chooseStartLocation() {
        // On 57 (送机) the start uses the address picker, and on 56 (接机) the airport line picker.
        // chooseDestination is the mirror image.
        if (orderParams.getSmallType() == 57) {
            // The address picker is seeded with the current start city code and started with
            // request code 1114.
            ChooseAddressActivity.startForResult(getmView().getmActivity(), orderParams.getCityCode(), null, 1114);
        } else {
            // The airport line picker gets its inputs through ClientPreference, so the city code,
            // category 机场 and small type 56 are stored before it starts with request code 1129.
            ClientPreference.getInstance().put("KEY_ZHUANXIAN_ADCODE", orderParams.getCityCode())
                    .put("KEY_ZHUANXIAN_CTGR", "机场")
                    .put("KEY_TYPE_ZHUANXIAN", 56);
            ChooseZhuanXianCityActivity.startForResult(getmView().getmActivity(), 1129);
        }
    }

    public ReplyCommand chooseStartCommand = new ReplyCommand<>(this::chooseStartLocation);

    final void chooseDestination() {
        if (orderParams.getSmallType() == 57) {
            // Same preference setup as in chooseStartLocation but with small type 57, since on 送机
            // the airport is the destination.
            ClientPreference.getInstance().put("KEY_ZHUANXIAN_ADCODE", orderParams.getCityCode())
                    .put("KEY_ZHUANXIAN_CTGR", "机场")
                    .put("KEY_TYPE_ZHUANXIAN", 57);
            ChooseZhuanXianCityActivity.startForResult(getmView().getmActivity(), 1129);
        } else {
            ChooseAddressActivity.startForResult(getmView().getmActivity(), orderParams.getCityCode(), null, 1114);
        }
    }

    /**
     * Applies an address picker result to the end that picker serves, the start on 57 and the end
     * on 56; a null item is ignored and no route search runs.
     */
    void applyPoi(PoiItem selected) {
        if (selected != null) {
            if (orderParams.getSmallType() == 57) {
                orderParams.setCityCode(selected.getAdCode());
                orderParams.setReservationAddress(selected.getTitle());
                orderParams.setStartLatitude(selected.getLatLonPoint().getLatitude());
                orderParams.setStartLongitude(selected.getLatLonPoint().getLongitude());
            } else {
                orderParams.setEndCityCode(selected.getAdCode());
                orderParams.setDestination(selected.getTitle());
                orderParams.setEndLatitude(selected.getLatLonPoint().getLatitude());
                orderParams.setEndLongitude(selected.getLatLonPoint().getLongitude());
            }

            // searchRoute itself returns early while the other end still has 0.0 coordinates.
            searchRoute();
        }
    }

    /**
     * Applies an airport line result to the opposite end from applyPoi, and only when both the
     * item and the line are non-null. The line id is kept for the fare request, and the city code
     * comes from the line's end code rather than from the POI.
     */
    void applyZhuanXianPoi(PoiItem poiItem, ZhuanXianCityBean zhuanXianCityBean) {
        if (poiItem != null && zhuanXianCityBean != null) {
            orderParams.setZxLineId(zhuanXianCityBean.getId());
            if (orderParams.getSmallType() == 57) {
                orderParams.setEndCityCode(zhuanXianCityBean.getEndCode());
                orderParams.setDestination(poiItem.getTitle());
                orderParams.setEndLatitude(poiItem.getLatLonPoint().getLatitude());
                orderParams.setEndLongitude(poiItem.getLatLonPoint().getLongitude());
            } else {
                orderParams.setCityCode(zhuanXianCityBean.getEndCode());
                orderParams.setReservationAddress(poiItem.getTitle());
                orderParams.setStartLatitude(poiItem.getLatLonPoint().getLatitude());
                orderParams.setStartLongitude(poiItem.getLatLonPoint().getLongitude());
            }

            searchRoute();
        }
    }

    /**
     * 路线搜索
     */
    private void searchRoute() {
        // Any zero coordinate counts as an unfilled end, matching the 0.0 that swapEndpoints
        // writes, so neither the search nor the progress indicator starts.
        if (orderParams.getStartLatitude() == 0.0 || orderParams.getStartLongitude() == 0.0 || orderParams.getEndLatitude() == 0.0 || orderParams.getEndLongitude() == 0.0) {
            return;
        }
        LatLonPoint startPoint = new LatLonPoint(orderParams.getStartLatitude(), orderParams.getStartLongitude());
        LatLonPoint endPoint = new LatLonPoint(orderParams.getEndLatitude(), orderParams.getEndLongitude());
        // Progress shown here is hidden in onRouteResult when no route is found.
        getmView().showProgress(true, 0);
        AmapRouteSearch.doRouteSearch(getmView().getmActivity(), startPoint, endPoint, null, this::onRouteResult);
    }

    void onRouteResult(DriveRouteResult result, DrivePath drivePath, int errorCode) {
        // A non-success code, a null result or a null path all count as no route found.
        if (errorCode != AMapException.CODE_AMAP_SUCCESS
                || result == null
                || drivePath == null) {
            getmView().showProgress(false, 0);
            getmView().showTip("未搜索到路径");
        } else {

            orderParams.setDistance(AMapHelper.getKiloLength(drivePath.getDistance()));
            // The duration is in seconds and is turned into whole minutes by integer division,
            // stored as text: 1830 s gives "30".
            orderParams.setTime((int) (drivePath.getDuration() / 60) + "");

            // The fare estimate only starts after a route has set distance and time.
            calculateAmount();

        }
    }


    /**
     * 对接 预估车费 接口
     */
    private void calculateAmount() {

        // An unset departure time (0) is replaced by the current time for this estimate only;
        // orderParams keeps 0 until fillOrderDetails fills it.
        ZXOrderAmountParams params = new ZXOrderAmountParams(orderParams.getZxLineId(), orderParams.getPdFlag(), orderParams.getPeople(), orderParams.getSetOutTime() == 0L ? System.currentTimeMillis() : orderParams.getSetOutTime(), orderParams.getCityCode(), orderParams.getDistance());
        add(ApiService.ApiServiceProvider.getInstance().calHKZXAmount(params.getParams()), new BaseSubscriber<HttpResponse<List<OrderAmountBean>>, BaseView>(getmView(), false) {
            @Override
            protected void onSuccess(HttpResponse<List<OrderAmountBean>> response) {
                // Keeps the last estimate whose pdFlag is 0, matching the default set in
                // loadPhone; with none, amount stays null and the bound fare is cleared.
                amount = null;
                for (int i = 0; i < response.getData().size(); i++) {
                    OrderAmountBean amountItem = response.getData().get(i);
                    if (amountItem.getPdFlag() == 0) {
                        amount = amountItem;
                    }
                }
                getmBinding().setAmount(amount);

                if (amount != null) {
                    orderParams.setAmount(amount.getTotalAmount());

                    // Example: a total of 35 gives "约35元" of length 4, so spans from 1 to 3
                    // enlarge and colour only "35", leaving the 约 prefix and 元 suffix plain.
                    SpannableString sp = new SpannableString("约" + amount.getTotalAmount() + "元");
                    sp.setSpan(new RelativeSizeSpan(2.0f), 1, sp.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    sp.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.colorAccent)), 1, sp.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    getmBinding().tvAmount.setText(sp);

                }
            }

            @Override
            protected void showTip2(String msg) {
                // On an error tip the fare is cleared as well, so no old price stays bound.
                super.showTip2(msg);
                amount = null;
                getmBinding().setAmount(amount);
            }
        });
    }


    /**
     * 从系统通讯录获取联系人
     */
    public ReplyCommand contactsCommand = new ReplyCommand(this::requestContactsPermission);

    /**
     * 从系统通讯录获取联系人
     */
    final void requestContactsPermission() {
        // Request code 1121: when granted, onPermissionsGranted opens the system contact picker,
        // and when denied, onPermissionsDenied shows its own tip.
        PermissionUtils.requestPermissions(getmView().getmActivity(), DimensUtils.getString(R.string.permission_request_read_contacts), android.R.string.ok, R.string.cancel, 1121, new String[]{Manifest.permission.READ_CONTACTS});
    }

    void onContactPicked(SystemContact contact) {
        // Needs a contact with a name and at least one phone, otherwise nothing happens; a single
        // phone is used directly, several are offered in a picker starting at the first.
        if (EmptyUtils.isNotEmpty(contact) && EmptyUtils.isNotEmpty(contact.getName()) && EmptyUtils.isNotEmpty(contact.getPhones())) {
            if (contact.getPhones().size() == 1) {
                String number = contact.getPhones().get(0);
                setPhoneNumber(0, number);
            } else {
                SinglePicker<String> dialog = new SinglePicker<>(getmView().getmActivity(), contact.getPhones());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setSelectedIndex(0);
                dialog.setCycleDisable(true);
                dialog.setTopBackgroundColor(ResourceUtils.getColor(getmView().getmActivity(), R.color.colorPrimaryDark));
                dialog.setTitleTextColor(ResourceUtils.getColor(getmView().getmActivity(), R.color.color_text_white_gray));
                dialog.setSubmitTextColor(ResourceUtils.getColor(getmView().getmActivity(), R.color.color_text_white));
                dialog.setCancelTextColor(ResourceUtils.getColor(getmView().getmActivity(), R.color.color_text_white_gray));
                dialog.setDividerColor(ResourceUtils.getColor(getmView().getmActivity(), R.color.color_text_second));
                // The picker's callback passes position and value, which is why setPhoneNumber
                // takes an index it does not use.
                dialog.setOnItemPickListener(this::setPhoneNumber);
                dialog.show();
            }
        }
    }

    void setPhoneNumber(int position, String value) {
        // The request holds the encrypted number while the field shows it in plain text.
        orderParams.setMandatoryPhone(CryptoUtils.encryptHttp(value));
        getmBinding().edtPhone.setText(value);
    }

    /**
     * 读取用户手机状态
     */
    public ReplyCommand phoneStateCommand = new ReplyCommand(this::requestPhoneStatePermission);

    /**
     * 读取用户手机状态
     */
    final void requestPhoneStatePermission() {
        // Request code 1116: validateOrder is called only from this grant, so order submission
        // always goes through this permission request.
        PermissionUtils.requestPermissions(getmView().getmActivity(), DimensUtils.getString(R.string.permission_request_read_phone_state), android.R.string.ok, R.string.cancel, 1116, new String[]{Manifest.permission.READ_PHONE_STATE});
    }


    /**
     * 确认提交订单
     */
    private void validateOrder() {
        // Both ends need non-zero coordinates before submission.
        if (orderParams.getStartLatitude() == 0.0d || orderParams.getStartLongitude() == 0.0d || orderParams.getEndLatitude() == 0.0 || orderParams.getEndLongitude() == 0.0) {
            getmView().showTip("请选择起始点");
            return;
        }

        String phone = getmBinding().edtPhone.getText().toString();
        // The text in the field, not the earlier stored phone, is final; it must be non-empty and
        // pass the simple mobile check, and is encrypted into the request again.
        if (!EmptyUtils.isEmpty(phone) && RegexUtils.isMobileSimple(phone)) {
            orderParams.setMandatoryPhone(CryptoUtils.encryptHttp(phone));
        } else {
            getmView().showTip("请输入正确的手机号");
            return;
        }

        // Submission continues asynchronously in fillOrderDetails once the outer IP lookup
        // returns.
        NetworkUtils2.getOuterIpAddress(this::fillOrderDetails);
    }

    void fillOrderDetails(String ipAddress) {
        // An empty outer address falls back to the local IP.
        if (TextUtils.isEmpty(ipAddress)) {
            ipAddress = NetworkUtils2.getIpAddress();
        }

        orderParams.setOrderIMSI(DeviceUtils.getIMSI());
        orderParams.setOrderIMEI(DeviceUtils.getIMEI());
        orderParams.setOrderIp(ipAddress);
        orderParams.setMacAddress(NetworkUtils2.getMacAddress());
        orderParams.setPort(NetworkUtils2.getIpPort());
        // An unpicked departure time means leaving now.
        if (orderParams.getSetOutTime() == 0L) {
            orderParams.setSetOutTime(System.currentTimeMillis());
        }
        LogUtils2.i(orderParams.toString());

        createOrder();
    }

    private void createOrder() {
        // The cached fix is preferred as the place the order was made; without it the start
        // address and coordinates are used instead.
        AMapLocation location = LocationHolder.getInstance().getmLocation();
        if (location != null) {
            orderParams.setCreateOrderAddress(location.getAddress());
            orderParams.setCreateOrderAddressName(location.getPoiName());
            orderParams.setOrderLatitude(location.getLatitude());
            orderParams.setOrderLongitude(location.getLongitude());
        } else {
            orderParams.setCreateOrderAddress(orderParams.getReservationAddress());
            orderParams.setCreateOrderAddressName(orderParams.getReservationAddress());
            orderParams.setOrderLatitude(orderParams.getStartLatitude());
            orderParams.setOrderLongitude(orderParams.getStartLongitude());
        }

        // OrderCreateCallback handles the reply and opens the waiting dialog.
        add(ApiService.ApiServiceProvider.getInstance().createOrder(orderParams.getParams()), new OrderCreateCallback(this, getmView()));
    }


    private void requestLocationPermission() {
        // Request code 1119; on denial, finishActivity is passed as the dialog callback.
        PermissionUtils.requestPermissions(getmView().getmActivity(), DimensUtils.getString(R.string.permission_request_location), android.R.string.ok, R.string.cancel, 1119, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }


    void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1119) {
            locationClient = AMapHelper.startSingleLocation(locationClient, this::onLocationChanged);
        } else if (requestCode == 1121) {
            // The contact pick result comes back with request code 1127.
            getmView().getmActivity().startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1127);
        } else if (requestCode == 1116) {
            validateOrder();
        }
    }

    final void onLocationChanged(AMapLocation aMapLocation) {
        LogUtils2.i("onLocationChanged: " + aMapLocation);
        // Error code 0 is success. The fix is cached in LocationHolder, where createOrder reads
        // it again.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            LocationHolder.getInstance().setmLocation(aMapLocation);
            location = aMapLocation;
            applyLocation(aMapLocation);
        } else if (aMapLocation != null) {
            // A failed fix shows its error code and info, while a null fix is ignored.
            getmView().showTip("定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
    }

    void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1119) {
            // Location is needed for this screen, so its callback closes the activity, whereas the
            // contacts and phone state callbacks only show a tip.
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(), DimensUtils.getString(R.string.permission_request_location), R.string.setting, android.R.string.cancel, (dialog, which) -> finishActivity(dialog, which), perms);
        } else if (requestCode == 1121) {
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(), DimensUtils.getString(R.string.permission_request_read_contacts), R.string.setting, android.R.string.cancel, ((dialog, which) -> showContactsDenied(dialog, which)), perms);
        } else if (requestCode == 1116) {
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(), DimensUtils.getString(R.string.permission_request_read_phone_state), R.string.setting, android.R.string.cancel, ((dialog, which) -> showPhoneStateDenied(dialog, which)), perms);
        }
    }

    final void finishActivity(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    private void showContactsDenied(DialogInterface dialog, int which) {
        getmView().showTip("您已拒绝了读取联系人的请求，请手动填写联系人");
    }

    private void showPhoneStateDenied(DialogInterface dialog, int which) {
        getmView().showTip("您已拒绝了读取手机状态的请求，请手动设置");
    }


    @Override
    public void unBind() {
        super.unBind();
        // Stops the location client started in onPermissionsGranted.
        AMapHelper.stopSingleLocation(locationClient);
    }

}

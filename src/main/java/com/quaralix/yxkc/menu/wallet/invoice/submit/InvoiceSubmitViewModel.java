/*
 * Backs the invoice submission form by filling an InvoiceSubmitParams object bound to the layout
 * and sending it to the submit API. On init it derives order ids and the total amount from the
 * launching invoices and loads the member's name and phone. It fills the area and address from a
 * cached location or, after the location permission, from a single location fix. Address picks,
 * contact picks and permission results arrive through the activity. submit checks required fields
 * in order, returns the server message and closes the screen.
 */
package com.quaralix.yxkc.menu.wallet.invoice.submit;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.ActivityInvoiceSubmitBinding;
import com.quaralix.yxkc.cityaddress.chooseaddress.ChooseAddressActivity;
import com.quaralix.yxkc.contact.TextFormatUtils;
import com.quaralix.yxkc.db.DbManager;
import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.quaralix.yxkc.main.bean.ClientMember;
import com.quaralix.yxkc.main.bean.SystemContact;
import com.quaralix.yxkc.menu.bean.InvoiceBean;
import com.quaralix.yxkc.menu.bean.InvoiceSubmitParams;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.quaralix.yxkc.thirdparty.amaplocation.route.AMapHelper;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.ui.widget.picker.wheelpicker.picker.WheelPickerDialog;
import com.zalnonix.utils.DimensUtils;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.encrypt.HttpCryptoUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InvoiceSubmitViewModel extends BaseViewModel<ActivityInvoiceSubmitBinding,
        InvoiceSubmitActivityView> {
    /**
     * Form state shared by the binding, the asynchronous member load, the location and contact
     * callbacks, and submit.
     */
    private InvoiceSubmitParams params = new InvoiceSubmitParams();

    //定位相关
    private AMapLocationClient locationClient;
    private AMapLocation location;
    /**
     * Receives the fix started in onPermissionGranted. Error code 0 means success: the fix is
     * cached in LocationHolder, so a later init skips the permission request, and its area and
     * address fill the form. On failure the view's content state is switched, and the error code
     * and message are shown when a location object exists.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            LogUtils2.i("onLocationChanged: " + aMapLocation);
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                LocationHolder.getInstance().setmLocation(aMapLocation);
                location = aMapLocation;
                applyLocation(aMapLocation.getAdCode(), aMapLocation.getAddress());
            } else {
                getmView().showContent(2);
                if (aMapLocation != null) {
                    getmView().showTip("定位失败," + aMapLocation.getErrorCode() + ": " +
                            aMapLocation.getErrorInfo());
                }
            }
        }
    };

    public InvoiceSubmitViewModel(ActivityInvoiceSubmitBinding mBinding, InvoiceSubmitActivityView
            mView) {
        super(mBinding, mView);
    }

    public ReplyCommand chooseAddressCommand = new ReplyCommand<>(() -> {
        onChooseAddress();
    });
    /**
     * Shared with the activity's onActivityResult, which routes picker results by comparing
     * against these constants.
     */
    public static final int REQUEST_TO_CHOOSE_ADDRESS_CODE = 1115;

    public ReplyCommand contactCommand = new ReplyCommand<>(() -> {
        onContactClick();
    });
    public static final int REQUEST_TO_CONTACT_CODE = 1127;

    public ReplyCommand submitCommand = new ReplyCommand<>(() -> {
        submit();
    });

    @Override
    protected void init() {
        // Params are filled from the intent before they are handed to the binding, so the form
        // opens with content, ids and amount already set.
        initParams();
        getmBinding().setParams(params);
        getmBinding().setViewModel(this);
        //先判断是否已经有定位信息
        location = LocationHolder.getInstance().getmLocation();
        // A location cached by an earlier successful fix is reused directly. Only when none exists
        // is the location permission requested, and its granted callback starts a fresh fix.
        if (location != null) {
            applyLocation(location.getAdCode(), location.getAddress());
        } else {
            //检查定位权限
            requestLocationPermission();
        }
    }

    private void initParams() {
        if (params == null) {
            params = new InvoiceSubmitParams();
        }
        // Content is fixed. The ids and amount below come from the launching invoices and stay
        // unset when that list is null or empty.
        params.setContent("客运服务费");
        ArrayList<InvoiceBean> invoiceBeans = getmView().getIntentInvoiceBeanList();
        if (EmptyUtils.isNotEmpty(invoiceBeans)) {
            StringBuilder ids = new StringBuilder();
            double amount = 0d;
            // Joins ids with commas, with none after the last, and sums realPay. For ids 12 and 34
            // with realPay 10.5 and 20, this gives "12,34" and 30.5.
            for (int i = 0; i < invoiceBeans.size(); i++) {
                if (i == invoiceBeans.size() - 1) {
                    ids.append(invoiceBeans.get(i).getId());
                } else {
                    ids.append(invoiceBeans.get(i).getId()).append(",");
                }
                amount += invoiceBeans.get(i).getRealPay();
            }
            params.setOrderIds(ids.toString());
            // The double sum goes through its decimal string and is cut to two places with
            // half-down rounding. For example, 0.1 + 0.2 sums to 0.30000000000000004 and is stored
            // as 0.3.
            params.setAmount(
                    BigDecimal.valueOf(amount).stripTrailingZeros().setScale(2, BigDecimal
                            .ROUND_HALF_DOWN).doubleValue()
            );
        }
        // Runs asynchronously, so its result can land after the user has typed; it overwrites
        // addressee and phone only with non-empty values.
        loadClientMember();
    }

    private void loadClientMember() {
        add(ApiService.ApiServiceProvider.getInstance().getClientMember(), new BaseSubscriber<HttpResponse<ClientMember>, BaseView>(
                getmView(), false) {
            @Override
            protected void onSuccess(HttpResponse<ClientMember> clientMemberHttpResponse) {
                ClientMember clientMember = clientMemberHttpResponse.getData();
                if (clientMember != null) {
                    if (!TextUtils.isEmpty(clientMember.getReal_name())) {
                        // Name and phone come back encrypted and are decrypted before they reach
                        // the form.
                        params.setAddressee(HttpCryptoUtils.decryptHttp(clientMember.getReal_name
                                ()));
                    }
                    if (!TextUtils.isEmpty(clientMember.getPhone())) {
                        params.setEdtPhone(HttpCryptoUtils.decryptHttp(clientMember.getPhone()));
                    }
                }
            }
        });
    }

    /**
     * Passes the form's current city value, null before any area is filled, to the address picker;
     * the picked place returns through the activity as adCode and snippet.
     */
    final void onChooseAddress() {
        String adCode = null;
        if (params.getCity() != null) {
            adCode = params.getCity();
        }
        ChooseAddressActivity.startForResult(getmView().getmActivity(), adCode, null,
                REQUEST_TO_CHOOSE_ADDRESS_CODE
        );
    }

    void applyLocation(String adCode, String address) {
        // Does nothing unless both code and address are non-empty. The area is looked up in the
        // local city table by code, the address is stored without its district part, and
        // setPostAddress runs last, once both are in place.
        if (!TextUtils.isEmpty(adCode) && !TextUtils.isEmpty(address)) {
            AMapCityEntity area = DbManager.getInstance().getAMapCityEntity(adCode);
            fillArea(area);
            params.setAddress(TextFormatUtils.addrWithoutDistrict(address));
            params.setPostAddress();
        }
    }

    /**
     * 联动城市区域
     */
    private void fillArea(AMapCityEntity area) {
        // A null area leaves the previous province, city and district untouched; otherwise all
        // three are cleared first, so parts of an old area never mix with the new one.
        if (EmptyUtils.isNotEmpty(area)) {
            params.setProvice(null);
            params.setCity(null);
            params.setDistrict(null);
            //根据当前区域向上查询
            AMapCityEntity district = null, city = null, province = null;
            // Walks up by parent codes from the matched level: a district looks up its city, and
            // any city then looks up its province. A district row fills all three names and a city
            // row fills city and province. A province row fills only the province, and an unknown
            // level fills nothing.
            switch (area.getLevel()) {
                case "province":
                    province = area;
                    break;
                case "city":
                    city = area;
                    break;
                case "district":
                    city = DbManager.getInstance().getAMapCityEntity(area.getParent());
                    district = area;
                    break;
                default:
                    city = null;
                    district = null;
                    break;
            }
            if (city != null)
                province = DbManager.getInstance().getAMapCityEntity(city.getParent());
            if (province != null) params.setProvice(province.getName());
            if (city != null) params.setCity(city.getName());
            if (district != null) params.setDistrict(district.getName());
        }
    }

    /**
     * Contact picking starts only after READ_CONTACTS is granted; the grant callback opens the
     * system picker.
     */
    final void onContactClick() {
        //检查通讯录权限
        requestContactPermission();
    }

    final void submit() {
        if (params == null) initParams();
        // Checks run in a fixed order (header, addressee, phone, postal address) and stop at the
        // first empty field with its own tip; nothing is sent until all four are present.
        if (TextUtils.isEmpty(params.getInvoiceHeader())) {
            getmView().showTip("请填写公司抬头");
            return;
        }
        if (TextUtils.isEmpty(params.getAddressee())) {
            getmView().showTip("请填写收件人姓名");
            return;
        }
        if (TextUtils.isEmpty(params.getAddresseePhone())) {
            getmView().showTip("请填写联系电话");
            return;
        }
        if (TextUtils.isEmpty(params.getPostAddress())) {
            getmView().showTip("请填写详细地址");
            return;
        }
        LogUtils2.i(params.toString());
        add(ApiService.ApiServiceProvider.getInstance().submitInvoice(params.getParams()), new
                BaseSubscriber<HttpResponse, BaseView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse httpResponse) {
                // The server message goes back with RESULT_OK under the HttpResponse class name
                // key, and finishing delivers it to the caller's onActivityResult.
                Intent intent = new Intent();
                intent.putExtra(HttpResponse.class.getName(), httpResponse.getMsg());
                getmView().getmActivity().setResult(Activity.RESULT_OK, intent);
                getmView().getmActivity().finish();
            }
        }, true);
    }

    /**
     * Repeats the activity's checks, so an incomplete contact changes nothing. The name is set at
     * once, and a single phone number is set directly.
     */
    void fillContact(SystemContact systemContact) {
        if (EmptyUtils.isNotEmpty(systemContact) && EmptyUtils.isNotEmpty(systemContact.getName()) && EmptyUtils.isNotEmpty
                (systemContact.getPhones())) {
            //名字
            params.setAddressee(systemContact.getName());
            if (systemContact.getPhones().size() == 1) {
                String phone = systemContact.getPhones().get(0);
                //设置该电话号码
                params.setEdtPhone(phone);
            } else {
                //多于一个号码时，选择哪个号码
                WheelPickerDialog<String> phoneSelectPickerDialog = new WheelPickerDialog<>(
                        getmView().getmActivity(), systemContact.getPhones());
                // With several numbers the user picks one. The dialog starts on the first number,
                // does not wrap around and ignores outside touches, and the picked number goes to
                // setPhone.
                phoneSelectPickerDialog.setCanceledOnTouchOutside(false);
                phoneSelectPickerDialog.setSelectedIndex(0);
                phoneSelectPickerDialog.setCycleDisable(true);
                phoneSelectPickerDialog.setTopBackgroundColor(ResourceUtils.getColor(getmView()
                        .getmActivity(), R.color.colorPrimaryDark));
                phoneSelectPickerDialog.setTitleTextColor(ResourceUtils.getColor(getmView()
                        .getmActivity(), R.color.color_text_white_gray));
                phoneSelectPickerDialog.setSubmitTextColor(ResourceUtils.getColor(getmView()
                        .getmActivity(), R.color.color_text_white));
                phoneSelectPickerDialog.setCancelTextColor(ResourceUtils.getColor(getmView()
                        .getmActivity(), R.color.color_text_white_gray));
                phoneSelectPickerDialog.setDividerColor(ResourceUtils.getColor(getmView()
                        .getmActivity(), R.color.color_text_second));
                phoneSelectPickerDialog.setOnItemPickListener((position, phone) -> setPhone(position, (String) phone));
                phoneSelectPickerDialog.show();
            }
        }
    }

    /**
     * The position is ignored; only the chosen number is stored.
     */
    private void setPhone(int position, String phone) {
        params.setEdtPhone(phone);
    }

    /**********************        权限处理        *************************/

    private static final int LOCATION_PERM = 1119;
    /**
     * Request codes that onPermissionGranted and onPermissionDenied switch on to tell the location
     * flow from the contact flow.
     */
    private static final int CONTACT_PERM = 1121;

    private void requestContactPermission() {
        PermissionUtils
                .requestPermissions(getmView().getmActivity(),
                        DimensUtils.getString(R.string.permission_request_read_contacts),
                        android.R.string.ok, R.string.cancel, CONTACT_PERM,
                        Manifest.permission.READ_CONTACTS);
    }

    private void requestLocationPermission() {
        PermissionUtils
                .requestPermissions(getmView().getmActivity(), DimensUtils.getString(R.string
                        .permission_request_location), android.R.string.ok, R.string.cancel,
                        LOCATION_PERM, Manifest.permission.ACCESS_FINE_LOCATION
                );
    }

    void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        // Delegates the raw result to PermissionUtils along with the activity, which implements
        // the granted and denied callbacks that forward to the methods below.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults,
                getmView().getmActivity());
    }

    void onPermissionGranted(int requestCode, List<String> perms) {
        if (requestCode == LOCATION_PERM) {
            // Passes the current client, null on the first grant, and keeps the client that comes
            // back; the fix arrives in locationListener.
            locationClient = AMapHelper.startSingleLocation(locationClient, locationListener);
        } else if (requestCode == CONTACT_PERM) {
            // Opens the system contact list; the chosen contact returns through the activity under
            // REQUEST_TO_CONTACT_CODE.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            getmView().getmActivity().startActivityForResult(intent, REQUEST_TO_CONTACT_CODE);
        }
    }

    void onPermissionDenied(int requestCode, List<String> perms) {
        if (requestCode == LOCATION_PERM) {
            // Both branches show the never-ask-again check with a settings button and a cancel
            // button. Only the callback differs: it finishes the screen for location and shows a
            // tip for contacts.
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimensUtils.getString(R.string.permission_request_location), R.string
                            .setting, android.R.string.cancel, (dialog, which) -> {
                        onLocationDenyConfirm(dialog, which);
                    }, perms
            );
        } else if (requestCode == CONTACT_PERM) {
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimensUtils.getString(R.string.permission_request_read_contacts), R.string
                            .setting, android.R.string.cancel, (dialog, which) -> {
                        onContactDenyConfirm(dialog, which);
                    }, perms
            );
        }
    }

    /**
     * Closes the whole screen without setting a result, so the caller never sees RESULT_OK.
     */
    private void onLocationDenyConfirm(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    /**
     * Leaves the screen open so the contact can still be typed in by hand.
     */
    private void onContactDenyConfirm(DialogInterface dialog, int which) {
        getmView().showTip("您已拒绝了读取联系人的请求，请手动填写联系人");
    }

}

/*
 * Holds the order form logic behind ZhuanXianFrag: commands bound to the layout call the pick
 * methods below, which hand off to the main activity or open pickers. Choices go into the shared
 * OrderParams singleton, and each change that affects the price calls loadOrderAmount. That method
 * posts the route, carpool flag, people count and time, keeps the returned price list, and
 * selectAmount then picks the entry matching the checked carpool radio and shows it. Contacts flow
 * through requestContactPermission, the permission callbacks and onContactPicked into the
 * mandatory phone field, which submitOrder checks before asking the activity to create the order.
 */
package com.quaralix.yxkc.main.frag.zhuanxian;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService.ApiServiceProvider;
import com.quaralix.yxkc.binding.FragMainZhuanxianBinding;
import com.quaralix.yxkc.main.assist.amountdetail.AmountDetailActivity;
import com.quaralix.yxkc.main.bean.OrderAmountBean;
import com.quaralix.yxkc.main.bean.OrderParams;
import com.quaralix.yxkc.main.bean.SystemContact;
import com.quaralix.yxkc.main.bean.ZXOrderAmountParams;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.ui.widget.picker.wheelpicker.picker.NumberPicker;
import com.zalnonix.ui.widget.picker.wheelpicker.picker.NumberPickerHelper;
import com.zalnonix.ui.widget.picker.wheelpicker.picker.SinglePicker;
import com.zalnonix.utils.DimensUtils;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.encrypt.DESUtils2;
import com.zalnonix.utils.permission.PermissionUtils;
import com.zalnonix.utils.preference.ClientPreference;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

/**
 * <p>
 * describe：专线
 */
@SuppressWarnings("unchecked")
public class ZhuanXianViewModel extends BaseViewModel<FragMainZhuanxianBinding,
        ZhuanXianFragView>{

    /**
     * Upper bound for the people picker, which runs from 1 to this value.
     */
    private final int maxPeople = 6; // 专线最多6人
    /**
     * Price entries from the last successful request. They are cleared when a request fails or the
     * view model unbinds, so a stale price is not shown.
     */
    private List<OrderAmountBean> orderAmounts = new ArrayList<>();

    /**
     * Each command wraps one pick method. They are built here so they exist before init binds this
     * object to the layout.
     */
    ZhuanXianViewModel(FragMainZhuanxianBinding contentBinding,
                              ZhuanXianFragView mView) {
        super(contentBinding, mView);
        reLocCommand =
                new ReplyCommand<>(new Action0() {
                    @Override
                    public void call() {
                        relocate();
                    }
                });
        contactCommand =
                new ReplyCommand<>(new Action0() {
                    @Override
                    public void call() {
                        pickContact();
                    }
                });
        peopleCommand =
                new ReplyCommand<>(new Action0() {
                    @Override
                    public void call() {
                        pickPeople();
                    }
                });
        zxEndCommand =
                new ReplyCommand<>(new Action0() {
                    @Override
                    public void call() {
                        pickZXEnd();
                    }
                });
        startCommand =
                new ReplyCommand<>(new Action0() {
                    @Override
                    public void call() {
                        pickStart();
                    }
                });
        setOutTimeCommand =
                new ReplyCommand<>(new Action0() {
                    @Override
                    public void call() {
                        pickSetOutTime();
                    }
                });
        createOrderCommand =
                new ReplyCommand<>(new Action0() {
                    @Override
                    public void call() {
                        submitOrder();
                    }
                });
        amountDetailCommand =
                new ReplyCommand<>(new Action0() {
                    @Override
                    public void call() {
                        openAmountDetail();
                    }
                });
    }

    @Override
    protected void init() {
        setmProgressType(1);
        // The layout is bound to the shared OrderParams singleton, so values the user edits are
        // stored there directly.
        getmBinding().setOrderParams(OrderParams.getInstance());
        getmBinding().setViewModel(this);
        // The listeners are set after binding so the radio groups drive the set-out time and the
        // carpool choice.
        bindRadioListeners();
    }

    /**
     * 绑定RadioGroup和RadioButton的监听
     */
    private void bindRadioListeners(){
        getmBinding().timeRadioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        onSetOutTypeChanged(group,checkedId);
                    }
                });
        getmBinding().pdRadioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        onPdChecked(group,checkedId);
                    }
                });

    }

    void onSetOutTypeChanged(RadioGroup group,int checkedId){
        switch (checkedId){
            // A set-out time of 0 is what loadOrderAmount reads as now, and it then sends the
            // current time instead.
            case R.id.rb_now:
                //设置出发时间
                OrderParams.getInstance().setSetOutTimeForShow(0);
                break;
            // Reservation only reveals the time row. The time itself is chosen through
            // pickSetOutTime.
            case R.id.rb_reservation:
                getmBinding().timeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Yes shows the mandatory phone field and sets pdFlag to 1. No hides it and sets pdFlag to 0.
     * Both set small type 47.
     */
    private void onPdChecked(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_pd_yes:
                if (getmBinding().mandatoryPhoneLayout.getVisibility() != View.VISIBLE){
                    getmBinding().mandatoryPhoneLayout.setVisibility(View.VISIBLE);
                }
                // 拼单时的小类型为47
                OrderParams.getInstance().setPdFlag(1);
                OrderParams.getInstance().setSmallType(47);
                break;
            case R.id.rb_pd_no:
                if (getmBinding().mandatoryPhoneLayout.getVisibility() != View.GONE){
                    getmBinding().mandatoryPhoneLayout.setVisibility(View.GONE);
                }
                OrderParams.getInstance().setPdFlag(0);
                // 不拼时设置为47
                OrderParams.getInstance().setSmallType(47);
                break;
        }

        // Shows the cached price that matches the new carpool choice, without a new request.
        selectAmount(checkedId);
    }

    /*==============响应方法====================*/
    /**
     * 点击定位按钮
     */
    final void relocate() {
        // Each of these pick methods does nothing when no main activity view is attached.
        if (getmView().getMainActivityView() == null) return;
        getmView().getMainActivityView().reLoc();

    }

    final void pickSetOutTime() {
        if (getmView().getMainActivityView() == null) return;
        getmView().getMainActivityView().chooseSetOutTime();
    }

    final void pickStart() {
        if (getmView().getMainActivityView() == null) return;
        getmView().getMainActivityView().chooseStart();
    }

    final void pickZXEnd() {
        if (getmView().getMainActivityView() == null) return;
        getmView().getMainActivityView().chooseZXEnd();
    }

    final void pickPeople() {
        showPeoplePicker(maxPeople);
    }

    private void showPeoplePicker(int maxPeopleLimit) {
        NumberPickerHelper numberPicker = new NumberPickerHelper(getmView().getmActivity());
        // Range 1 to the limit in steps of 1, starting at the current people count. A pick stores
        // the count and fetches prices again, since the price depends on it.
        numberPicker.show(1,maxPeopleLimit,1,OrderParams.getInstance().getPeople(),
                "人数选择","人", new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int position, Number number) {
                int people = number.intValue();
                OrderParams.getInstance().setPeople(people);
                loadOrderAmount();
            }
        });
    }

    final void pickContact() {
        requestContactPermission();
    }

    /**
     * 请求导入联系人权限
     */
    private void requestContactPermission(){
        // 1121 is the request code that onContactPermissionGranted and onContactPermissionDenied
        // check for.
        PermissionUtils.requestPermissions(getmView().getFragment(),
                DimensUtils.getString(R.string.permission_request_read_contacts),
                android.R.string.ok, R.string.cancel,
                1121, new String[]{Manifest.permission.READ_CONTACTS});
    }

    /**
     * 联系人导入后调用
     * @param phoneandname
     */
    void onContactPicked(SystemContact phoneandname){
        // Same checks as in the fragment: a name and at least one phone must be present.
        if (EmptyUtils.isNotEmpty(phoneandname)
                && EmptyUtils.isNotEmpty(phoneandname.getName())
                && EmptyUtils.isNotEmpty(phoneandname.getPhones())) {
            List<String> phones = phoneandname.getPhones();
            // A single phone is written straight into the field. Several phones open a picker that
            // starts on the first one and cannot be dismissed by an outside tap.
            if (phones.size() == 1){
                String phone = phones.get(0);
                setPhoneText(0,phone);
            }else {
                SinglePicker<String> picker = new SinglePicker<>(getmView().getmActivity(),phones);
                picker.setCanceledOnTouchOutside(false);
                picker.setSelectedIndex(0);
                picker.setCycleDisable(true);
                picker.setTopBackgroundColor(ResourceUtils.getColor(getmView().getmActivity(),
                        R.color.colorPrimaryDark));
                picker.setTitleTextColor(ResourceUtils.getColor(getmView().getmActivity(),
                        R.color.color_text_white_gray));
                picker.setSubmitTextColor(ResourceUtils.getColor(getmView().getmActivity(),
                        R.color.color_text_white));
                picker.setCancelTextColor(ResourceUtils.getColor(getmView().getmActivity(),
                        R.color.color_text_white_gray));
                picker.setDividerColor(ResourceUtils.getColor(getmView().getmActivity(),
                        R.color.color_text_second));
                picker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
                    @Override
                    public void onItemPicked(int position, Object item) {
                        String phone = (String) item;
                        setPhoneText(position,phone);
                    }
                });
                picker.show();
            }
        }
    }

    /**
     * 往界面上写值
     * @param position
     * @param item
     */
    private void setPhoneText(int position,String item){
        // Writes the chosen number into the mandatory phone field, where submitOrder reads it.
        getmBinding().mandatoryPhoneEdit.setText(item);
    }

    final void openAmountDetail() {
        // Uses the price for the checked carpool radio. The lookup also writes pdFlag, small type
        // and amount into OrderParams, and updates the price text.
        OrderAmountBean detailBean =
                selectAmount(getmBinding().pdRadioGroup.getCheckedRadioButtonId());
        if (detailBean != null){
            String cityCode = OrderParams.getInstance().getCityCode();
            // When no city code has been stored, the district code from the last location fix is
            // used.
            if (TextUtils.isEmpty(cityCode)){
                cityCode = LocationHolder.getInstance().getmLocation().getAdCode();
            }
            AmountDetailActivity.start(getmView().getmActivity(),6,
                    cityCode,detailBean);
        }else {
            // With no matching price, the user is told so and prices are requested again.
            getmView().showTip("暂未获取到价格");
            loadOrderAmount();
        }

    }

    /**
     * 点击提交订单
     */
    final void submitOrder() {
        // Picks the passenger phone: the typed value, or else the decrypted stored user name, or
        // else an empty string.
        String phone = getmBinding().mandatoryPhoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)){
            phone = DESUtils2.decrypt(ClientPreference.getInstance().getString(
                    "KEY_USER_NAME"));
            if (TextUtils.isEmpty(phone)){
                phone = "";
            }
        }

        // An empty phone is accepted, and a non-empty one must pass the exact mobile check. The
        // encrypted phone is stored in OrderParams before the activity check, so it is saved even
        // when no order is created.
        if (TextUtils.isEmpty(phone) || RegexUtils.isMobileExact(phone)){
            OrderParams.getInstance().setMandatoryPhone(DESUtils2.encryptHttp(phone));
            if (getmView().getMainActivityView() == null) return;
            getmView().getMainActivityView().createOrder();
        }else {
            getmView().showTip("请输入正确的乘车人手机号码");
        }

    }




    /**
     * 拿到所有的订单价格信息
     */
    void loadOrderAmount(){
        // A coordinate of exactly 0 counts as not set yet, so no request is sent until both start
        // and end are known.
        if (OrderParams.getInstance().getStartLatitude() == 0d ||
                OrderParams.getInstance().getStartLongitude() == 0d ||
                OrderParams.getInstance().getEndLatitude() == 0d ||
                OrderParams.getInstance().getEndLongitude() == 0d) return;
        getmView().showProgress(true,1);
        // The set-out time of 0 means now, so the current time is sent in its place.
        ZXOrderAmountParams params =
                new ZXOrderAmountParams(OrderParams.getInstance().getZxLineId(),
                        OrderParams.getInstance().getPdFlag(),
                        OrderParams.getInstance().getPeople(),
                        OrderParams.getInstance().getSetOutTimeForShow() == 0 ?
                        System.currentTimeMillis() : OrderParams.getInstance().getSetOutTimeForShow(),
                        OrderParams.getInstance().getCityCode(),
                        OrderParams.getInstance().getDistance());
        // The request is added to the view model so it can be managed with the others. On success
        // the list is kept and the price for the current carpool choice is shown.
        add(ApiServiceProvider.getInstance().calZXAmount(params.getParams()),
                new BaseSubscriber<HttpResponse<List<OrderAmountBean>>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<List<OrderAmountBean>> res) {
                        LogUtils2.i(res.toString());
                        orderAmounts = res.getData();
                        selectAmount(getmBinding().pdRadioGroup.getCheckedRadioButtonId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the cached prices are dropped and the fragment shows its
                        // error state, mode 2.
                        if (EmptyUtils.isNotEmpty(orderAmounts)) orderAmounts.clear();
                        getmView().showContent(2);
                    }
                });

    }

    /**
     * 选择价格
     * @param checkId 此id可判断是否拼单
     */
    private OrderAmountBean selectAmount(int checkId){
        // Stays null when the list is empty or the id is neither carpool radio. The binding's
        // price is then cleared while amountText keeps its old text.
        OrderAmountBean amountBean = null;
        if (EmptyUtils.isNotEmpty(orderAmounts)){
            switch (checkId){
                case R.id.rb_pd_yes:
                    OrderParams.getInstance().setPdFlag(1);
                    OrderParams.getInstance().setSmallType(47);
                    // The loop does not stop at the first hit, so if several entries share a flag,
                    // the last one wins.
                    for (OrderAmountBean bean : orderAmounts){
                        if (bean.getPdFlag() == 1){
                            amountBean = bean;
                        }
                    }
                    break;
                case R.id.rb_pd_no:
                    OrderParams.getInstance().setPdFlag(0);
                    OrderParams.getInstance().setSmallType(47);
                    for (OrderAmountBean bean : orderAmounts){
                        if (bean.getPdFlag() == 0){
                            amountBean = bean;
                        }
                    }
                    break;

            }
        }

        if (amountBean != null){
            OrderParams.getInstance().setAmount(amountBean.getTotalAmount());
            SpannableStringBuilder amountBuilder = new SpannableStringBuilder();
            amountBuilder.append("约 ")
                    .append(String.valueOf(amountBean.getTotalAmount()))
                    .append(" 元");
            // The span runs from index 1 to length minus 1, so only the number and the spaces
            // around it are doubled in size. For example, with "约 35.5 元" (length 8), it covers
            // indexes 1 to 7.
            amountBuilder.setSpan(new RelativeSizeSpan(2f),1,
                    amountBuilder.length() - 1,
                    18);
            getmBinding().amountText.setText(amountBuilder);
        }
        // Setting the price on the binding, even when it is null, lets the layout show or clear
        // the price.
        getmBinding().setOrderAmount(amountBean);
        return amountBean;
    }

    /*===============模式选择================*/
    /**
     * @param mode 界面模式
     */
    void applyModeState(@IntRange(from = 0,to = 9) int mode){
        // Mode 0 resets to input only: no price, time and address shown, submit, loading and error
        // hidden. Mode 1 only hides the address. Other modes change nothing.
        switch (mode){
            case 0: // 只显示输入状态
                getmBinding().setOrderAmount(null);
                getmView().showTimeAddress(true);
                getmView().showAmountCreateBtn(false);
                getmView().showLoading(false);
                getmView().showError(false);
                break;
            case 1:
                getmView().showAddress(false);
                break;
            default:
        }
    }

    /*============需要权限请求回调处理==============*/
    void forwardPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils takes the raw result and works out whether it was granted or denied.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getFragment());
    }

    void onContactPermissionGranted(int requestCode, List<String> perms){
        // When the contacts permission is granted, the contact picker is opened with request code
        // 1127, which the fragment's onActivityResult waits for.
        if (requestCode == 1121) {
            // 业务操作
            getmView().getFragment().startActivityForResult(
                    new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                    1127);
        }
    }

    void onContactPermissionDenied(int requestCode, List<String> perms){
        // Passes the settings and cancel labels to PermissionUtils. A tap on the dialog's listener
        // shows a tip asking the user to enter the contact by hand.
        if (requestCode == 1121) {
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getFragment(),
                    DimensUtils.getString(R.string.permission_request_read_contacts),
                    R.string.setting, android.R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onContactDenyConfirmed(dialog,which);
                        }
                    } , perms);

        }
    }

    /**
     * @see #onContactPermissionDenied(int, List)
     */
    private void onContactDenyConfirmed(DialogInterface dialog, int which){
        getmView().showTip("您已拒绝了读取联系人的请求，请手动填写联系人");
    }
    /*=====================销毁===================*/
    @Override
    public void unBind() {
        super.unBind();
        // Drops the cached prices along with the base unbinding.
        if (EmptyUtils.isNotEmpty(orderAmounts)) orderAmounts.clear();
    }

    /*=============命令命令=================*/

    public ReplyCommand reLocCommand; // 点击重新定位

    /**
     * Each command calls its pick method from the constructor. They are set through the
     * constructor only and are read by the bound layout.
     */
    public ReplyCommand contactCommand; // 通讯录
    public ReplyCommand peopleCommand; // 人数选择
    public ReplyCommand zxEndCommand; // 专线终点
    public ReplyCommand startCommand; // 专线起点
    public ReplyCommand setOutTimeCommand; // 出发时间
    public ReplyCommand createOrderCommand; // 点击创建订单
    public ReplyCommand amountDetailCommand; // 点击前往明细



}

/*
 * Holds the KuaiChe page logic: it binds the shared OrderParams and itself into the layout, turns
 * taps into commands that mostly delegate to the main activity view, and fetches and shows the
 * estimated price. loadAmounts builds an OrderAmountParams from OrderParams and stores a
 * successful result in amounts; selectAmount picks the entry matching the checked rgPd button,
 * writes its total into OrderParams and renders it in tvAmount. The rgPd listener and the people
 * picker both go through selectAmount, re-picking from the cached list without a new request.
 */
package com.quaralix.yxkc.main.frag.kuaiche;

import android.support.annotation.IntRange;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.FragMainKuaicheBinding;
import com.quaralix.yxkc.main.assist.amountdetail.AmountDetailActivity;
import com.quaralix.yxkc.main.bean.OrderAmountBean;
import com.quaralix.yxkc.main.bean.OrderAmountParams;
import com.quaralix.yxkc.main.bean.OrderParams;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.ui.widget.picker.wheelpicker.picker.NumberPicker;
import com.zalnonix.ui.widget.picker.wheelpicker.picker.NumberPickerDialog;
import com.zalnonix.utils.LogUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

public class KuaiCheViewModel extends BaseViewModel<FragMainKuaicheBinding, KuaiCheFragView> {

    /**
     * Read by the layout once init calls setViewModel(this); each command runs the method
     * reference it wraps.
     */
    public ReplyCommand reLocCommand = new ReplyCommand<>(this::reLoc);
    public ReplyCommand setOutTimeCommand = new ReplyCommand<>(this::chooseSetOutTime);
    public ReplyCommand startCommand = new ReplyCommand<>(this::chooseStart);
    public ReplyCommand endCommand = new ReplyCommand<>(this::chooseEnd);
    public ReplyCommand peopleCommand = new ReplyCommand<>(this::choosePeople);
    public ReplyCommand amountDetailCommand = new ReplyCommand<>(this::openAmountDetail);
    public ReplyCommand createOrderCommand = new ReplyCommand<>(this::createOrder);

    KuaiCheViewModel(FragMainKuaicheBinding binding, KuaiCheFragView view) {
        super(binding, view);
    }

    /**
     * Upper bound for both the people picker and the clamp in loadAmounts.
     */
    private final int maxPeople = 4;
    /**
     * Price entries from the last successful request; replaced whole on success, cleared on error
     * or unBind, and read by selectAmount.
     */
    private List<OrderAmountBean> amounts = new ArrayList<>();

    /**
     * Sets progress type 1, binds the OrderParams singleton and this view model into the layout,
     * then attaches the radio group listeners.
     */
    @Override
    protected void init() {
        setmProgressType(1);
        getmBinding().setOrderParams(OrderParams.getInstance());
        getmBinding().setViewModel(this);

        bindRadioGroups();
    }

    private void bindRadioGroups() {
        ((FragMainKuaicheBinding) getmBinding()).rgTime.setOnCheckedChangeListener(this::onTimeModeChanged);
        ((FragMainKuaicheBinding) getmBinding()).rgPd.setOnCheckedChangeListener(this::onPdModeChanged);
    }

    /**
     * Choosing now resets setOutTimeForShow to 0, which loadAmounts reads as depart now; choosing
     * reservation only reveals the departure time row and leaves the stored time unchanged.
     */
    final void onTimeModeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_now:
                OrderParams.getInstance().setSetOutTimeForShow(0L);
                break;
            case R.id.rb_reservation:
                ((FragMainKuaicheBinding) getmBinding()).llSetOutTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Updates the pd flag for the chosen button, then re-picks the shown price from the cached
     * amounts; with an empty cache the binding's orderAmount becomes null.
     */
    final void onPdModeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_pd_yes:
                OrderParams.getInstance().setPdFlag(1);
                OrderParams.getInstance().setSmallType(44);
                break;
            case R.id.rb_pd_no:
                OrderParams.getInstance().setPdFlag(0);
                OrderParams.getInstance().setSmallType(44);
                break;
        }

        selectAmount(checkedId);
    }

    /////////////////////////////////////////
    //           事件处理                                                   //
    ////////////////////////////////////////
    final void reLoc() {
        // Like the other main-activity handlers here, this forwards the tap and silently ignores
        // it when getMainActivityView returns null.
        if (getmView().getMainActivityView() != null) {
            getmView().getMainActivityView().reLoc();
        }
    }

    final void chooseSetOutTime() {
        if (getmView().getMainActivityView() != null) {
            getmView().getMainActivityView().chooseSetOutTime();
        }
    }

    final void chooseStart() {
        if (getmView().getMainActivityView() != null) {
            getmView().getMainActivityView().chooseStart();
        }
    }

    final void chooseEnd() {
        if (getmView().getMainActivityView() != null) {
            getmView().getMainActivityView().chooseEnd();
        }
    }

    final void choosePeople() {
        showPeoplePicker(maxPeople);
    }

    /**
     * Opens a picker from 1 to max in steps of 1, starting at the current people count, and stores
     * the picked value in OrderParams.
     */
    private void showPeoplePicker(int max) {
        NumberPickerDialog people = new NumberPickerDialog(getmView().getmActivity());
        people.show(1, max, 1, OrderParams.getInstance().getPeople(), "\u4eba\u6570\u9009\u62e9", "\u4eba", new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                int p = item.intValue();
                OrderParams.getInstance().setPeople(p);
                // RadioGroup.check fires onPdModeChanged when the checked button changes, so the
                // shown price follows the forced choice.
                if (p > 2) {
                    ((FragMainKuaicheBinding) getmBinding()).rgPd.check(R.id.rb_pd_no);
                    getmView().showTip("\u4eba\u6570\u8d85\u8fc72\u4eba\uff0c\u5df2\u4e3a\u60a8\u9009\u62e9\u5305\u8f66");
                }
            }
        });
    }

    /**
     * Looks up the price for the current rgPd choice and, if found, opens the detail screen with
     * the city code, falling back to the located area code when OrderParams holds a null or empty
     * one. Without a price it shows a tip and starts a new request instead.
     */
    final void openAmountDetail() {
        OrderAmountBean amount = selectAmount(((FragMainKuaicheBinding) getmBinding()).rgPd.getCheckedRadioButtonId());
        if (amount != null) {
            String cityCode = OrderParams.getInstance().getCityCode();
            cityCode = TextUtils.isEmpty(cityCode) ?
                    LocationHolder.getInstance().getmLocation().getAdCode() : cityCode;
            AmountDetailActivity.start(getmView().getmActivity(), 4, cityCode, amount);
        } else {
            getmView().showTip("\u6682\u672a\u83b7\u53d6\u5230\u4ef7\u683c");
            loadAmounts();
        }
    }

    final void createOrder() {
        if (getmView().getMainActivityView() != null) {
            getmView().getMainActivityView().createOrder();
        }
    }

    /////////////////////////////////////////
    //           接口请求                                                   //
    ////////////////////////////////////////

    /**
     * 加载价格
     */
    void loadAmounts() {
        // 起点或终点坐标缺失时直接返回
        if (OrderParams.getInstance().getStartLatitude() == 0 || OrderParams.getInstance().getStartLongitude() == 0 || OrderParams.getInstance().getEndLatitude() == 0 || OrderParams.getInstance().getEndLongitude() == 0) {
            // When any coordinate is exactly 0 no progress is shown and the cached amounts stay as
            // they were, so a point at 0 latitude or longitude counts as missing.
            return;
        }

        // Caps a larger stored count, e.g. 6 becomes 4, before the request is built.
        if (OrderParams.getInstance().getPeople() > maxPeople) {
            OrderParams.getInstance().setPeople(maxPeople);
        }

        getmView().showProgress(true, 1);

        OrderAmountParams params;
        // A set-out time of 0 means depart now, so the current wall-clock time in milliseconds is
        // sent; otherwise the stored reservation time is sent, with the other four fields taken
        // from OrderParams either way.
        if (OrderParams.getInstance().getSetOutTimeForShow() == 0) {
            params = new OrderAmountParams(
                    System.currentTimeMillis(),
                    OrderParams.getInstance().getType(),
                    OrderParams.getInstance().getCityCode(),
                    OrderParams.getInstance().getDistance(),
                    OrderParams.getInstance().getTime());
        } else {
            params = new OrderAmountParams(
                    OrderParams.getInstance().getSetOutTimeForShow(),
                    OrderParams.getInstance().getType(),
                    OrderParams.getInstance().getCityCode(),
                    OrderParams.getInstance().getDistance(),
                    OrderParams.getInstance().getTime());
        }

        add(ApiService.ApiServiceProvider
                        .getInstance()
                        .calOrderAmount(params.getParams()),
                new BaseSubscriber<HttpResponse<List<OrderAmountBean>>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<List<OrderAmountBean>> response) {
                        LogUtils.i(response.toString());
                        // Replaces the cache with the server list, then re-picks using whichever
                        // rgPd button is checked now, so the shown price matches the current
                        // choice.
                        amounts = response.getData();
                        selectAmount(((FragMainKuaicheBinding) getmBinding()).rgPd.getCheckedRadioButtonId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the cache makes later selectAmount calls return null until a
                        // request succeeds; content state 2 then shows the error layout, whose tap
                        // retries.
                        super.onError(e);
                        if (EmptyUtils.isNotEmpty(amounts)) {
                            amounts.clear();
                        }
                        getmView().showContent(2);
                    }
                });
    }

    /**
     * Returns the entry whose typeId is 1 for rb_pd_yes or 0 for rb_pd_no, also syncing the pd
     * flag in OrderParams. When several entries share a typeId the last one wins; an empty cache
     * or any other id, such as -1 when nothing is checked, yields null.
     */
    private OrderAmountBean selectAmount(int checkedId) {
        OrderAmountBean mOrderAmount = null;
        if (EmptyUtils.isNotEmpty(amounts)) {
            switch (checkedId) {
                case R.id.rb_pd_yes:
                    OrderParams.getInstance().setPdFlag(1);
                    OrderParams.getInstance().setSmallType(44);
                    for (OrderAmountBean amount : amounts) {
                        if (amount.getTypeId() == 1) {
                            mOrderAmount = amount;
                        }
                    }
                    break;
                case R.id.rb_pd_no:
                    OrderParams.getInstance().setPdFlag(0);
                    OrderParams.getInstance().setSmallType(44);
                    for (OrderAmountBean amount : amounts) {
                        if (amount.getTypeId() == 0) {
                            mOrderAmount = amount;
                        }
                    }
                    break;
            }
        }
        // A match writes its total into OrderParams and renders it; with no match tvAmount keeps
        // its old text, though the binding's orderAmount is still set to null below.
        if (mOrderAmount != null) {
            OrderParams.getInstance().setAmount(mOrderAmount.getTotalAmount());
            SpannableStringBuilder builder;
            builder = new SpannableStringBuilder();
            builder.append("\u7ea6 ").append(String.valueOf(mOrderAmount.getTotalAmount())).append(" \u5143");
            // The span runs from index 1 up to but not including the last character, enlarging the
            // space, the amount and the trailing space to twice size while the one-character
            // prefix and suffix stay normal; a four-character amount gives 8 characters, of which
            // characters 1 through 6 are enlarged.
            builder.setSpan(new RelativeSizeSpan(2f)
                    , 1, builder.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ((FragMainKuaicheBinding) getmBinding()).tvAmount.setText(builder);
        }
        getmBinding().setOrderAmount(mOrderAmount);
        return mOrderAmount;
    }

    /**
     * Mode 0 clears the shown price, reveals the time and address rows and hides the order button,
     * spinner and error; mode 1 only hides the address block; other modes change nothing here.
     */
    void onModeChanged(@IntRange(from = 0, to = 9) int mode) {
        switch (mode) {
            case 0:
                getmBinding().setOrderAmount(null);
                getmView().showTimeAddress(true);
                getmView().showAmountCreateBtn(false);
                getmView().showLoading(false);
                getmView().showError(false);
                break;
            case 1:
                getmView().showAddress(false);
                break;
        }
    }

    /**
     * Empties the price cache after the base unbinds, so a later selectAmount finds nothing.
     */
    @Override
    public void unBind() {
        super.unBind();
        if (EmptyUtils.isNotEmpty(amounts)) {
            amounts.clear();
        }
    }
}

/*
 * Drives the order panel's data: init binds the shared OrderParams instance and this object into
 * the layout and registers listeners on the two radio groups. The command fields at the end
 * forward taps to the main activity view when one exists. calculateAmount asks the server for a
 * price list once the route coordinates are set. On success bindOrderAmount picks the entry that
 * matches the checked car type, writes its total into OrderParams and shows it as text. On failure
 * the list is cleared and the fragment is switched to its error state.
 */
package com.quaralix.yxkc.main.frag.zhuanche;

import android.support.annotation.IdRes;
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
import com.quaralix.yxkc.binding.FragMainZhuancheBinding;
import com.quaralix.yxkc.main.assist.amountdetail.AmountDetailActivity;
import com.quaralix.yxkc.main.bean.OrderAmountBean;
import com.quaralix.yxkc.main.bean.OrderAmountParams;
import com.quaralix.yxkc.main.bean.OrderParams;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

public class ZhuanCheViewModel extends BaseViewModel<FragMainZhuancheBinding, ZhuanCheView> {

    /**
     * Last price list from the server, replaced on success and cleared on error; bindOrderAmount
     * reads it, and EmptyUtils treats a null list as empty.
     */
    private List<OrderAmountBean> orderAmounts = new ArrayList<>();

    ZhuanCheViewModel(FragMainZhuancheBinding mBinding, ZhuanCheView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        setmProgressType(1);
        // The layout reads and writes the same OrderParams singleton that every method here uses,
        // so values chosen in the view reach the amount request.
        getmBinding().setOrderParams(OrderParams.getInstance());
        getmBinding().setViewModel(this);
        bindListeners();
    }

    private void bindListeners() {
        getmBinding().timeGroup.setOnCheckedChangeListener((radioGroup, checkId) ->
                onTimeTypeChanged(radioGroup, checkId));
        getmBinding().smallTypeGroup.setOnCheckedChangeListener((radioGroup, checkId) ->
                onSmallTypeChanged(radioGroup, checkId));
    }

    final void onTimeTypeChanged(RadioGroup group, @IdRes int checkId) {
        switch (checkId) {
            case R.id.rb_now://now
                // A set-out time of 0 makes calculateAmount use the current time instead.
                OrderParams.getInstance().setSetOutTimeForShow(0L);
                break;

            case R.id.rb_reservation://reservation
                getmBinding().timeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    final void onSmallTypeChanged(RadioGroup group, @IdRes int checkId) {
        switch (checkId) {
            case R.id.rb_smallType_shuShi://舒适
                // Each button writes its own type code; bindOrderAmount writes the same code again
                // and looks for a price whose type id equals it.
                OrderParams.getInstance().setSmallType(43);
                break;
            case R.id.rb_smallType_haoHua://豪华
                OrderParams.getInstance().setSmallType(37);
                break;
            case R.id.rb_smallType_shangWu://商务
                OrderParams.getInstance().setSmallType(45);
                break;
        }
        // Only picks from the cached list; no new request is sent when the car type changes.
        bindOrderAmount(checkId);
    }

    final void relocate() {
        // Each of these command handlers forwards to the main activity view only when it is
        // non-null; otherwise the tap does nothing.
        if (getmView().getMainActivityView() != null)
            getmView().getMainActivityView().reLoc();
    }

    final void chooseSetOutTime() {
        if (getmView().getMainActivityView() != null)
            getmView().getMainActivityView().chooseSetOutTime();
    }

    final void chooseStart5() {
        if (getmView().getMainActivityView() != null)
            getmView().getMainActivityView().chooseStart();
    }

    final void chooseEnd5() {
        if (getmView().getMainActivityView() != null)
            getmView().getMainActivityView().chooseEnd();
    }

    final void showAmountDetail() {
        // Rebinds the checked type first so the detail screen gets the same entry the panel shows.
        OrderAmountBean bean = bindOrderAmount(getmBinding().smallTypeGroup.getCheckedRadioButtonId());
        if (bean != null) {
            String code = OrderParams.getInstance().getCityCode();
            if (TextUtils.isEmpty(code))
                code = LocationHolder.getInstance().getmLocation().getAdCode();
            AmountDetailActivity.start(getmView().getmActivity(), 1,
                    code, bean);
        } else {
            // Without a matching price a tip is shown and a new request is started, so a later tap
            // can succeed.
            getmView().showTip("暂未获取到价格");
            calculateAmount();
        }
    }

    final void createOrder() {
        if (getmView().getMainActivityView() != null)
            getmView().getMainActivityView().createOrder();
    }


    void calculateAmount() {
        // A zero coordinate counts as unset: if, for example, the end latitude is still 0, nothing
        // is sent and no progress is shown.
        if (OrderParams.getInstance().getStartLatitude() != 0
                && OrderParams.getInstance().getStartLongitude() != 0
                && OrderParams.getInstance().getEndLatitude() != 0
                && OrderParams.getInstance().getEndLongitude() != 0) {
            getmView().showProgress(true, 1);
            // Set-out time falls back to the current time when it is 0, as the "now" button sets
            // it.
            OrderAmountParams params = new OrderAmountParams(OrderParams.getInstance().getSetOutTimeForShow() == 0 ? System.currentTimeMillis() : OrderParams.getInstance().getSetOutTimeForShow(), OrderParams.getInstance().getType(), OrderParams.getInstance().getCityCode(), OrderParams.getInstance().getDistance(), OrderParams.getInstance().getTime());
            add(ApiService.ApiServiceProvider.getInstance().calOrderAmount(params.getParams()), new BaseSubscriber<HttpResponse<List<OrderAmountBean>>, BaseView>(getmView(), false) {
                @Override
                protected void onSuccess(HttpResponse<List<OrderAmountBean>> response) {
                    LogUtils2.i(response.toString());
                    // The new list replaces the old one before binding, so the amount shown always
                    // comes from the latest response.
                    orderAmounts = response.getData();
                    bindOrderAmount(ZhuanCheViewModel.this.getmBinding().smallTypeGroup.getCheckedRadioButtonId());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Clearing stale prices makes showAmountDetail fall back to its tip and retry
                    // rather than open an old price.
                    if (EmptyUtils.isNotEmpty(orderAmounts))
                        orderAmounts.clear();
                    ZhuanCheViewModel.this.getmView().showContent(2);
                }
            });
        }
    }

    /**
     * Returns null when the list is empty or the id is not one of the three type buttons; the
     * binding then gets null as its amount.
     */
    private OrderAmountBean bindOrderAmount(int checkId) {
        OrderAmountBean orderAmount = null;
        if (EmptyUtils.isNotEmpty(orderAmounts)) {
            switch (checkId) {
                case R.id.rb_smallType_shuShi://舒适
                    OrderParams.getInstance().setSmallType(43);
                    // The whole list is scanned, so if several entries share a type id the last
                    // one wins.
                    for (OrderAmountBean bean : orderAmounts)
                        if (bean.getTypeId() == 43)
                            orderAmount = bean;
                    break;
                case R.id.rb_smallType_haoHua://豪华
                    OrderParams.getInstance().setSmallType(37);
                    for (OrderAmountBean bean : orderAmounts)
                        if (bean.getTypeId() == 37)
                            orderAmount = bean;
                    break;
                case R.id.rb_smallType_shangWu://商务
                    OrderParams.getInstance().setSmallType(45);
                    for (OrderAmountBean bean : orderAmounts)
                        if (bean.getTypeId() == 45)
                            orderAmount = bean;
                    break;
            }
        }
        if (orderAmount != null) {
            LogUtils2.i("orderAmount:" + orderAmount.toString());
            OrderParams.getInstance().setAmount(orderAmount.getTotalAmount());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("约 ").append(String.valueOf(orderAmount.getTotalAmount())).append(" 元");
            // For a total of 35.5 the text is "约 35.5 元", length 8; the span covers indices 1 to
            // 7, so the number and the spaces around it are drawn at twice the size while the
            // first and last characters stay normal.
            builder.setSpan(new RelativeSizeSpan(2f), 1, builder.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            getmBinding().amountText.setText(builder);
        }
        getmBinding().setOrderAmount(orderAmount);
        return orderAmount;
    }

    void changeMode(@IntRange(from = 0, to = 9) int mode) {
        // Mode 0 resets the panel: amount cleared, time and address rows shown, amount, button,
        // loading and error hidden. Mode 1 hides only the address row; other modes change nothing
        // here.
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
     * These commands are public fields so the layout, given this object through setViewModel in
     * init, can bind its click targets to them.
     */
    public ReplyCommand relocateCommand = new ReplyCommand<>(() -> relocate());
    public ReplyCommand setOutTimeCommand = new ReplyCommand<>(() -> chooseSetOutTime());
    public ReplyCommand startCommand = new ReplyCommand<>(() -> chooseStart5());
    public ReplyCommand endCommand = new ReplyCommand<>(() -> chooseEnd5());
    public ReplyCommand amountDetailCommand = new ReplyCommand<>(() -> showAmountDetail());
    public ReplyCommand createOrderCommand = new ReplyCommand<>(() -> createOrder());
}

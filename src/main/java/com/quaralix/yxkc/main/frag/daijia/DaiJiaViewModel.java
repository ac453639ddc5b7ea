/*
 * Drives the fare and order panel. init binds the shared OrderParams and this view model into the
 * layout and listens to the time radio group, and the command fields route taps to the main
 * activity view when one is present. calcAmount builds request parameters from OrderParams, sends
 * them to the fare service and caches the returned list. refreshAmountDisplay scans that list for
 * the entry with type id 40 to show and record as the order amount. showAmountDetail reuses the
 * cache and falls back to a new request when nothing matches.
 */
package com.quaralix.yxkc.main.frag.daijia;

import android.support.annotation.IntRange;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.FragMainDaijiaBinding;
import com.quaralix.yxkc.api.ApiService.ApiServiceProvider;
import com.quaralix.yxkc.main.assist.amountdetail.AmountDetailActivity;
import com.quaralix.yxkc.main.bean.OrderAmountBean;
import com.quaralix.yxkc.main.bean.OrderAmountParams;
import com.quaralix.yxkc.main.bean.OrderParams;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.LogUtils2;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

public class DaiJiaViewModel extends BaseViewModel<FragMainDaijiaBinding, DaiJiaView> {
    /**
     * Last fare list from the service: replaced on success and cleared on error and in unBind.
     * EmptyUtils checks also cover a null list from getData.
     */
    private List<OrderAmountBean> orderAmounts = new ArrayList<>();

    /**
     * Public so layout expressions can reach them once setViewModel has bound this object; each
     * lambda calls a method below.
     */
    public ReplyCommand reLocCommand = new ReplyCommand(() -> reLoc());
    public ReplyCommand chooseSetOutTimeCommand = new ReplyCommand(() -> chooseSetOutTime());
    public ReplyCommand chooseStartCommand = new ReplyCommand(() -> chooseStart());
    public ReplyCommand chooseEndCommand = new ReplyCommand(() -> chooseEnd());
    public ReplyCommand amountDetailCommand = new ReplyCommand(() -> showAmountDetail());
    public ReplyCommand createOrderCommand = new ReplyCommand(() -> createOrder());

    DaiJiaViewModel(FragMainDaijiaBinding mBinding, DaiJiaView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        setmProgressType(1);
        // Binds the OrderParams from getInstance, the same object calcAmount and
        // refreshAmountDisplay read and write.
        getmBinding().setOrderParams(OrderParams.getInstance());
        getmBinding().setViewModel(DaiJiaViewModel.this);
        bindCheckedListener();
    }

    private void bindCheckedListener() {
        getmBinding().rgTime.setOnCheckedChangeListener((group, checkedId) -> {
            onRadioChecked(group, checkedId);
        });
    }

    /**
     * 选择时间
     */
    final void onRadioChecked(RadioGroup group, int checkedId) {
        // rb_now sets the display departure time to 0, which calcAmount turns into the current
        // time. rb_reservation only reveals llContent. Other ids do nothing.
        switch (checkedId) {
            case R.id.rb_now:
                OrderParams.getInstance().setSetOutTimeForShow(0);
                break;
            case R.id.rb_reservation:
                getmBinding().llContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 非空判断，点击定位
     */
    final void reLoc() {
        if (null != getmView().getMainActivityView()) {
            getmView().getMainActivityView().reLoc();
        }
    }

    /**
     * 选择出发时间
     */
    final void chooseSetOutTime() {
        if (null != getmView().getMainActivityView()) {
            getmView().getMainActivityView().chooseSetOutTime();
        }
    }

    /**
     * 选择出发地
     */
    final void chooseStart() {
        if (null != getmView().getMainActivityView()) {
            getmView().getMainActivityView().chooseStart();
        }
    }

    /**
     * 选择目的地
     */
    final void chooseEnd() {
        if (null != getmView().getMainActivityView()) {
            getmView().getMainActivityView().chooseEnd();
        }
    }

    /**
     * 显示金额详情
     */
    final void showAmountDetail() {
        // refreshAmountDisplay rescans the cache and rewrites the binding, so this also refreshes
        // the shown fare. With a match, the detail screen gets the OrderParams city code, or the
        // located area code when that is empty.
        OrderAmountBean orderAmount = refreshAmountDisplay();
        if (null != orderAmount) {
            String cityCode = OrderParams.getInstance().getCityCode();
            String adCode = TextUtils.isEmpty(cityCode)
                    ? LocationHolder.getInstance().getmLocation().getAdCode() : cityCode;
            AmountDetailActivity.start(getmView().getmActivity(), 2,
                    adCode, orderAmount);
        } else {
            // With no matching fare the user sees a tip and a fresh request is sent; this tap does
            // not wait for it.
            getmView().showTip("暂未获取到价格");

            //重新获取价格
            calcAmount();
        }
    }

    /**
     * 创建订单
     */
    final void createOrder() {
        if (null != getmView().getMainActivityView()) {
            getmView().getMainActivityView().createOrder();
        }
    }

    /**
     * 获取价格
     */
    void calcAmount() {
        // A start or end coordinate equal to 0 counts as not yet chosen, so no request and no
        // progress are shown. For example, if the end latitude is still 0, the method returns at
        // once.
        if(OrderParams.getInstance().getStartLatitude() == 0
                || OrderParams.getInstance().getStartLongitude() == 0
                || OrderParams.getInstance().getEndLatitude() == 0
                || OrderParams.getInstance().getEndLongitude() == 0) return;
        getmView().showProgress(true, 1);

        // A display departure time of 0 means "now", so System.currentTimeMillis() is sent in its
        // place; any other value is sent unchanged.
        OrderAmountParams params = new OrderAmountParams(OrderParams.getInstance().getSetOutTimeForShow()
                == 0 ? System.currentTimeMillis() : OrderParams.getInstance().getSetOutTimeForShow()
                , OrderParams.getInstance().getType(), OrderParams.getInstance().getCityCode()
                , OrderParams.getInstance().getDistance(), OrderParams.getInstance().getTime());
        add(ApiServiceProvider.getInstance().calOrderAmount(params.getParams()), new
                BaseSubscriber<HttpResponse<List<OrderAmountBean>>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<List<OrderAmountBean>> response) {
                        LogUtils2.i(response.toString());
                        // The cache is replaced whole before redrawing. If the new list has no
                        // type-40 entry, the bound amount becomes null while tvAmount keeps its
                        // old text.
                        orderAmounts = response.getData();
                        refreshAmountDisplay();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Emptying the cache makes a later showAmountDetail find no fare and
                        // request again, and status 2 switches the view to the error panel.
                        if (EmptyUtils.isNotEmpty(orderAmounts)) {
                            orderAmounts.clear();
                        }
                        DaiJiaViewModel.this.getmView().showContent(2);
                    }
                });
    }

    private OrderAmountBean refreshAmountDisplay() {
        OrderAmountBean amountBean = null;
        // pdFlag and smallType are reset on every call, even when no fare matches. If several
        // entries have type id 40, the last one wins.
        OrderParams.getInstance().setPdFlag(0);
        OrderParams.getInstance().setSmallType(40);
        if (EmptyUtils.isNotEmpty(orderAmounts)) {
            for (OrderAmountBean bean : orderAmounts) {
                if (bean.getTypeId() == 40) {
                    amountBean = bean;
                }
            }
        }

        if (null != amountBean) {
            OrderParams.getInstance().setAmount(amountBean.getTotalAmount());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String amount = String.valueOf(amountBean.getTotalAmount());
            builder.append("约 ").append(amount).append(" 元");
            // For a total that prints as 35.0, the text is "约 35.0 元", eight characters long. The
            // span runs from index 1 to 7 and doubles the size of the space, the number and the
            // space after it, leaving 约 and 元 at normal size.
            builder.setSpan(new RelativeSizeSpan(2f), 1, builder.length() - 1, Spanned
                    .SPAN_INCLUSIVE_INCLUSIVE);
            getmBinding().tvAmount.setText(builder);
        }
        // Set even when null, so the layout drops a fare left over from an earlier result.
        getmBinding().setOrderAmount(amountBean);
        return amountBean;
    }

    void onModeChanged(@IntRange(from = 0, to = 9) int mode) {
        // Mode 0 clears the bound fare, shows the time and address rows, and hides the order
        // buttons and both placeholders. Mode 1 hides only the address row. Modes 2 to 9 change
        // nothing here.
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

    @Override
    public void unBind() {
        super.unBind();
        // The cached fares are emptied after the base unbinding, so no list outlives the binding.
        if (EmptyUtils.isNotEmpty(orderAmounts)) {
            orderAmounts.clear();
        }
    }
}

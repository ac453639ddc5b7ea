/*
 * Drives the rent-car order form: it wires the form's widgets and commands to the shared
 * OrderParams singleton, asks the server for fare estimates and shows the matching one. Button
 * commands set up in the constructor either forward to the main activity view, when one is
 * present, or handle the form locally. The by-meter checkbox and the add-amount picker both write
 * to OrderParams and cancel each other out. requestAmounts fills the orderAmounts list.
 * updateOrderAmount then picks the entry with type id 42 from it, stores its total in OrderParams
 * and renders it. Both showAmountDetail and the success callback call updateOrderAmount, so the
 * list is the state they share.
 */
package com.quaralix.yxkc.main.frag.chuzuche;

import android.support.annotation.IntRange;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.FragMainChuzucheBinding;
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
import com.zalnonix.utils.LogUtils2;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

public class RentCarViewModel extends BaseViewModel<FragMainChuzucheBinding, ChuZuCheView> {
    /**
     * Upper bound, in whole units, of the extra amount the picker offers; the picker's lower bound
     * is 0.
     */
    private final int addAmountMax = 20;

    public ReplyCommand reLocCommand;
    public ReplyCommand startCommand;
    public ReplyCommand endCommand;
    public ReplyCommand setOutTimeCommand;
    public ReplyCommand amountDetailCommand;
    public ReplyCommand createOrderCommand;
    public ReplyCommand addAmountCommand;
    public ReplyCommand addAmountToggleCommand;

    /**
     * Holds the latest fare estimates from calOrderAmount. It is replaced on success, and cleared
     * on error and in unBind.
     */
    private List<OrderAmountBean> orderAmounts = new ArrayList<>();

    /**
     * Each command wraps a lambda that calls an instance method, so a bound click runs that method
     * on this view model.
     */
    RentCarViewModel(FragMainChuzucheBinding mBinding, ChuZuCheView mView) {
        super(mBinding, mView);

        reLocCommand = new ReplyCommand(() -> reLocate());

        setOutTimeCommand = new ReplyCommand(() -> chooseSetOutTime());

        startCommand = new ReplyCommand(() -> chooseStart());

        endCommand = new ReplyCommand(() -> chooseEnd());

        amountDetailCommand = new ReplyCommand(() -> showAmountDetail());

        createOrderCommand = new ReplyCommand(() -> createOrder());

        addAmountToggleCommand = new ReplyCommand(() -> toggleAddAmount());

        addAmountCommand = new ReplyCommand(() -> onAddAmountClick());

    }

    @Override
    protected void init() {
        // The argument 1 matches the type passed to showProgress in requestAmounts.
        setmProgressType(1);

        // The layout is bound to the OrderParams singleton itself, so every setter called on it in
        // this class writes to the same object the form is bound to.
        getmBinding().setOrderParams(OrderParams.getInstance());

        getmBinding().setViewModel(this);

        bindListeners();
    }

    private void bindListeners() {

        getmBinding().rgTime.setOnCheckedChangeListener(
                (group, checkedId) -> onOrderTypeChanged(group, checkedId));

        getmBinding().cbByMeter.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onByMeterChanged(buttonView, isChecked));
    }

    /**
     * Choosing "now" resets the set-out time to 0, which requestAmounts reads as the current time.
     * Choosing a reservation only reveals the time row. Any other id is ignored.
     */
    void onOrderTypeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_now:
                OrderParams.getInstance().setSetOutTimeForShow(0);
                break;
            case R.id.rb_reservation:
                getmBinding().llTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Checking by-meter sets the by-meter flag to 1 and zeroes any extra amount. Unchecking only
     * sets the flag to 0, so an amount chosen later survives.
     */
    static void onByMeterChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            OrderParams.getInstance().setByMeter(1);
            if (OrderParams.getInstance().getAddAmount() > 0) {
                OrderParams.getInstance().setAddAmount(0);
            }
        } else {
            OrderParams.getInstance().setByMeter(0);
        }
    }

    /**
     * The four navigation commands below do nothing when the main activity view is null.
     */
    void reLocate() {
        if (getmView().getMainActivityView() != null) {
            getmView().getMainActivityView().reLoc();
        }
    }

    void chooseSetOutTime() {
        if (getmView().getMainActivityView() != null) {
            getmView().getMainActivityView().chooseSetOutTime();
        }
    }

    void chooseStart() {
        if (getmView().getMainActivityView() != null) {
            getmView().getMainActivityView().chooseStart();
        }
    }

    void chooseEnd() {
        if (getmView().getMainActivityView() != null) {
            getmView().getMainActivityView().chooseEnd();
        }
    }

    /**
     * When no estimate with type id 42 is cached, it shows a tip and starts a new request instead.
     * The user has to tap again once the estimate arrives. The city code falls back to the current
     * location's ad code when OrderParams has none.
     */
    void showAmountDetail() {
        OrderAmountBean data = updateOrderAmount();
        if (data != null) {
            String cityCode = OrderParams.getInstance().getCityCode();
            if (TextUtils.isEmpty(cityCode)) {
                cityCode = LocationHolder.getInstance().getmLocation().getAdCode();
            }
            AmountDetailActivity.start(getmView().getmActivity(), 3, cityCode, data);
        } else {
            getmView().showTip("暂未获取到价格");
            requestAmounts();
        }
    }

    void createOrder() {
        if (getmView().getMainActivityView() != null) {
            getmView().getMainActivityView().createOrder();
        }
    }

    /**
     * Toggling the checkbox fires the listener set in bindListeners, so onByMeterChanged updates
     * OrderParams as if the user had tapped it.
     */
    void toggleAddAmount() {
        getmBinding().cbByMeter.toggle();
    }

    void onAddAmountClick() {
        showAddAmountPicker(addAmountMax);
    }

    private void showAddAmountPicker(int max) {
        NumberPickerDialog picker = new NumberPickerDialog(getmView().getmActivity());
        // Offers values from 0 to max in steps of 1, starting at the current extra amount
        // truncated to an int.
        picker.show(0, max, 1,
                (int) OrderParams.getInstance().getAddAmount(),
                "", "元",
                new NumberPicker.OnNumberPickedListener() {
                    @Override
                    public void onNumberPicked(int index, Number item) {
                        OrderParams.getInstance().setAddAmount(item.intValue());
                        // Picking an amount unchecks by-meter, which sets the by-meter flag to 0
                        // through the checkbox listener.
                        getmBinding().cbByMeter.setChecked(false);
                    }
                });
    }

    void requestAmounts() {
        // A zero in any start or end coordinate counts as unset. The method then returns before
        // showing progress or sending a request.
        if (OrderParams.getInstance().getStartLatitude() == 0
                || OrderParams.getInstance().getStartLongitude() == 0
                || OrderParams.getInstance().getEndLatitude() == 0
                || OrderParams.getInstance().getEndLongitude() == 0) {
            return;
        }
        getmView().showProgress(true, 1);
        // A set-out time of 0 is replaced by System.currentTimeMillis(), so an immediate order is
        // priced at the moment of the request.
        OrderAmountParams params = new OrderAmountParams(
                OrderParams.getInstance().getSetOutTimeForShow() == 0 ?
                        System.currentTimeMillis() : OrderParams.getInstance().getSetOutTimeForShow(),
                OrderParams.getInstance().getType(),
                OrderParams.getInstance().getCityCode(),
                OrderParams.getInstance().getDistance(),
                OrderParams.getInstance().getTime());
        add(ApiService.ApiServiceProvider.getInstance().calOrderAmount(params.getParams()),
                new BaseSubscriber<HttpResponse<List<OrderAmountBean>>, BaseView>(getmView(), false) {
            @Override
            protected void onSuccess(HttpResponse<List<OrderAmountBean>> response) {
                LogUtils2.i(response.toString());
                // The list is replaced by whatever the server returned, possibly null.
                // updateOrderAmount checks it with EmptyUtils before looping.
                orderAmounts = response.getData();
                updateOrderAmount();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing the list makes a later updateOrderAmount find no match, so no stale
                // price is shown.
                if (EmptyUtils.isNotEmpty(orderAmounts)) {
                    orderAmounts.clear();
                }
                RentCarViewModel.this.getmView().showContent(2);
            }
        });
    }

    /**
     * Every call resets pdFlag to 0 and smallType to 42 before searching. The loop does not break,
     * so when several entries have type id 42 the last one wins.
     */
    private OrderAmountBean updateOrderAmount() {
        OrderParams.getInstance().setPdFlag(0);
        OrderParams.getInstance().setSmallType(42);
        OrderAmountBean bean = null;
        if (EmptyUtils.isNotEmpty(orderAmounts)) {
            for (OrderAmountBean amountBean : orderAmounts) {
                if (amountBean.getTypeId() == 42) {
                    bean = amountBean;
                }
            }
        }
        if (bean != null) {
            OrderParams.getInstance().setAmount(bean.getTotalAmount());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("约 ").append(String.valueOf(bean.getTotalAmount())).append(" 元");
            // The span runs from index 1 to length - 1. For a total of 25.5 the text "约 25.5 元"
            // has length 9, so indices 1 to 8, " 25.5 ", are drawn at twice the size.
            builder.setSpan(new RelativeSizeSpan(2f), 1, builder.length() - 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            getmBinding().tvAmount.setText(builder);
        }

        // When no bean matches, the binding gets null but tvAmount keeps its previous text.
        getmBinding().setOrderAmount(bean);
        return bean;
    }

    /**
     * 切换界面状态：0 重置价格与各视图，1 隐藏地址
     *
     * @param viewState 状态值
     */
    void setViewState(@IntRange(from = 0, to = 9) int viewState) {
        // Values 2 to 9 are allowed by the annotation, but they fall through the switch and change
        // nothing.
        switch (viewState) {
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
        // The list is cleared after the base class unbinds, so no cached estimate outlives the
        // binding.
        if (EmptyUtils.isNotEmpty(orderAmounts)) {
            orderAmounts.clear();
        }
    }
}

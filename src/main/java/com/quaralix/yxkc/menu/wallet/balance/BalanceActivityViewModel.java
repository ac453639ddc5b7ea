/*
 * Runs the balance top-up screen. init binds this model, registers a receiver for the WeChat pay
 * result, loads the balance, labels the options and attaches the radio listeners. The chosen sum
 * lives in amount. It is set by one of two rows of preset buttons or by the custom input, and
 * choosing one clears the others. payType holds 1 for Alipay or 2 for WeChat. recharge checks
 * amount and asks for confirmation, then confirmRecharge starts the payment on the chosen channel.
 * A successful Alipay callback or a WeChat result code of 0 reloads the balance, and unBind
 * unregisters the receiver.
 */
package com.quaralix.yxkc.menu.wallet.balance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.BalanceBinding;
import com.quaralix.yxkc.menu.bean.YEAmount;
import com.quaralix.yxkc.thirdparty.alipay.AlipayHelper;
import com.quaralix.yxkc.thirdparty.alipay.PayCallback;
import com.quaralix.yxkc.wxapi.WxPayHelper;
import com.quaralix.yxkc.wxapi.WXRequestPayInfo;
import com.flyco.dialog.widget.MaterialDialog;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: ${余额充值}
 */
public class BalanceActivityViewModel
        extends BaseViewModel<BalanceBinding, BalanceView> {

    public BalanceActivityViewModel(BalanceBinding binding, BalanceView balanceView) {
        super(binding, balanceView);
    }

    @Override
    protected void init() {
        // Set first so the layout's commands reach this model.
        getmBinding().setViewModel(this);
        // 监听微信支付结果
        registerWXPayResultReceiver();
        // 加载余额
        loadBalance();
        // 初始化RG
        initAmountTexts();
        // 添加监听
        bindRadioListeners();
    }

    // 充值金额选择
    private Integer[] presetAmounts = new Integer[]{50, 100, 300, 500, 1000, 3000};
    // 充值金额
    private int amount;
    private final int firstOption = 1;
    private final int secondOption = 2;
    // 支付方式
    private int payType = 1;

    /**
     * 充值金额字段
     */
    private void initAmountTexts() {
        // 支付方式文字 + 图片
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("1   支付宝");
        // The pattern finds only the leading 1, once, so the loop sets one ImageSpan over index 0
        // to 1. That digit is drawn as the Alipay icon, and the spaces after it separate the icon
        // from the text.
        Matcher matcher = Pattern.compile("1").matcher("1   支付宝");
        while (matcher.find()) {
            stringBuilder.setSpan(
                    new ImageSpan(getmView().getmActivity(), R.drawable.ic_pay_ali),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getmBinding().alipayOption.setText(stringBuilder);
        }
        SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder("2    微信支付");
        // The same approach for WeChat: the single 2 at index 0 is drawn as the WeChat icon.
        Matcher matcher1 = Pattern.compile("2").matcher("2    微信支付");
        while (matcher1.find()) {
            stringBuilder1.setSpan(
                    new ImageSpan(getmView().getmActivity(), R.drawable.ic_pay_wx),
                    matcher1.start(),
                    matcher1.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getmBinding().wechatOption.setText(stringBuilder1);
        }
        // 金额文字
        getmBinding().chargeOption1.setText(String.valueOf(presetAmounts[0]));
        // Row one shows presets 0 to 2 (50, 100, 300) and row two shows presets 3 to 5 (500, 1000,
        // 3000); the checked-change handlers use the same indexes.
        getmBinding().chargeOption2.setText(String.valueOf(presetAmounts[1]));
        getmBinding().chargeOption3.setText(String.valueOf(presetAmounts[2]));
        getmBinding().chargeOption4.setText(String.valueOf(presetAmounts[3]));
        getmBinding().chargeOption5.setText(String.valueOf(presetAmounts[4]));
        getmBinding().chargeOption6.setText(String.valueOf(presetAmounts[5]));
    }

    /**
     * 绑定单选框事件
     */
    private void bindRadioListeners() {
        // 第一行充值金额
        getmBinding().amountGroup1.setOnCheckedChangeListener(this::onAmountChecked);
        // 第二行充值金额
        getmBinding().amountGroup2.setOnCheckedChangeListener(this::onSecondAmountChecked);
        // 充值类型
        getmBinding().payChannelGroup.setOnCheckedChangeListener(this::onPayTypeChecked);
    }

    final void onAmountChecked(RadioGroup group, int checkedId) {
        try {
            // Looks up this row's checked button rather than trusting checkedId alone. When no
            // button in this row is checked, for example after the second row cleared it, the
            // lookup gives null or an unchecked button and nothing changes. This way, clearing one
            // row does not overwrite amount or wipe the other row.
            AppCompatRadioButton button1 = (AppCompatRadioButton) getmView().getmActivity().findViewById(getmBinding().amountGroup1.getCheckedRadioButtonId());
            if (button1 != null && button1.isChecked()) {
                // An id outside cb_1 to cb_3 leaves amount unchanged.
                switch (checkedId) {
                    case R.id.cb_1:
                        amount = presetAmounts[0];
                        break;
                    case R.id.cb_2:
                        amount = presetAmounts[1];
                        break;
                    case R.id.cb_3:
                        amount = presetAmounts[2];
                        break;
                }
                // 清除第二行的选择状态
                clearSecondAmountSelection();
                // 是否有自定义金额，有自定义金额，要清空
                if (!TextUtils.isEmpty(getmBinding().customAmountInput.getText())) {
                    // Emptying the field keeps the preset, because customAmountCommand ignores
                    // empty text.
                    getmBinding().customAmountInput.setText("");
                }
            }

        } catch (Exception e) {
            // Any exception, such as a view that is not an AppCompatRadioButton, is printed, and
            // the click leaves amount as it was.
            e.printStackTrace();
        }
    }

    final void onSecondAmountChecked(RadioGroup group, int checkedId) {
        try {
            // Works like onAmountChecked for the second row: cb_4 to cb_6 map to presets 3 to 5,
            // and it clears the first row instead.
            AppCompatRadioButton button2 = (AppCompatRadioButton) getmView().getmActivity().findViewById(getmBinding().amountGroup2.getCheckedRadioButtonId());
            if (button2 != null && button2.isChecked()) {
                switch (checkedId) {
                    case R.id.cb_4:
                        amount = presetAmounts[3];
                        break;
                    case R.id.cb_5:
                        amount = presetAmounts[4];
                        break;
                    case R.id.cb_6:
                        amount = presetAmounts[5];
                        break;
                }
                // 清除第一行的选择状态
                clearFirstAmountSelection();
                // 是否有自定义金额，有自定义金额，要清空
                if (!TextUtils.isEmpty(getmBinding().customAmountInput.getText())) {
                    getmBinding().customAmountInput.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void onPayTypeChecked(RadioGroup group, int checkedId) {
        // payType starts at 1, so Alipay is used until the WeChat button is checked; other ids
        // leave it unchanged.
        switch (checkedId) {
            case R.id.rb_ali:
                payType = 1;
                break;

            case R.id.rb_wx:
                payType = 2;
                break;
        }
    }

    private void clearFirstAmountSelection() {
        // Finds the checked button through the activity by its id; when nothing is checked the
        // lookup returns null and nothing is unchecked.
        AppCompatRadioButton oldAmountView = (AppCompatRadioButton) getmView().getmActivity().findViewById(getmBinding().amountGroup1.getCheckedRadioButtonId());
        if (oldAmountView != null) {
            oldAmountView.setChecked(false);
        }
    }

    private void clearSecondAmountSelection() {
        AppCompatRadioButton oldAmountView = (AppCompatRadioButton) getmView().getmActivity().findViewById(getmBinding().amountGroup2.getCheckedRadioButtonId());
        if (oldAmountView != null) {
            oldAmountView.setChecked(false);
        }
    }

    // 自定义充值金额
    public ReplyCommand<String> customAmountCommand = new ReplyCommand<>(s -> {
        // Empty text returns early and leaves amount as it was, for example a preset picked from
        // the rows.
        if (TextUtils.isEmpty(s)) return;
        setCustomAmount((String) s);
    });
    // 使用自定义金额，并清除已选中的金额
    void setCustomAmount(String s) {
        try {
            // Example: 200 sets amount to 200 and unchecks both rows, while 0 or -5 change
            // nothing. Text such as abc, or a value beyond the int range, throws
            // NumberFormatException, which is printed and ignored.
            int customAmount = Integer.valueOf(s);
            if (customAmount > 0) {
                amount = customAmount;
                clearFirstAmountSelection();
                clearSecondAmountSelection();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 充值
     */
    public ReplyCommand rechargeCommand = new ReplyCommand<>(this::recharge);

    final void recharge() {
        LogUtils2.i(payType);
        LogUtils2.i(amount);
        // Accepted amounts are at least 50 and a multiple of 10. For example, 120 opens the
        // dialog, while 45 or 55 match neither branch and nothing is shown.
        if (amount <= 0) {
            getmView().showTip("请选择充值金额");
        } else if (amount >= 50 && amount % 10 == 0) {
            final MaterialDialog dialog = new MaterialDialog(getmView().getmActivity());
            // The dialog is not cancelable, so it closes only through its two buttons: the left
            // one dismisses it, and the right one hands the dialog to confirmRecharge.
            dialog.setCancelable(false);
            dialog.isTitleShow(false)
                    .content("是否确认充值？（金额：￥ " + amount + " ）")
                    .btnText("取消", "确定")
                    .show();
            dialog.setOnBtnClickL(dialog::dismiss, () -> confirmRecharge(dialog));
        }
    }

    /**
     * 确认充值
     */
    void confirmRecharge(MaterialDialog dialog) {
        // The dialog is dismissed before the request starts; a payType other than 1 or 2 sends no
        // request.
        dialog.dismiss();
        switch (payType) {
            case 1:
                // The Alipay request goes through BaseSubscriber with the view, and the msg field
                // of its response is what payV2 receives to start Alipay.
                add(ApiService.ApiServiceProvider.getInstance().rechargeByAli(amount), new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        LogUtils2.i(response.toString());
                        // 调起支付宝
                        AlipayHelper helper = new AlipayHelper(BalanceActivityViewModel.this.getmView().getmActivity());
                        helper.payV2(response.getMsg(), new PayCallback() {
                            @Override
                            public void paySuccess() {
                                // Only a successful payment reloads the balance; payFailure does
                                // nothing, so the screen keeps the old figure.
                                BalanceActivityViewModel.this.loadBalance();
                            }

                            @Override
                            public void payFailure(String errCode, String errMsg) {

                            }
                        });
                    }
                });

                break;

            case 2:
                // For WeChat, the raw string is parsed with fastjson, and only status "OK" (any
                // case) goes on to WxPayHelper. The pay result arrives later through
                // WXPayResultReceiver, not here.
                addSubscription(ApiService.ApiServiceProvider.getInstance().rechargeByWX(amount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed WeChat request is logged and shown as a tip; onCompleted needs
                        // no action.
                        LogUtils2.i(e.toString());
                        getmView().showTip("微信支付发生错误");
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtils2.i(s);
                        WXRequestPayInfo wxInfo = JSON.parseObject(s, WXRequestPayInfo.class);
                        // Example: a status of FAIL shows the server's msg, and a null parse
                        // result shows the generic error tip.
                        if (wxInfo == null || (!"OK".equalsIgnoreCase(wxInfo.getStatus()))) {
                            getmView().showTip(wxInfo == null ? "微信支付发生错误" : wxInfo.getMsg());
                            return;
                        }
                        LogUtils2.i(wxInfo.toString());
                        WxPayHelper wh = new WxPayHelper(getmView().getmActivity());
                        // Only the data part of the parsed reply goes to WxPayHelper.
                        wh.pay(wxInfo.getData());
                    }
                }));
                break;
        }
    }

    /**
     * 加载余额
     */
    private void loadBalance() {
        // Called from init, after an Alipay paySuccess and after a WeChat result code of 0; no
        // failure handler is added here.
        add(ApiService.ApiServiceProvider.getInstance().yEAmount(), new BaseSubscriber<HttpResponse<YEAmount>, BaseView>(false) {
            @Override
            protected void onSuccess(HttpResponse<YEAmount> response) {
                BalanceActivityViewModel.this.getmBinding().balanceText.setText(response.getData().getYe());
            }
        });
    }

    /**
     * 充值成功监听
     */
    private WXPayResultReceiver payResultReceiver;

    /**
     * The receiver is registered on the activity with the action WXPayEntryActivity broadcasts,
     * and is removed in unBind.
     */
    public void registerWXPayResultReceiver() {
        payResultReceiver = new WXPayResultReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Priority only orders the receivers of an ordered broadcast.
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction("ACTION_ORDER_PAY_WX");
        // Context.RECEIVER_NOT_EXPORTED exists from API 33, so older releases use the two-argument
        // call; on newer releases the flag keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getmView().getmActivity().registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getmView().getmActivity().registerReceiver(payResultReceiver, intentFilter);
        }
    }

    /**
     * 微信支付结果广播
     */
    public class WXPayResultReceiver
            extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_ORDER_PAY_WX".equals(intent.getAction())) {
                // A missing result extra defaults to 2.
                int errorCode = intent.getIntExtra("KEY_WX_PAY_RESULT_CODE", 2);
                payRusultByWX(errorCode);
            }
        }
    }

    /**
     * 微信支付结果
     */
    public void payRusultByWX(int errorCode) {
        LogUtils2.i("payRusultByWX:" + errorCode);
        // Code 0 shows success and reloads the balance, -2 shows a user cancel and -1 shows an
        // error. Any other code, such as the missing-extra default of 2, gives the unknown tip.
        switch (errorCode) {
            case 0:
                getmView().showTip("支付成功");
                loadBalance();
                break;
            case -2:
                getmView().showTip("用户取消微信支付");
                break;
            case -1:
                getmView().showTip("微信支付发生错误");
                break;
            default:
                getmView().showTip("微信支付：未知信息");
                break;
        }
    }

    @Override
    public void unBind() {
        super.unBind();
        // The null check and the reset mean that a second unBind, or one without init, skips
        // unregisterReceiver, which throws for a receiver that is not registered.
        if (payResultReceiver != null) {
            getmView().getmActivity().unregisterReceiver(payResultReceiver);
            payResultReceiver = null;
        }
    }
}

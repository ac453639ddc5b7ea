/*
 * Lets the user pick a payment channel for an order. The three options report the fixed codes 1, 4
 * and 3 to PayChannelCallback. setOrderPayBean computes the amount still due, fills in the styled
 * text and hides the first two options when nothing is due. Set the callback before
 * setOrderPayBean so that a zero amount can pick code 3 right away. Every method here uses the
 * binding without a null check, so each one needs onCreateView to have run.
 */
package com.quaralix.yxkc.main.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.DialogOrderPayChannelBinding;
import com.quaralix.yxkc.main.bean.OrderPayBean;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zalnonix.ui.listener.ViewClickListener;
import com.zalnonix.utils.ResourceUtils;

import android.databinding.DataBindingUtil;

import java.math.BigDecimal;

public class OrderPayChannelDialog extends BaseDialog<OrderPayChannelDialog> {

    private PayChannelCallback callback;
    private DialogOrderPayChannelBinding binding;

    public OrderPayChannelDialog setPayChannelCallback(PayChannelCallback callback) {
        this.callback = callback;
        return this;
    }

    public OrderPayChannelDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_order_pay_channel, null, false);
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        binding.stvPayAli.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (callback != null)
                    callback.payChannel(1);
            }
        });
        binding.stvPayWx.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (callback != null)
                    callback.payChannel(4);
            }
        });
        binding.stvPayYue.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (callback != null)
                    callback.payChannel(3);
            }
        });
    }

    /**
     * Turns the three options on or off together, for example while a payment is in progress.
     */
    public void clickablePayBtn(boolean enabled) {
        binding.stvPayAli.setClickable(enabled); // 设置是否可点击，false：点击无响应
        binding.stvPayWx.setClickable(enabled);
        binding.stvPayYue.setClickable(enabled);
    }

    public OrderPayChannelDialog setOrderPayBean(OrderPayBean payBean) {
        // The amount due is the real pay minus the coupon, rounded half up to two decimals. For
        // example, 12.3 minus 2 gives 10.3. A coupon larger than the price makes the result
        // negative, and the next check clamps it to 0.
        double realPay = new BigDecimal(payBean.getRealPay()).subtract(new BigDecimal(payBean.getCouponAmount())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // When the amount is zero or less, code 3 goes to the callback at once and all options are
        // locked. Both steps happen only if a callback is already set. The toast and the hidden
        // options apply either way.
        if (realPay <= 0) {
            realPay = 0;
            if (callback != null) {
                callback.payChannel(3); // 默认为余额支付
                clickablePayBtn(false);
            }
            com.blankj.utilcode.util.ToastUtils.showLong("您所需支付价格为0元，请用余额支付");
            binding.stvPayAli.setVisibility(View.GONE);
            binding.stvPayWx.setVisibility(View.GONE);
        } else {
            binding.stvPayAli.setVisibility(View.VISIBLE);
            binding.stvPayWx.setVisibility(View.VISIBLE);
        }
        // Offset 5 is the length of the label "待付金额：", so the spans cover just the number. For
        // example, "10.3" is styled over the range 5 to 9.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("待付金额：").append(String.valueOf(realPay));
        style.setSpan(new RelativeSizeSpan(1.5f), 5, 5 + String.valueOf(realPay).length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.colorAccent)), 5, 5 + String.valueOf(realPay).length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);

        // The coupon spans end at length minus 1, which styles the amount but not the trailing
        // "元". For example, "2.0" covers the three characters just before it.
        if (payBean.getCouponAmount() > 0) {
            style.append("，已抵扣优惠券 ").append(String.valueOf(payBean.getCouponAmount())).append("元");
            style.setSpan(new RelativeSizeSpan(1.5f), style.length() - 1 - String.valueOf(payBean.getCouponAmount()).length(), style.length() - 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.colorAccent)), style.length() - 1 - String.valueOf(payBean.getCouponAmount()).length(), style.length() - 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        }

        binding.tvPayInfo.setText(style);

        binding.tvOrderNo.setText("[订单号：" + payBean.getNo() + "]");
        // The order number line is filled first and then hidden if the number is empty, so an
        // empty number never shows bare brackets.
        if (EmptyUtils.isEmpty(payBean.getNo())) {
            binding.tvOrderNo.setVisibility(View.GONE);
        } else {
            binding.tvOrderNo.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public interface PayChannelCallback {
        void payChannel(int payMode);
    }
}

/*
 * Shows an order's amount and number from an OrderPayBean. A single confirm action runs the
 * optional callback and then closes the dialog. The binding is used without null checks, so both
 * setUiBeforShow and setPayBean need the view to be inflated first.
 */
package com.quaralix.yxkc.main.dialog;

import android.content.Context;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.DialogOrderDaifuBinding;
import com.quaralix.yxkc.main.bean.OrderPayBean;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zalnonix.ui.listener.ViewClickListener;

import android.databinding.DataBindingUtil;

public class OrderDaifuDialog extends BaseDialog<OrderDaifuDialog> {
    private DialogOrderDaifuBinding binding;
    private DaifuConfirmCallback callback;

    public OrderDaifuDialog(Context context) {
        super(context);
    }

    public void setDaiFuCallback(DaifuConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_order_daifu, null, false);
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        // The binding must already exist when this runs, because it is dereferenced directly.
        binding.tvConfirm.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (callback != null)
                    callback.confirm();
                // The dialog closes after the tap even when no callback has been set.
                dismiss();
            }
        });
    }

    /**
     * A null bean leaves the fields unchanged. The amount is shown with the unit "元" appended to
     * getRealPay as it is.
     */
    public void setPayBean(OrderPayBean payBean) {
        if (payBean != null) {
            binding.tvOrderAmount.setText(payBean.getRealPay() + "元");
            binding.tvOrderNo.setText(payBean.getNo());
        }
    }

    public interface DaifuConfirmCallback {
        void confirm();
    }
}

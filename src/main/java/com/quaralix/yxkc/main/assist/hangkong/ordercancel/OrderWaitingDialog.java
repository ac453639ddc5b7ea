/*
 * Shows a non-cancelable waiting dialog for one order and lets the user cancel that order. The
 * constructor inflates the layout and builds an AlertDialog plus an OrderWaitingPresenter that
 * wires the cancel button. show stores the callback that the presenter calls with the order id
 * after a successful cancel request, after which the presenter calls dismiss. dismiss unbinds the
 * presenter and drops the binding, and when it also clears the dialog, a later show rebuilds
 * dialog, binding and presenter.
 */
package com.quaralix.yxkc.main.assist.hangkong.ordercancel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.DialogOrderWaitingBinding;

public class OrderWaitingDialog implements OrderWaitingView {


    /**
     * Receives the id of the order whose cancel request succeeded.
     */
    public interface OrderCanceledCallback {
        void onOrderCanceled(int orderId);
    }

    private AlertDialog dialog;
    private Activity activity;
    private OrderCanceledCallback orderCanceledCallback;

    private DialogOrderWaitingBinding binding;
    private OrderWaitingPresenter presenter;

    private int orderId;

    public OrderWaitingDialog(Activity activity, int orderId) {
        this.activity = activity;
        this.orderId = orderId;

        createDialog();
    }

    private void createDialog() {
        // Reused only while still held; dismiss sets it to null, so a rebuild after dismiss
        // inflates a fresh layout.
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_order_waiting, null, false);
        }
        if (binding != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Not cancelable, so back presses and outside taps leave it open; it closes through
            // dismiss.
            builder.setCancelable(false).setView(binding.getRoot());
            dialog = builder.create();
            // Each build gets a new presenter tied to the current binding; init attaches the
            // cancel click handler.
            presenter = new OrderWaitingPresenter(binding, this);
            presenter.init();
        }
    }


    @Override
    public void showContent(int state) {

    }

    @Override
    public void showTip(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void showProgress(boolean show, int stringRes) {

    }

    @Override
    public void errorRefresh(View view) {

    }

    @Override
    public void noAuth() {

    }

    @Override
    public void onNetChange(boolean isNetConnected) {
        if (!isNetConnected) {
            ToastUtils.showLong("请检查网络是否连接");
        }
    }

    @Override
    public Context getContext() {
        // Falls back to the top activity when none is held, and stores it, so show and dismiss
        // then check that activity.
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        return activity;
    }

    @Override
    public int getOrderId() {
        return orderId;
    }

    @Override
    public OrderCanceledCallback getOrderCanceledCallback() {
        return orderCanceledCallback;
    }

    @Override
    public void show(OrderCanceledCallback orderCanceledCallback) {
        this.orderCanceledCallback = orderCanceledCallback;

        if (dialog == null) {
            createDialog();
        }
        // Shows only while the activity is alive, since showing a dialog on a finishing or
        // destroyed activity can throw a BadTokenException.
        if (dialog != null && !dialog.isShowing() && activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void dismiss() {
        if (presenter != null) {
            presenter.unBind();
        }
        binding = null;
        // If the dialog is not showing or the activity is gone, the dialog field stays set, so a
        // later show reuses it without building a new presenter.
        if (dialog != null && dialog.isShowing() && activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}

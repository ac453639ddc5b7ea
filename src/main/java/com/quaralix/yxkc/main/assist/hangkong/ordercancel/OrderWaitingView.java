/*
 * Contract OrderWaitingPresenter uses to reach the dialog: order id, cancel callback, context, and
 * show and dismiss on top of BaseView.
 */
package com.quaralix.yxkc.main.assist.hangkong.ordercancel;

import android.content.Context;

import com.zalnonix.ui.view.BaseView;

public interface OrderWaitingView extends BaseView {

    Context getContext();

    int getOrderId();

    OrderWaitingDialog.OrderCanceledCallback getOrderCanceledCallback();

    void show(OrderWaitingDialog.OrderCanceledCallback orderCanceledCallback);

    void dismiss();
}

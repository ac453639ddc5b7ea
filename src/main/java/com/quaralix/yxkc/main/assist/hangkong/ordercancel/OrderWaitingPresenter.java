/*
 * Drives the waiting dialog's cancel button: init hooks the click, which disables the button and
 * sends the cancel request for the view's order id. On success the view's cancel callback gets
 * that id and the view is dismissed; on an error or a subscriber tip the button is enabled again
 * so the user can retry.
 */
package com.quaralix.yxkc.main.assist.hangkong.ordercancel;

import android.view.View;

import com.quaralix.yxkc.api.ApiService.ApiServiceProvider;
import com.quaralix.yxkc.binding.DialogOrderWaitingBinding;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.listener.ViewClickListener;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;

class OrderWaitingPresenter extends BaseViewModel<DialogOrderWaitingBinding, OrderWaitingView> {

    OrderWaitingPresenter(DialogOrderWaitingBinding binding, OrderWaitingView orderWaitingView) {
        super(binding, orderWaitingView);
    }

    @Override
    protected void init() {
        getmBinding().tvCancel.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                cancelOrder();
            }
        });
    }

    private void cancelOrder() {
        // Disabled first so repeated taps cannot send duplicate cancel requests while one is in
        // flight.
        getmBinding().tvCancel.setEnabled(false);
        add(ApiServiceProvider.getInstance().cancelOrder(getmView().getOrderId()), new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse httpResponse) {
                // The callback is null unless show set one, so the view must be shown with a
                // callback before a cancel can succeed.
                OrderWaitingPresenter.this.getmView().getOrderCanceledCallback().onOrderCanceled(OrderWaitingPresenter.this.getmView().getOrderId());
                OrderWaitingPresenter.this.getmView().dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                OrderWaitingPresenter.this.getmBinding().tvCancel.setEnabled(true);
            }

            @Override
            protected void showTip2(String s) {
                super.showTip2(s);
                OrderWaitingPresenter.this.getmBinding().tvCancel.setEnabled(true);
            }
        });

    }
}

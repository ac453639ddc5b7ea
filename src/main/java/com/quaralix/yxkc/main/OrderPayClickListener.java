/*
 * View click handler that calls CouponLoader.onCouponRetry with the OrderPayBean captured at
 * creation and the clicked view.
 */
package com.quaralix.yxkc.main;

import android.view.View;

import com.quaralix.yxkc.main.bean.OrderPayBean;

final class OrderPayClickListener implements View.OnClickListener {
    private final CouponLoader presenter;
    private final OrderPayBean orderPayBean;

    private OrderPayClickListener(CouponLoader presenter, OrderPayBean orderPayBean) {
        this.presenter = presenter;
        // The bean is fixed when the listener is built, so each click retries with that same order
        // bean.
        this.orderPayBean = orderPayBean;
    }

    public static View.OnClickListener create(CouponLoader presenter, OrderPayBean orderPayBean) {
        return new OrderPayClickListener(presenter, orderPayBean);
    }

    @Override
    public void onClick(View view) {
        this.presenter.onCouponRetry(this.orderPayBean, view);
    }
}

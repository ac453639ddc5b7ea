/*
 * View click handler that calls PayCallback.onPayRetry with the OrderPayBean captured at creation
 * and the clicked view.
 */
package com.quaralix.yxkc.main;

import android.view.View;

import com.quaralix.yxkc.main.bean.OrderPayBean;

final class OrderPayViewClickListener implements View.OnClickListener {
    private final PayCallback presenter;
    private final OrderPayBean orderPayBean;

    private OrderPayViewClickListener(PayCallback presenter, OrderPayBean orderPayBean) {
        this.presenter = presenter;
        // The bean is fixed when the listener is built, so each click retries with that same order
        // bean.
        this.orderPayBean = orderPayBean;
    }

    public static View.OnClickListener create(PayCallback presenter, OrderPayBean orderPayBean) {
        return new OrderPayViewClickListener(presenter, orderPayBean);
    }

    @Override
    public void onClick(View v) {
        this.presenter.onPayRetry(this.orderPayBean, v);
    }
}

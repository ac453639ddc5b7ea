/*
 * Adapts OrderPayChannelDialog's channel choice to MainPresenter.onPayChannelSelected by combining
 * the picked channel with the OrderPayBean captured at creation.
 */
package com.quaralix.yxkc.main;

import com.quaralix.yxkc.main.bean.OrderPayBean;

/**
 * This class has the same simple name as the dialog's nested interface, so the interface must be
 * written with its full name to avoid being shadowed.
 */
final class PayChannelCallback implements com.quaralix.yxkc.main.dialog.OrderPayChannelDialog.PayChannelCallback {
    private final MainPresenter presenter;
    private final OrderPayBean orderPayBean;

    private PayChannelCallback(MainPresenter presenter, OrderPayBean orderPayBean) {
        this.presenter = presenter;
        this.orderPayBean = orderPayBean;
    }

    public static com.quaralix.yxkc.main.dialog.OrderPayChannelDialog.PayChannelCallback create(MainPresenter presenter, OrderPayBean orderPayBean) {
        return new PayChannelCallback(presenter, orderPayBean);
    }

    @Override
    public void payChannel(int channel) {
        this.presenter.onPayChannelSelected(this.orderPayBean, channel);
    }
}

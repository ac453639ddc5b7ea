/*
 * Handles the reply to order creation, where a non-zero order number parsed from the message
 * starts a spoken waiting notice and opens a waiting dialog for that order.
 */
package com.quaralix.yxkc.main.assist.hangkong;

import com.quaralix.yxkc.main.assist.hangkong.ordercancel.OrderWaitingDialog;
import com.quaralix.yxkc.thirdparty.speech.TtsController;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;

class OrderCreateCallback extends BaseSubscriber<HttpResponse, BaseView> {
    final AirportOrderViewModel viewModel;

    OrderCreateCallback(AirportOrderViewModel acceptCallback, BaseView view) {
        super(view);
        this.viewModel = acceptCallback;
    }

    @Override
    protected void onSuccess(HttpResponse response) {
        // 返回订单String转为整形进行判断
        int rc = 0;
        try {
            // A message that is not a number leaves rc at 0, so no dialog appears.
            rc = Integer.parseInt(response.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.i(e.getMessage());
        }
        if (rc != 0) {
            TtsController.getInstance().startSpeaking("正在等待司机接单");
            // The dialog's callback ignores its code and shows a cancellation toast.
            new OrderWaitingDialog(viewModel.getmView().getmActivity(), rc).show(this::showCancelledToast);

        }
    }


    private void showCancelledToast(int code) {
        viewModel.getmView().showToast("订单已取消");
    }

}

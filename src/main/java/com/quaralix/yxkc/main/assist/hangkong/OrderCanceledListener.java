/*
 * Connects the waiting dialog's cancel callback to AirportOrderViewModel.OrderCreateCallback:
 * OrderWaitingPresenter reports a successful cancel with the order id, and this forwards that id
 * to showCancelledToast.
 */
package com.quaralix.yxkc.main.assist.hangkong;

final class OrderCanceledListener implements com.quaralix.yxkc.main.assist.hangkong.ordercancel.OrderWaitingDialog.OrderCanceledCallback {
    private final AirportOrderViewModel.OrderCreateCallback cancelHandler;

    private OrderCanceledListener(AirportOrderViewModel.OrderCreateCallback orderCreateCallback) {
        this.cancelHandler = orderCreateCallback;
    }

    public static com.quaralix.yxkc.main.assist.hangkong.ordercancel.OrderWaitingDialog.OrderCanceledCallback lambdaFactory$(AirportOrderViewModel.OrderCreateCallback orderCreateCallback) {
        return new OrderCanceledListener(orderCreateCallback);
    }

    @Override
    public void onOrderCanceled(int i) {
        // Runs before the dialog dismisses itself, since the presenter calls the callback first
        // and dismiss second.
        cancelHandler.showCancelledToast(i);
    }
}

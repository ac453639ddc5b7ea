/*
 * Wraps one ZhuanXianViewModel, supplied through the static factory, as a parameterless RxJava
 * action whose every call triggers the view model's submitOrder.
 */
package com.quaralix.yxkc.main.frag.zhuanxian;

final class SubmitOrderAction implements rx.functions.Action0 {
    private final ZhuanXianViewModel owner;

    private SubmitOrderAction(ZhuanXianViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(ZhuanXianViewModel owner) {
        return new SubmitOrderAction(owner);
    }

    @Override
    public void call() {
        owner.submitOrder();
    }
}

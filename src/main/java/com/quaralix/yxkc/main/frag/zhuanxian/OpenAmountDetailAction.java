/*
 * Adapts a parameterless RxJava action to the view model: the static factory binds one
 * ZhuanXianViewModel, and each call invokes its openAmountDetail method.
 */
package com.quaralix.yxkc.main.frag.zhuanxian;

final class OpenAmountDetailAction implements rx.functions.Action0 {
    private final ZhuanXianViewModel owner;

    private OpenAmountDetailAction(ZhuanXianViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(ZhuanXianViewModel owner) {
        return new OpenAmountDetailAction(owner);
    }

    @Override
    public void call() {
        owner.openAmountDetail();
    }
}

/*
 * Parameterless RxJava action that keeps one ZhuanXianViewModel from the static factory and
 * forwards every call to its pickStart method.
 */
package com.quaralix.yxkc.main.frag.zhuanxian;

final class PickStartAction implements rx.functions.Action0 {
    private final ZhuanXianViewModel owner;

    private PickStartAction(ZhuanXianViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(ZhuanXianViewModel owner) {
        return new PickStartAction(owner);
    }

    @Override
    public void call() {
        owner.pickStart();
    }
}

/*
 * Binds a ZhuanXianViewModel to a parameterless RxJava action via the static factory, so that each
 * call runs the view model's pickSetOutTime method.
 */
package com.quaralix.yxkc.main.frag.zhuanxian;

final class PickSetOutTimeAction implements rx.functions.Action0 {
    private final ZhuanXianViewModel owner;

    private PickSetOutTimeAction(ZhuanXianViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(ZhuanXianViewModel owner) {
        return new PickSetOutTimeAction(owner);
    }

    @Override
    public void call() {
        owner.pickSetOutTime();
    }
}

/*
 * RxJava action created by the static factory around one ZhuanXianViewModel; each call is
 * delegated unchanged to the view model's pickZXEnd.
 */
package com.quaralix.yxkc.main.frag.zhuanxian;

final class PickZXEndAction implements rx.functions.Action0 {
    private final ZhuanXianViewModel owner;

    private PickZXEndAction(ZhuanXianViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(ZhuanXianViewModel owner) {
        return new PickZXEndAction(owner);
    }

    @Override
    public void call() {
        owner.pickZXEnd();
    }
}

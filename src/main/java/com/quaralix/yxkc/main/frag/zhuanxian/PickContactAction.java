/*
 * Parameterless RxJava action bound to one ZhuanXianViewModel through the static factory; every
 * call simply forwards to the view model's pickContact method.
 */
package com.quaralix.yxkc.main.frag.zhuanxian;

final class PickContactAction implements rx.functions.Action0 {
    private final ZhuanXianViewModel owner;

    private PickContactAction(ZhuanXianViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(ZhuanXianViewModel owner) {
        return new PickContactAction(owner);
    }

    @Override
    public void call() {
        owner.pickContact();
    }
}

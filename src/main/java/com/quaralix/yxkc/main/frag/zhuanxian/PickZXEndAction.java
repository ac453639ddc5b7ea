package com.quaralix.yxkc.main.frag.zhuanxian;

import java.lang.invoke.LambdaForm$Hidden;

final class PickZXEndAction implements e.c.a_2 {
    private final ZhuanXianViewModel owner;

    private PickZXEndAction(ZhuanXianViewModel owner) {
        this.owner = owner;
    }

    public static e.c.a_2 lambdaFactory$(ZhuanXianViewModel owner) {
        return new PickZXEndAction(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        owner.pickZXEnd();
    }
}

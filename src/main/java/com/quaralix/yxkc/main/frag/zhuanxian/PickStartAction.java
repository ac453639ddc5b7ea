package com.quaralix.yxkc.main.frag.zhuanxian;

import java.lang.invoke.LambdaForm$Hidden;

final class PickStartAction implements e.c.a_2 {
    private final ZhuanXianViewModel owner;

    private PickStartAction(ZhuanXianViewModel owner) {
        this.owner = owner;
    }

    public static e.c.a_2 lambdaFactory$(ZhuanXianViewModel owner) {
        return new PickStartAction(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        owner.pickStart();
    }
}

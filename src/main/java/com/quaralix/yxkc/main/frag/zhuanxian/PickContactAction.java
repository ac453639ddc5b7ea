package com.quaralix.yxkc.main.frag.zhuanxian;

import java.lang.invoke.LambdaForm$Hidden;

final class PickContactAction implements e.c.a_2 {
    private final ZhuanXianViewModel owner;

    private PickContactAction(ZhuanXianViewModel owner) {
        this.owner = owner;
    }

    public static e.c.a_2 lambdaFactory$(ZhuanXianViewModel owner) {
        return new PickContactAction(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        owner.pickContact();
    }
}

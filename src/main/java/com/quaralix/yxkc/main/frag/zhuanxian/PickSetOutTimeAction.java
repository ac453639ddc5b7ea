package com.quaralix.yxkc.main.frag.zhuanxian;

import java.lang.invoke.LambdaForm$Hidden;

final class PickSetOutTimeAction implements e.c.a_2 {
    private final ZhuanXianViewModel owner;

    private PickSetOutTimeAction(ZhuanXianViewModel owner) {
        this.owner = owner;
    }

    public static e.c.a_2 lambdaFactory$(ZhuanXianViewModel owner) {
        return new PickSetOutTimeAction(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        owner.pickSetOutTime();
    }
}

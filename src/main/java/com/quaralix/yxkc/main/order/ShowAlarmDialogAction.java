package com.quaralix.yxkc.main.order;

import java.lang.invoke.LambdaForm$Hidden;

final class ShowAlarmDialogAction implements e.c.a_2 {
    private final MainOrderViewModel owner;

    private ShowAlarmDialogAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static e.c.a_2 lambdaFactory$(MainOrderViewModel owner) {
        return new ShowAlarmDialogAction(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        owner.showAlarmDialog();
    }
}

package com.quaralix.yxkc.main.order;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class DialogNegativeListener implements DialogInterface.OnClickListener {
    private final MainOrderViewModel owner;

    private DialogNegativeListener(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(MainOrderViewModel owner) {
        return new DialogNegativeListener(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialog, int which) {
        owner.exitOnConfirm(dialog, which);
    }
}

package com.quaralix.yxkc.main.order;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class DialogPositiveListener implements DialogInterface.OnClickListener {
    private final MainOrderViewModel owner;

    private DialogPositiveListener(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(MainOrderViewModel owner) {
        return new DialogPositiveListener(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialog, int which) {
        owner.exitOnCancel(dialog, which);
    }
}

package com.quaralix.yxkc.main.order;

import android.content.DialogInterface;


final class DialogNegativeListener implements DialogInterface.OnClickListener {
    private final MainOrderViewModel owner;

    private DialogNegativeListener(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(MainOrderViewModel owner) {
        return new DialogNegativeListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.exitOnConfirm(dialog, which);
    }
}

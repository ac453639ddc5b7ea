package com.quaralix.yxkc.main.order;

import android.content.DialogInterface;


final class DialogPositiveListener implements DialogInterface.OnClickListener {
    private final MainOrderViewModel owner;

    private DialogPositiveListener(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(MainOrderViewModel owner) {
        return new DialogPositiveListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.exitOnCancel(dialog, which);
    }
}

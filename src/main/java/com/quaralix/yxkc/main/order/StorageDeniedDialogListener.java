package com.quaralix.yxkc.main.order;

import android.content.DialogInterface;


final class StorageDeniedDialogListener implements DialogInterface.OnClickListener {
    private final MainOrderViewModel owner;

    private StorageDeniedDialogListener(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(MainOrderViewModel owner) {
        return new StorageDeniedDialogListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onStorageDenied(dialog, which);
    }
}

/*
 * Dialog click listener created by the static factory around one OrderNaviPresenter; each click
 * passes the dialog and pressed button index unchanged to the presenter's onStorageDenied.
 */
package com.quaralix.yxkc.main.order;

import android.content.DialogInterface;


final class StorageDeniedDialogListener implements DialogInterface.OnClickListener {
    private final OrderNaviPresenter owner;

    private StorageDeniedDialogListener(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(OrderNaviPresenter owner) {
        return new StorageDeniedDialogListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onStorageDenied(dialog, which);
    }
}

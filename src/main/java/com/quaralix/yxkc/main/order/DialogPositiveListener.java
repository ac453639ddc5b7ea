/*
 * Dialog click listener holding one OrderNaviPresenter from the static factory; each click it
 * receives is delegated, with the dialog and button index, to exitOnCancel.
 */
package com.quaralix.yxkc.main.order;

import android.content.DialogInterface;


final class DialogPositiveListener implements DialogInterface.OnClickListener {
    private final OrderNaviPresenter owner;

    private DialogPositiveListener(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(OrderNaviPresenter owner) {
        return new DialogPositiveListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.exitOnCancel(dialog, which);
    }
}

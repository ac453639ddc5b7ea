/*
 * Dialog click listener holding one OrderNaviPresenter from the static factory; whichever button
 * it is attached to, each click passes the dialog and button index to exitOnConfirm.
 */
package com.quaralix.yxkc.main.order;

import android.content.DialogInterface;


final class DialogNegativeListener implements DialogInterface.OnClickListener {
    private final OrderNaviPresenter owner;

    private DialogNegativeListener(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(OrderNaviPresenter owner) {
        return new DialogNegativeListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.exitOnConfirm(dialog, which);
    }
}

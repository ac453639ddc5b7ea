/*
 * Dialog button listener created by the static factory around one OrderNaviPresenter; every click
 * hands the dialog and the pressed button index unchanged to the presenter's onCallDenied.
 */
package com.quaralix.yxkc.main.order;

import android.content.DialogInterface;


final class CallDeniedDialogListener implements DialogInterface.OnClickListener {
    private final OrderNaviPresenter owner;

    private CallDeniedDialogListener(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(OrderNaviPresenter owner) {
        return new CallDeniedDialogListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onCallDenied(dialog, which);
    }
}

/*
 * RxJava action bound to one OrderNaviPresenter by the static factory, forwarding each
 * parameterless call to the presenter's showCancelDialog method.
 */
package com.quaralix.yxkc.main.order;

final class ShowCancelDialogAction implements rx.functions.Action0 {
    private final OrderNaviPresenter owner;

    private ShowCancelDialogAction(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(OrderNaviPresenter owner) {
        return new ShowCancelDialogAction(owner);
    }

    @Override
    public void call() {
        owner.showCancelDialog();
    }
}

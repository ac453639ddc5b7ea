/*
 * Parameterless RxJava action wrapping one OrderNaviPresenter from the static factory; every call
 * simply runs the presenter's showAlarmDialog.
 */
package com.quaralix.yxkc.main.order;

final class ShowAlarmDialogAction implements rx.functions.Action0 {
    private final OrderNaviPresenter owner;

    private ShowAlarmDialogAction(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(OrderNaviPresenter owner) {
        return new ShowAlarmDialogAction(owner);
    }

    @Override
    public void call() {
        owner.showAlarmDialog();
    }
}

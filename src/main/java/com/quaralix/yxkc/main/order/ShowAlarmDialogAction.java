package com.quaralix.yxkc.main.order;

final class ShowAlarmDialogAction implements rx.functions.Action0 {
    private final MainOrderViewModel owner;

    private ShowAlarmDialogAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(MainOrderViewModel owner) {
        return new ShowAlarmDialogAction(owner);
    }

    @Override
    public void call() {
        owner.showAlarmDialog();
    }
}

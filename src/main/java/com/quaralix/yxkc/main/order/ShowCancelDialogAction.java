package com.quaralix.yxkc.main.order;

final class ShowCancelDialogAction implements rx.functions.Action0 {
    private final MainOrderViewModel owner;

    private ShowCancelDialogAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(MainOrderViewModel owner) {
        return new ShowCancelDialogAction(owner);
    }

    @Override
    public void call() {
        owner.showCancelDialog();
    }
}

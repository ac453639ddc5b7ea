package com.quaralix.yxkc.menu.order;

/**
 * Forwards an rx.functions.Action0 call to openHistory on the view model it was created with.
 */
final class OpenHistoryAction implements rx.functions.Action0 {

    private final MyOrderViewModel target;

    private OpenHistoryAction(MyOrderViewModel target) {
        this.target = target;
    }

    public static rx.functions.Action0 create(MyOrderViewModel target) {
        return new OpenHistoryAction(target);
    }

    @Override
    public void call() {
        target.openHistory();
    }
}

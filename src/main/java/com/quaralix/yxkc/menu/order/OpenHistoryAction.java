package com.quaralix.yxkc.menu.order;

/**
 * Forwards an e.c.a_2 call to openHistory on the view model it was created with.
 */
final class OpenHistoryAction implements e.c.a_2 {

    private final MyOrderViewModel target;

    private OpenHistoryAction(MyOrderViewModel target) {
        this.target = target;
    }

    public static e.c.a_2 create(MyOrderViewModel target) {
        return new OpenHistoryAction(target);
    }

    @Override
    public void call() {
        target.openHistory();
    }
}

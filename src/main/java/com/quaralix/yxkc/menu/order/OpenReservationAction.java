package com.quaralix.yxkc.menu.order;

/**
 * Forwards an rx.functions.Action0 call to openReservation on the view model it was created with.
 */
final class OpenReservationAction implements rx.functions.Action0 {

    private final MyOrderViewModel target;

    private OpenReservationAction(MyOrderViewModel target) {
        this.target = target;
    }

    public static rx.functions.Action0 create(MyOrderViewModel target) {
        return new OpenReservationAction(target);
    }

    @Override
    public void call() {
        target.openReservation();
    }
}

package com.quaralix.yxkc.menu.order;

/**
 * Forwards an e.c.a_2 call to openReservation on the view model it was created with.
 */
final class OpenReservationAction implements e.c.a_2 {

    private final MyOrderViewModel target;

    private OpenReservationAction(MyOrderViewModel target) {
        this.target = target;
    }

    public static e.c.a_2 create(MyOrderViewModel target) {
        return new OpenReservationAction(target);
    }

    @Override
    public void call() {
        target.openReservation();
    }
}

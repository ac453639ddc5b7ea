/*
 * Reservation list view with permission callbacks and a typed adapter getter that the presenter
 * uses.
 */
package com.quaralix.yxkc.menu.order.reservation;

import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;
import com.zalnonix.ui.view.ActivityRecyclerView;

interface ReservationView extends ActivityRecyclerView,
        FcPermissionsCallbacks {

    ReservationAdapter getAdapter();
}

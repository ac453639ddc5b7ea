/*
 * Recycler-list view that also exposes the time type and service type used to query history.
 */
package com.quaralix.yxkc.menu.order.history.frag;

import com.zalnonix.ui.view.FragmentRecyclerView;

public interface HistoryFragView extends FragmentRecyclerView {
    int getTimeType();

    int getServiceType();
}

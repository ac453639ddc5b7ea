/*
 * Marker interface that types the history screen's view for HistoryViewModel; it adds no methods.
 */
package com.quaralix.yxkc.menu.order.history;

import com.zalnonix.ui.view.ActivityView;

public interface HistoryView extends ActivityView {
}

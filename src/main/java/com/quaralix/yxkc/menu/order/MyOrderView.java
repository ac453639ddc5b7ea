/*
 * Marker interface that types this screen's view for MyOrderViewModel; it adds no methods.
 */
package com.quaralix.yxkc.menu.order;

import com.zalnonix.ui.view.ActivityView;

public interface MyOrderView extends ActivityView {
}

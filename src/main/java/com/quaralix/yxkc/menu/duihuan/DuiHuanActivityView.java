/*
 * Marker view contract for the exchange screen, adding nothing to ActivityView.
 */
package com.quaralix.yxkc.menu.duihuan;

import com.zalnonix.ui.view.ActivityView;

public interface DuiHuanActivityView extends ActivityView {
}

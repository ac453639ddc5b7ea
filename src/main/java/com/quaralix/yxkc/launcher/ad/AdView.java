/*
 * Marker view type linking AdPresenter to its activity; adds no methods.
 */
package com.quaralix.yxkc.launcher.ad;

import com.zalnonix.ui.view.ActivityView;

interface AdView extends ActivityView {
}

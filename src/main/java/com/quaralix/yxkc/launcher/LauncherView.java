/*
 * Launcher view contract; it adds nothing beyond ActivityView.
 */
package com.quaralix.yxkc.launcher;

import com.zalnonix.ui.view.ActivityView;

interface LauncherView extends ActivityView {
}

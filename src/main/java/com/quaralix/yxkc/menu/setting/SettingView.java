/*
 * Marker interface for the settings screen that adds nothing to ActivityView. SettingActivity
 * implements it.
 */
package com.quaralix.yxkc.menu.setting;

import com.zalnonix.ui.view.ActivityView;

public interface SettingView extends ActivityView {

}

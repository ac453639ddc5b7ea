/*
 * Exposes the screen's RuleAdapter to the presenter alongside the list-view calls.
 */
package com.quaralix.yxkc.menu.setting.feerule;

import com.zalnonix.ui.view.ActivityRecyclerView;

public interface FeeRuleView extends ActivityRecyclerView{
    RuleAdapter getAdapter();
}

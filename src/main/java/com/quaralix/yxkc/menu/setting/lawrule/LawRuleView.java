/*
 * Defines a view contract that extends ActivityRecyclerView and exposes a RuleAdapter through
 * getAdapter.
 */
package com.quaralix.yxkc.menu.setting.lawrule;

import com.quaralix.yxkc.menu.setting.feerule.RuleAdapter;
import com.zalnonix.ui.view.ActivityRecyclerView;

public interface LawRuleView extends ActivityRecyclerView{
    RuleAdapter getAdapter();
}

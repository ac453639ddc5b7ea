package com.quaralix.yxkc.menu.order.history;

import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.a_2;

/**
 * Holds no state, so one shared instance serves every menu that is opened.
 */
final class HistoryMenuClickListener implements OptionMenuView.a_2 {

    private static final HistoryMenuClickListener INSTANCE = new HistoryMenuClickListener();

    private HistoryMenuClickListener() {
    }

    public static OptionMenuView.a_2 create() {
        return INSTANCE;
    }

    @Override
    public boolean onOptionMenuClick(int position, a_2 menuItem) {
        return HistoryActivity.onMenuItemSelected(position, menuItem);
    }
}

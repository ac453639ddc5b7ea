/*
 * Stateless click listener shared as a single instance. Each option-menu click, with its position
 * and item, is forwarded to HistoryActivity.onMenuItemSelected, and that method's boolean result
 * is returned as is.
 */
package com.quaralix.yxkc.menu.order.history;

import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.OptionMenu;

final class HistoryMenuClickListener implements OptionMenuView.OnOptionMenuClickListener {

    /**
     * It holds no fields, so one instance serves every popup.
     */
    private static final HistoryMenuClickListener INSTANCE = new HistoryMenuClickListener();

    private HistoryMenuClickListener() {
    }

    public static OptionMenuView.OnOptionMenuClickListener create() {
        return INSTANCE;
    }

    @Override
    public boolean onOptionMenuClick(int position, OptionMenu menuItem) {
        return HistoryActivity.onMenuItemSelected(position, menuItem);
    }
}

// Stand-in for the kareluo popup-menu library's OptionMenuView (not served): a row or column of
// the menu items' titles; a tap goes to its OnOptionMenuClickListener.
package me.kareluo.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class OptionMenuView extends LinearLayout {

    /** The click listener; true means the click was handled (the popup then closes). */
    public interface OnOptionMenuClickListener {
        boolean onOptionMenuClick(int position, me.kareluo.ui.OptionMenu menu);
    }

    private OnOptionMenuClickListener listener;

    public OptionMenuView(Context context) {
        super(context);
    }

    public void setOnOptionMenuClickListener(OnOptionMenuClickListener listener) {
        this.listener = listener;
    }

    public void setOptionMenus(List<me.kareluo.ui.OptionMenu> menus) {
        removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < menus.size(); i++) {
            final int position = i;
            final me.kareluo.ui.OptionMenu menu = menus.get(i);
            TextView item = new TextView(getContext());
            item.setText(menu.getTitle());
            item.setTextSize(15);
            item.setTextColor(0xFFFFFFFF);
            item.setGravity(Gravity.CENTER);
            item.setPadding((int) (16 * dp), (int) (10 * dp), (int) (16 * dp), (int) (10 * dp));
            item.setOnClickListener(v -> {
                if (listener != null) listener.onOptionMenuClick(position, menu);
            });
            addView(item);
        }
    }
}

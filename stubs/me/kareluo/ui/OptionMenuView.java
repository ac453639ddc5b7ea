// Stand-in for the kareluo popup-menu library's OptionMenuView (not served): a row or column of
// the menu items' titles; a tap goes to the click listener, whose interface keeps the shrunk
// name a_2 its callers use.
package me.kareluo.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class OptionMenuView extends LinearLayout {

    /** The click listener; true means the click was handled (the popup then closes). */
    public interface a_2 {
        boolean onOptionMenuClick(int position, me.kareluo.ui.a_2 menu);
    }

    private a_2 listener;

    public OptionMenuView(Context context) {
        super(context);
    }

    public void setOnOptionMenuClickListener(a_2 listener) {
        this.listener = listener;
    }

    public void setOptionMenus(List<me.kareluo.ui.a_2> menus) {
        removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < menus.size(); i++) {
            final int position = i;
            final me.kareluo.ui.a_2 menu = menus.get(i);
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

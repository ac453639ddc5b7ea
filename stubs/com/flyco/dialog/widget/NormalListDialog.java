// Stand-in for the Flyco dialog library's NormalListDialog (not served): a centred dialog with a
// title bar over a list of the given items; a tap on an item goes to the item listener.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalListDialog extends BaseDialog<NormalListDialog> {
    private final String[] items;
    private String title = "提示";
    private OnOperItemClickL listener;
    private TextView titleView;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        this.items = items == null ? new String[0] : items;
        widthScale(0.8f);
    }

    public NormalListDialog title(String title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = text(title, 17, 0xFFFFFFFF);
        titleView.setBackgroundColor(0xFF303030);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setPadding(dp(18), dp(12), dp(18), dp(12));
        root.addView(titleView);
        ListView list = new ListView(mContext);
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onOperItemClick(parent, view, position, id);
        });
        root.addView(list);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        titleView.setText(title);
    }
}

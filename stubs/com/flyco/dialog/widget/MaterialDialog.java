// Stand-in for the Flyco dialog library's MaterialDialog (not served): a Material-style alert
// with an optional title, the content text and one to three buttons; button i runs listener i
// (given in the same order as the button texts), or closes the dialog when it has none.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class MaterialDialog extends BaseDialog<MaterialDialog> {
    private String title = "温馨提示";
    private boolean titleShow = true;
    private String content = "";
    private int btnNum = 2;
    private String[] btnTexts = {"取消", "确定", "继续"};
    private OnBtnClickL[] listeners = new OnBtnClickL[0];
    private TextView titleView;
    private TextView contentView;
    private LinearLayout buttons;

    public MaterialDialog(Context context) {
        super(context);
        widthScale(0.85f);
    }

    public MaterialDialog title(String title) {
        this.title = title;
        return refresh();
    }

    public MaterialDialog isTitleShow(boolean show) {
        this.titleShow = show;
        return refresh();
    }

    public MaterialDialog content(String content) {
        this.content = content;
        return refresh();
    }

    /** 1 to 3 buttons. */
    public MaterialDialog btnNum(int num) {
        // Out-of-range counts are clamped here (0 gives one button, 5 gives three), where the
        // Flyco library throws IllegalStateException.
        this.btnNum = Math.max(1, Math.min(3, num));
        return refresh();
    }

    public MaterialDialog btnText(String... texts) {
        // Texts fill the buttons from the first, and fewer texts than btnNum lower the count, so
        // btnText("好") on two buttons shows one button labelled 好. The Flyco library throws for
        // zero or more than three texts and puts a single text on the middle button; here zero
        // texts change nothing and extra texts are dropped.
        String[] all = btnTexts.clone();
        System.arraycopy(texts, 0, all, 0, Math.min(texts.length, all.length));
        this.btnTexts = all;
        if (texts.length > 0 && texts.length < btnNum) btnNum = texts.length;
        return refresh();
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners == null ? new OnBtnClickL[0] : listeners;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(24), dp(20), dp(16), dp(8));
        titleView = text(title, 18, 0xDE000000);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(titleView);
        contentView = text(content, 15, 0x8A000000);
        contentView.setPadding(0, dp(12), dp(8), dp(16));
        root.addView(contentView);
        buttons = new LinearLayout(mContext);
        buttons.setGravity(Gravity.END);
        root.addView(buttons);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        refresh();
    }

    private MaterialDialog refresh() {
        if (titleView == null) return this;
        titleView.setText(title);
        titleView.setVisibility(titleShow ? View.VISIBLE : View.GONE);
        contentView.setText(content);
        buttons.removeAllViews();
        for (int i = 0; i < btnNum; i++) {
            final int index = i;
            TextView button = text(btnTexts[i], 15, 0xFF1E88E5);
            button.setPadding(dp(12), dp(10), dp(12), dp(10));
            button.setOnClickListener(v -> {
                if (index < listeners.length && listeners[index] != null) listeners[index].onBtnClick();
                else dismiss();
            });
            buttons.addView(button);
        }
        return this;
    }
}

// Stand-in for the Flyco dialog library's BaseDialog (not served): an android.app.Dialog without
// title whose content comes from onCreateView, set up again by setUiBeforShow on each show, at a
// share of the screen width (widthScale), on a transparent window.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected final Context mContext;
    protected final DisplayMetrics mDisplayMetrics;
    protected View mContentView;
    private float widthScale = 0.88f;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The dialog's content; called once, when the dialog is first shown. */
    public abstract View onCreateView();

    /** Called on every show, after the content exists. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = onCreateView();
        if (mContentView.getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(6 * mDisplayMetrics.density);
            mContentView.setBackground(bg);
        }
        setContentView(mContentView);
        Window window = getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        Window window = getWindow();
        if (window != null) {
            int width = widthScale <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : widthScale >= 1 ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (mDisplayMetrics.widthPixels * widthScale);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity());
        }
    }

    /** Where the window sits on the screen. */
    protected int gravity() {
        return Gravity.CENTER;
    }

    /** The dialog's width as a share of the screen width (1 = full width). */
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return self();
    }

    protected int dp(float value) {
        return (int) (value * mDisplayMetrics.density + 0.5f);
    }

    /** A text view for the dialogs built in code. */
    protected TextView text(CharSequence value, float sp, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(value);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }
}

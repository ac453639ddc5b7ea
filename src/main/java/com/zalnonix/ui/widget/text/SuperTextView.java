package com.zalnonix.ui.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Settings-style row: left icon, left text, right text and right icon. In XML the row reads
 * android:text (left text), android:hint (right text), android:drawableLeft (left icon) and
 * android:drawableRight (right icon, for example an arrow). An icon without a drawable stays
 * hidden until it is asked for with getLeftIconIV.
 */
public class SuperTextView extends LinearLayout {

    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint,
            android.R.attr.drawableLeft, android.R.attr.drawableRight};

    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView rightText;
    private final ImageView rightIcon;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        int iconSize = Math.round(40 * getResources().getDisplayMetrics().density);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, padding, padding, padding);
        }
        leftIcon = new ImageView(context);
        leftText = new TextView(context);
        rightText = new TextView(context);
        rightIcon = new ImageView(context);
        leftText.setPadding(padding / 2, 0, padding / 2, 0);
        rightText.setPadding(padding / 2, 0, padding / 2, 0);
        addView(leftIcon, new LayoutParams(iconSize, iconSize));
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightText);
        addView(rightIcon);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        leftText.setText(a.getText(0));
        rightText.setText(a.getText(1));
        setIcon(leftIcon, a.getDrawable(2));
        setIcon(rightIcon, a.getDrawable(3));
        a.recycle();
    }

    private static void setIcon(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
        view.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setLeftString(CharSequence text) {
        leftText.setText(text);
    }

    public void setRightString(CharSequence text) {
        rightText.setText(text);
    }

    /**
     * The left icon view, shown, for a caller to load an image into.
     */
    public ImageView getLeftIconIV() {
        leftIcon.setVisibility(VISIBLE);
        return leftIcon;
    }
}

/*
 * Builds a horizontal row of four TextViews in code and keeps one count. Taps on minus, plus or
 * the hint change the count by one, between 0 and maxCount. Each tap updates the views through
 * update, then reports to the optional OnAddDelListener either the new count or the refusal and
 * its reason.
 */
package com.zalnonix.ui.widget.animshopbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Counter with a minus button, the count and a plus button. At count 0, if a hint text is set,
 * only the hint shows, and tapping it adds one.
 */
public class AnimShopButton extends LinearLayout {

    private final TextView delView;
    private final TextView countView;
    private final TextView addView;
    private final TextView hintView;
    private int count;
    /**
     * Upper limit for onAdd; when count equals it, a tap reports COUNT_MAX instead of adding.
     */
    private int maxCount = Integer.MAX_VALUE;
    private String hintText;
    private OnAddDelListener onAddDelListener;

    public AnimShopButton(Context context) {
        this(context, null);
    }

    public AnimShopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        delView = newText(context, "\u2212", padding);
        countView = newText(context, "0", padding);
        addView = newText(context, "+", padding);
        hintView = newText(context, "", padding);
        delView.setOnClickListener(v -> onDel());
        addView.setOnClickListener(v -> onAdd());
        hintView.setOnClickListener(v -> onAdd());
        // The hint is first in the row; update shows either the hint or the other three views,
        // never both.
        addView(hintView);
        addView(delView);
        addView(countView);
        addView(addView);
        update();
    }

    private static TextView newText(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return view;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        update();
    }

    /** Shows the count (no listener call). */
    public void setCount(int count) {
        // No bounds check here: values above maxCount or below 0 are stored and shown as given.
        this.count = count;
        update();
    }

    public void setOnAddDelListener(OnAddDelListener onAddDelListener) {
        this.onAddDelListener = onAddDelListener;
    }

    private void onAdd() {
        // A refused tap leaves count and views unchanged and only calls onAddFailed.
        if (count >= maxCount) {
            if (onAddDelListener != null) {
                onAddDelListener.onAddFailed(count, OnAddDelListener.FailReason.COUNT_MAX);
            }
            return;
        }
        count++;
        update();
        // The views update before the listener runs, so the listener finds the new count already
        // shown.
        if (onAddDelListener != null) {
            onAddDelListener.onAddSuccess(count);
        }
    }

    private void onDel() {
        // At 0, minus only reports COUNT_MIN, so taps never take the count below 0.
        if (count <= 0) {
            if (onAddDelListener != null) {
                onAddDelListener.onDelFaild(count, OnAddDelListener.FailReason.COUNT_MIN);
            }
            return;
        }
        count--;
        update();
        if (onAddDelListener != null) {
            onAddDelListener.onDelSuccess(count);
        }
    }

    private void update() {
        // Hint mode needs count 0 and a non-empty hint; with hint "Add", count 0 shows only "Add",
        // and count 1 shows minus, 1 and plus.
        boolean hint = count == 0 && hintText != null && !hintText.isEmpty();
        hintView.setText(hintText);
        hintView.setVisibility(hint ? VISIBLE : GONE);
        delView.setVisibility(hint ? GONE : VISIBLE);
        countView.setVisibility(hint ? GONE : VISIBLE);
        addView.setVisibility(hint ? GONE : VISIBLE);
        countView.setText(String.valueOf(count));
    }
}

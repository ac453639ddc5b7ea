/*
 * Builds a full-width dialog in code, anchored to the bottom of the window: a bar holding cancel,
 * title and submit texts sits above the platform NumberPicker, which serves as the wheel. The
 * wheel's value is always an index into items, because show() rebuilds its range as 0 to size-1
 * and fills its displayed strings from the list each time it opens. For that reason the selected
 * index and the label only take effect at the next show(), while the color setters act at once.
 * Subclasses in this package share the items list, fill it and set the title and label before
 * calling show(). Submit reads the wheel's index back and passes the matching item to the
 * listener.
 */
package com.zalnonix.ui.widget.picker.wheelpicker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalnonix.ui.R;
import com.zalnonix.ui.picker.NumberPickerUtils;
import com.zalnonix.ui.widget.picker.wheelpicker.picker.listener.OnItemPickListener;

import java.util.List;

/**
 * Bottom dialog with one wheel over the items (shown by toString, plus the label) under a bar of
 * cancel, title and submit. Submit hands the selected index and item to the listener.
 */
public class WheelPickerDialog<T> {

    protected final Activity activity;
    /**
     * Shared with subclasses, which can clear and refill it between openings, so the wheel's range
     * is rebuilt from its size inside show().
     */
    protected final List<T> items;
    private final Dialog dialog;
    private final LinearLayout topBar;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView submitView;
    private final NumberPicker wheel;
    /**
     * Read only by show(), which clamps it into 0 to size-1, so an out-of-range value never
     * reaches the wheel.
     */
    private int selectedIndex;
    private boolean cycleDisable;
    private String label = "";
    private OnItemPickListener<T> onItemPickListener;

    public WheelPickerDialog(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
        // 12 dp converted to pixels, for example 24 px at density 2.0, and used on every side of
        // each bar text.
        int padding = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        cancelView = newText(activity, activity.getString(android.R.string.cancel), padding);
        titleView = newText(activity, "", padding);
        submitView = newText(activity, activity.getString(android.R.string.ok), padding);
        topBar = new LinearLayout(activity);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.addView(cancelView);
        // A width of zero with weight 1 gives the title all the space left between cancel and
        // submit, which keeps those two at the ends of the bar.
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(submitView);
        titleView.setGravity(Gravity.CENTER);
        wheel = new NumberPicker(activity);
        // Blocks focus on the wheel's inner edit field, so tapping it does not open the keyboard
        // for typing a value.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(topBar);
        content.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(activity, R.style.dialog_bottom_full);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Stretches the window across the screen, and with bottom gravity the dialog sits at the
        // bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelView.setOnClickListener(v -> dialog.dismiss());
        submitView.setOnClickListener(v -> {
            dialog.dismiss();
            // This value is an index into items because show() starts the wheel's range at 0.
            int index = wheel.getValue();
            // The size check guards against items having shrunk since the dialog was shown, since
            // subclasses can clear and refill the list.
            if (onItemPickListener != null && index < items.size()) {
                onItemPickListener.onItemPicked(index, items.get(index));
            }
        });
    }

    private static TextView newText(Activity activity, String text, int padding) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Takes effect at the next show(); an open dialog keeps its current position.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * true stops the wheel wrapping from the last item to the first.
     */
    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
        wheel.setWrapSelectorWheel(!disable);
    }

    public void setTopBackgroundColor(int color) {
        topBar.setBackgroundColor(color);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        submitView.setTextColor(color);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setDividerColor(int color) {
        NumberPickerUtils.setNumberPickerDividerColor(wheel, color);
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Text shown after each item, for example a unit.
     */
    void setLabel(String label) {
        // Null is stored as "", so show() never appends the text "null". Like the index, it
        // applies at the next show().
        this.label = label == null ? "" : label;
    }

    public void show() {
        // An empty list would make the range 0 to -1, so the dialog simply does not open.
        if (items.isEmpty()) {
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // String concatenation uses the item's toString, so item 5 with label "kg" shows as
            // "5kg".
            labels[i] = items.get(i) + label;
        }
        // Clearing the displayed values before changing the range stops the wheel from checking
        // the new range against the old array, which may be a different length.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        // Setting the range can reset wrapping on the wheel, so a disabled wrap is applied again
        // after it.
        if (cycleDisable) {
            wheel.setWrapSelectorWheel(false);
        }
        // Clamps the stored index: with 3 items, 5 becomes 2 and -1 becomes 0.
        wheel.setValue(Math.max(0, Math.min(selectedIndex, labels.length - 1)));
        dialog.show();
    }
}

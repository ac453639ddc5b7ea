package com.zalnonix.ui.widget.picker.wheelpicker.picker;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Wheel dialog over the numbers min, min + step, ... up to max.
 */
public class NumberPicker extends WheelPickerDialog<Number> {

    private OnNumberPickedListener listener;

    public NumberPicker(Activity activity) {
        super(activity, new ArrayList<Number>());
        setOnItemPickListener((index, item) -> {
            if (listener != null) {
                listener.onNumberPicked(index, item);
            }
        });
    }

    /**
     * @param selected the number selected at first; one not in the range selects the first
     * @param label    text shown after each number, for example a unit
     */
    public void show(int min, int max, int step, int selected, String title, String label, OnNumberPickedListener listener) {
        this.listener = listener;
        items.clear();
        int selectedIndex = 0;
        for (int value = min; value <= max; value += Math.max(1, step)) {
            if (value == selected) {
                selectedIndex = items.size();
            }
            items.add(value);
        }
        setSelectedIndex(selectedIndex);
        setTitle(title);
        setLabel(label);
        show();
    }

    public interface OnNumberPickedListener {

        void onNumberPicked(int index, Number item);
    }

    public interface OnNumberPickListener extends OnNumberPickedListener {
    }
}

package com.zalnonix.ui.widget.picker.wheelpicker.picker;

import android.app.Activity;

import java.util.List;

/**
 * WheelPickerDialog under the name the callers use, with its listener type nested.
 */
public class SinglePicker<T> extends WheelPickerDialog<T> {

    public SinglePicker(Activity activity, List<T> items) {
        super(activity, items);
    }

    public interface OnItemPickListener<T> extends com.zalnonix.ui.widget.picker.wheelpicker.picker.listener.OnItemPickListener<T> {
    }
}

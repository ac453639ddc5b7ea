package com.zalnonix.ui.widget.picker.wheelpicker.picker;

import android.app.Activity;

/**
 * NumberPicker under the name the callers use.
 */
public class NumberPickerDialog extends NumberPicker {

    public NumberPickerDialog(Activity activity) {
        super(activity);
    }
}

package com.zalnonix.ui.widget.picker.wheelpicker.picker;

import android.app.Activity;

/**
 * NumberPicker under the name the callers use.
 */
public class NumberPickerHelper extends NumberPicker {

    public NumberPickerHelper(Activity activity) {
        super(activity);
    }
}

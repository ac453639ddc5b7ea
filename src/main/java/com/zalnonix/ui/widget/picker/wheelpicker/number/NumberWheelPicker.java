/*
 * Adds nothing to NumberPicker: a subclass whose only constructor passes the activity straight
 * through.
 */
package com.zalnonix.ui.widget.picker.wheelpicker.number;

import android.app.Activity;

import com.zalnonix.ui.widget.picker.wheelpicker.picker.NumberPicker;

/**
 * NumberPicker under the name TraverPresenter uses.
 */
public class NumberWheelPicker extends NumberPicker {

    public NumberWheelPicker(Activity activity) {
        super(activity);
    }
}

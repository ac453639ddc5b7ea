package com.zalnonix.ui.widget.picker.wheelpicker.picker;

import android.app.Activity;

import com.zalnonix.ui.widget.picker.wheelpicker.date.DatePicker;

/**
 * DatePicker under the name AirportOrderViewModel uses, with its listener type nested.
 */
public class DateTimePicker extends DatePicker {

    public DateTimePicker(Activity activity) {
        super(activity);
    }

    public interface OnPickListener extends OnDatePickedListener {
    }
}

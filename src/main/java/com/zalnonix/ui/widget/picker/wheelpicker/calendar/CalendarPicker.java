/*
 * Adds nothing to DatePicker: a subclass whose only constructor passes the activity straight
 * through.
 */
package com.zalnonix.ui.widget.picker.wheelpicker.calendar;

import android.app.Activity;

import com.zalnonix.ui.widget.picker.wheelpicker.date.DatePicker;

/**
 * DatePicker under the name MainPresenter uses.
 */
public class CalendarPicker extends DatePicker {

    public CalendarPicker(Activity activity) {
        super(activity);
    }
}

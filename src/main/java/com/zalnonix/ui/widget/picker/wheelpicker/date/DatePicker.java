/*
 * Opens a date-time dialog for the given activity and turns its text result into a Calendar for
 * the caller's listener.
 */
package com.zalnonix.ui.widget.picker.wheelpicker.date;

import android.app.Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a departure date and time with the reservation dialog of com.zalnonix.ui.picker and hands
 * it over as a Calendar.
 */
public class DatePicker {

    private final Activity activity;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void show(final OnDatePickedListener listener) {
        com.zalnonix.ui.picker.DateTimePicker picker = new com.zalnonix.ui.picker.DateTimePicker(activity);
        picker.setOnTimePickListener(time -> {
            try {
                Calendar calendar = Calendar.getInstance();
                // The pattern must match the dialog's text; H and mm accept "9:30" as well as
                // "09:30".
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd H:mm", Locale.getDefault()).parse(time));
                listener.onPicked(calendar);
            } catch (ParseException e) {
                // Unparsable text reaches the listener as null, so a listener must handle a null
                // Calendar.
                listener.onPicked(null);
            }
        });
        picker.dateTimePickDialog();
    }

    public interface OnDatePickedListener {

        void onPicked(Calendar calendar);
    }
}

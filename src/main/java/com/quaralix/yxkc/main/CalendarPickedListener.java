/*
 * Routes date picker selections to the static MainPresenter.onCalendarPicked, so the listener
 * holds no presenter reference.
 */
package com.quaralix.yxkc.main;

import java.util.Calendar;

final class CalendarPickedListener implements com.zalnonix.ui.widget.picker.wheelpicker.date.DatePicker.OnDatePickedListener {
    /**
     * The listener has no state, so create() hands the same shared instance to every caller.
     */
    private static final CalendarPickedListener INSTANCE = new CalendarPickedListener();

    private CalendarPickedListener() {
    }

    public static com.zalnonix.ui.widget.picker.wheelpicker.date.DatePicker.OnDatePickedListener create() {
        return INSTANCE;
    }

    @Override
    public void onPicked(Calendar calendar) {
        MainPresenter.onCalendarPicked(calendar);
    }
}

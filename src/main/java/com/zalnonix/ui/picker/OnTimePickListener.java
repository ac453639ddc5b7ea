package com.zalnonix.ui.picker;

/**
 * The confirmed time as text, for example "2024-05-01 9:30".
 */
public interface OnTimePickListener {

    void onPick(String time);
}

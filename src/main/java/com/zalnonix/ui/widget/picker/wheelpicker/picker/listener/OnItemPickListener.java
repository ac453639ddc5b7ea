package com.zalnonix.ui.widget.picker.wheelpicker.picker.listener;

/**
 * The confirmed item of a wheel picker and its index.
 */
public interface OnItemPickListener<T> {

    void onItemPicked(int index, T item);
}

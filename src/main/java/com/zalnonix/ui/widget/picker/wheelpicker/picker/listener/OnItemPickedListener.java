package com.zalnonix.ui.widget.picker.wheelpicker.picker.listener;

/**
 * OnItemPickListener under its other name.
 */
public interface OnItemPickedListener<T> extends OnItemPickListener<T> {
}

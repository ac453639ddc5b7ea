/*
 * Passes a wheel-picker selection to AirportOrderViewModel.setPhoneNumber as index and text.
 */
package com.quaralix.yxkc.main.assist.hangkong;

final class WheelPickedListener implements com.zalnonix.ui.widget.picker.wheelpicker.picker.listener.OnItemPickedListener {
    private final AirportOrderViewModel presenter;

    private WheelPickedListener(AirportOrderViewModel presenter) {
        this.presenter = presenter;
    }

    public static com.zalnonix.ui.widget.picker.wheelpicker.picker.listener.OnItemPickedListener lambdaFactory$(AirportOrderViewModel presenter) {
        return new WheelPickedListener(presenter);
    }

    @Override
    public void onItemPicked(int i, Object obj) {
        // The picked item is cast to String, so the picker must be filled with strings or this
        // throws ClassCastException.
        presenter.setPhoneNumber(i, (String) obj);
    }
}

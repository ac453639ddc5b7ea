/*
 * Wheel-picker listener that casts the picked item to String and passes it with its index to
 * setConsigneePhone; an item that is not a String throws ClassCastException.
 */
package com.quaralix.yxkc.main.assist.traver.publish;

import com.zalnonix.ui.widget.picker.wheelpicker.picker.listener.OnItemPickListener;


final class WheelPickForwarder implements OnItemPickListener {
    private final PublishTraverPresenter viewModel;

    private WheelPickForwarder(PublishTraverPresenter presenter) {
        this.viewModel = presenter;
    }

    public static OnItemPickListener lambdaFactory$(PublishTraverPresenter presenter) {
        return new WheelPickForwarder(presenter);
    }

    @Override
    public void onItemPicked(int index, Object item) {
        this.viewModel.setConsigneePhone(index, (String) item);
    }
}

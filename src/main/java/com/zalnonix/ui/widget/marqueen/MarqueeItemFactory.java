package com.zalnonix.ui.widget.marqueen;

import android.content.Context;
import android.view.View;

/**
 * MarqueeFactory for apps to extend with createItemView.
 */
public abstract class MarqueeItemFactory<T extends View, E> extends MarqueeFactory<T, E> {

    public MarqueeItemFactory(Context context) {
        super(context);
    }
}

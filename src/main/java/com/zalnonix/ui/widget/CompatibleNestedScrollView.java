/*
 * Forwards every scroll position change of a NestedScrollView to one optional listener set with
 * setScrollInterface; with none set, scrolling behaves as usual.
 */
package com.zalnonix.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * NestedScrollView that reports each scroll change to a ScrollInterface.
 */
public class CompatibleNestedScrollView extends NestedScrollView {

    private ScrollInterface scrollInterface;

    public CompatibleNestedScrollView(Context context) {
        super(context);
    }

    public CompatibleNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollInterface(ScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener is called after the view's own handling; l
        // and t are the new horizontal and vertical offsets, oldl and oldt the previous ones.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollInterface != null) {
            scrollInterface.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollInterface {

        void onScrollChange(View view, int x, int y, int oldX, int oldY);
    }
}

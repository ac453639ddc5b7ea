/*
 * Fills a ViewFlipper with the views of a MarqueeFactory and gives each view a click handler that
 * reports its data item and position. Flip timing and slide animations are set once in the
 * constructor; flipping itself is started through the ViewFlipper's own methods.
 */
package com.zalnonix.ui.widget.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical marquee: shows the factory's views one at a time, each sliding up out as the next
 * slides in, every FLIP_INTERVAL ms while flipping.
 */
public class MarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // Values are fractions of the view's own height: the new view enters from one height
        // below, and the old one leaves to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        // Drops the old views first, so calling this again replaces the items instead of appending
        // to them.
        removeAllViews();
        final List<? extends View> views = factory.getMarqueeViews();
        final List<?> data = factory.getData();
        for (int i = 0; i < views.size(); i++) {
            // Copied into a final local so each lambda keeps its own index.
            final int position = i;
            View view = views.get(i);
            view.setOnClickListener(v -> {
                // The listener field is read on each click, so a listener set after the factory
                // still takes effect.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, data.get(position), position);
                }
            });
            addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, Object data, int position);
    }
}

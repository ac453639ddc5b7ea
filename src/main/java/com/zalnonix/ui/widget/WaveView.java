/*
 * Draws expanding, fading circles from the view's centre. A self-reposting Runnable appends a
 * start time to waveStarts at each interval, and onDraw turns each start time into a radius and an
 * alpha, drops finished waves and redraws about every 16 ms while any remain.
 */
package com.zalnonix.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zalnonix.ui.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Radar-like waves: while started, a new circle leaves the centre every WAVE_INTERVAL ms and
 * grows to the view's edge over WAVE_DURATION ms, fading out as it grows.
 */
public class WaveView extends View {

    private static final long WAVE_DURATION = 3000;
    private static final long WAVE_INTERVAL = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> waveStarts = new ArrayList<>();
    private boolean starting;

    private final Runnable waveCreator = new Runnable() {
        @Override
        public void run() {
            if (starting) {
                waveStarts.add(SystemClock.uptimeMillis());
                invalidate();
                postDelayed(this, WAVE_INTERVAL);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void start() {
        if (!starting) {
            starting = true;
            // Runs once right away so the first wave appears without waiting; the guard keeps a
            // second start from opening a second posting chain.
            waveCreator.run();
        }
    }

    public void stop() {
        starting = false;
        // Removing the pending callback stops new waves, and clearing the list drops the current
        // ones on the next draw.
        removeCallbacks(waveCreator);
        waveStarts.clear();
        invalidate();
    }

    public boolean isStarting() {
        return starting;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int color = paint.getColor();
        Iterator<Long> iterator = waveStarts.iterator();
        while (iterator.hasNext()) {
            // Age as a share of the lifetime: a wave started 1500 ms ago has fraction 0.5, so half
            // of maxRadius and half the colour's alpha.
            float fraction = (now - iterator.next()) / (float) WAVE_DURATION;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            paint.setAlpha((int) ((1f - fraction) * Color.alpha(color)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
        }
        // Restores the colour's own alpha, which setAlpha changed, so the next frame starts from
        // it.
        paint.setColor(color);
        if (!waveStarts.isEmpty()) {
            // After stop the list is empty, so this redraw chain ends by itself.
            postInvalidateDelayed(16);
        }
    }

}

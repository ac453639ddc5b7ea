// Stand-in for the q.rorbin badgeview library's QBadgeView (not served): the badge is drawn in
// the target view's overlay, at the gravity's corner, as a dot (empty text) or a rounded label
// with the text. Dragging a badge away is not offered; the drag listener is kept but not called.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends Drawable implements Badge {
    private final Context context;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final View.OnLayoutChangeListener onLayout =
            (v, l, t, r, b, ol, ot, or, ob) -> setBounds(0, 0, r - l, b - t);
    private View target;
    private String text;
    private int gravity = Gravity.END | Gravity.TOP;
    private float padding;
    private OnDragStateChangedListener dragListener;

    public QBadgeView(Context context) {
        this.context = context;
        background.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 11));
        padding = px(TypedValue.COMPLEX_UNIT_DIP, 5);
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(View view) {
        if (target != null) {
            target.getOverlay().remove(this);
            target.removeOnLayoutChangeListener(onLayout);
        }
        target = view;
        if (view != null) {
            setBounds(0, 0, view.getWidth(), view.getHeight());
            view.addOnLayoutChangeListener(onLayout);
            view.getOverlay().add(this);
        }
        return this;
    }

    @Override
    public Badge setBadgeText(String text) {
        this.text = text;
        invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, padding) : padding;
        invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? px(TypedValue.COMPLEX_UNIT_SP, size) : size);
        invalidateSelf();
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener l) {
        // Here the listener is only stored and never called. In the library, a non-null listener
        // makes the badge draggable and reports its drag states.
        dragListener = l;
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored, and the badge is hidden at once by clearing its text. In
        // the library, animate set to true plays a dismiss animation before hiding.
        setBadgeText(null);
    }

    @Override
    public void draw(Canvas canvas) {
        if (text == null || target == null) return;
        Rect area = getBounds();
        float h, w;
        if (text.isEmpty()) {
            h = w = padding * 2;
        } else {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            h = fm.descent - fm.ascent + padding;
            w = Math.max(h, textPaint.measureText(text) + padding * 2);
        }
        Rect out = new Rect();
        Gravity.apply(gravity, Math.round(w), Math.round(h), area, out, target.getLayoutDirection());
        RectF badge = new RectF(out);
        canvas.drawRoundRect(badge, h / 2, h / 2, background);
        if (!text.isEmpty()) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, badge.centerX(), badge.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        background.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

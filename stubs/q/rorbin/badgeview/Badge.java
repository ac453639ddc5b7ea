// Stand-in for the q.rorbin badgeview library's Badge (not served): a badge bound to a view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    interface OnDragStateChangedListener {
        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }

    Badge bindTarget(View view);

    /** Empty text shows a dot; null hides the badge. */
    Badge setBadgeText(String text);

    Badge setBadgeGravity(int gravity);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener l);

    void hide(boolean animate);
}

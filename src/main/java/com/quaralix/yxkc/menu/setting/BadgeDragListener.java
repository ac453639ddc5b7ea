/*
 * Stateless singleton that forwards drag-state changes of the "new" version badge to
 * CheckNewVersionSubscriber's static handler, so every badge shares one listener instance.
 */
package com.quaralix.yxkc.menu.setting;

import android.view.View;

import q.rorbin.badgeview.Badge;

final class BadgeDragListener implements Badge.OnDragStateChangedListener {

    private static final BadgeDragListener INSTANCE = new BadgeDragListener();

    private BadgeDragListener() {
    }

    public static Badge.OnDragStateChangedListener create() {
        return INSTANCE;
    }


    @Override
    public void onDragStateChanged(int s, Badge b, View v) {
        CheckNewVersionSubscriber.onBadgeDragStateChanged(s, b, v);
    }
}

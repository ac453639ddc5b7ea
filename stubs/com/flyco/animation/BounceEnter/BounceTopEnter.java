// Stand-in for the Flyco animation library's BounceTopEnter (not served): the view drops in from
// above and bounces into place. TopBaseDialog.showAnim takes it.
package com.flyco.animation.BounceEnter;

import android.view.View;
import android.view.animation.BounceInterpolator;

public class BounceTopEnter {
    private long duration = 800;

    public BounceTopEnter duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void start(View view) {
        view.setTranslationY(-250 * view.getResources().getDisplayMetrics().density);
        view.animate().translationY(0).setInterpolator(new BounceInterpolator()).setDuration(duration).start();
    }
}

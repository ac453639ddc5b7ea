// Stand-in for the Flyco dialog library's TopBaseDialog (not served): a BaseDialog across the top
// of the screen, optionally brought in by an entry animation.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

import com.flyco.animation.BounceEnter.BounceTopEnter;

public abstract class TopBaseDialog<T extends TopBaseDialog<T>> extends BaseDialog<T> {
    private BounceTopEnter showAnim;

    public TopBaseDialog(Context context) {
        super(context);
        widthScale(1f);
    }

    public T showAnim(BounceTopEnter anim) {
        this.showAnim = anim;
        return self();
    }

    @Override
    protected int gravity() {
        return Gravity.TOP;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showAnim != null && mContentView != null) showAnim.start(mContentView);
    }
}

/*
 * Holds the views of the launcher layout, which has no variables and no binding expressions, and
 * exposes the background image for other code to use. The dirty mask records only whether a full
 * pass is pending, and executeBindings clears it without writing to any view. The static methods
 * build the binding from an inflater or from a view that is already inflated and correctly tagged.
 */
package com.quaralix.yxkc.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quaralix.yxkc.R;

public class ActivityLauncherBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // iv_bg is found by id at slot 1, so its tag is never cleared; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_bg, 1);
    }

    public final ImageView ivBg;
    private final RelativeLayout rootLayout;
    // 待刷新的脏标记
    private long mDirtyFlags = -1L;

    public ActivityLauncherBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable slots; nothing is ever registered, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root has a tag to clear, because it was found through that tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // 将值赋给控件及设置监听器等
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the mask is the whole pass; afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLauncherBinding) DataBindingUtil.inflate(inflater, R.layout.activity_launcher, root, attachToRoot, bindingComponent);
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates with no parent and goes through bind, which checks the root's layout tag.
        return bind(inflater.inflate(R.layout.activity_launcher, null, false), bindingComponent);
    }

    public static ActivityLauncherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLauncherBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker throws, and the message shows the tag it
        // had.
        if (!"layout/activity_launcher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLauncherBinding(bindingComponent, view);
    }
}

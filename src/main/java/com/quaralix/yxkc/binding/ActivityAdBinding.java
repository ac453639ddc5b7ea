/*
 * Data binding for a layout with no variables. The constructor maps the root and the view with id
 * banner into a two-slot array, keeps them as fields and schedules one rebind; executeBindings
 * only clears the flags, since nothing is bound. The static inflate and bind factories all end in
 * the constructor, either through DataBindingUtil or through bind, which checks the root's tag
 * first.
 */
package com.quaralix.yxkc.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.yxkc.R;

/**
 * Binds activity_ad, the ad/guide banner page; no variables.
 */
public class ActivityAdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 of the bindings array is the root, so banner takes slot 1.
        sViewsWithIds.put(R.id.banner, 1);
    }
    // views
    private final android.view.ViewGroup mboundView0;
    public final com.zalnonix.ui.widget.banner.BGABanner banner;

    public ActivityAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and banner.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clears the layout tag from the root once it has been mapped; setRootTag below then links
        // the root to this binding.
        this.mboundView0.setTag(null);
        this.banner = (com.zalnonix.ui.widget.banner.BGABanner) bindings[1];
        setRootTag(root);
        // Schedules the first binding pass as soon as the views are mapped.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one dirty bit this binding uses; any pending value is replaced by it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left set means a pass is still pending; the all-ones start value counts too.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a request made during the pass sets
            // them again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ad, root, attachToRoot, bindingComponent);
    }
    public static ActivityAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check below.
        return bind(inflater.inflate(R.layout.activity_ad, null, false), bindingComponent);
    }
    public static ActivityAdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_ad carries this tag; any other view is refused with
        // an exception.
        if (!"layout/activity_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdBinding(bindingComponent, view);
    }
}

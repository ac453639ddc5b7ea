/*
 * Wraps the base_toolbar layout, whose root is the Toolbar and the only bound view. There are no
 * include or id tables, so mapBindings fills a single slot. There are no variables or observed
 * fields, so the dirty flags are the whole state: invalidateAll sets them, hasPendingBindings
 * reads them, and executeBindings resets them without touching any view.
 */
package com.zalnonix.ui.binding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnonix.ui.R;

public class BaseToolbarBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final Toolbar toolbar;

    static {
        // With null tables, mapBindings matches only views that carry binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public BaseToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves no observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);

        // One slot: index 0 is the root, which is the Toolbar itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[0];
        // Clears the marker tag so the Toolbar's tag is free for app code.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static BaseToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BaseToolbarBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.base_toolbar, root, attachToRoot, bindingComponent);
    }
    public static BaseToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseToolbarBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalnonix.ui.R.layout.base_toolbar, null, false), bindingComponent);
    }
    public static BaseToolbarBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseToolbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root without the tag layout/base_toolbar_0 throws, including a plain Toolbar
        // inflated elsewhere.
        if (!"layout/base_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseToolbarBinding(bindingComponent, view);
    }
}

package com.zalnonix.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalnonix.ui.R;

/**
 * Binding for a layout with a single RelativeLayout slot. It has no variables, no observed beans
 * and no bound values.
 */
public class LayoutDefalutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final RelativeLayout rlRoot;
    /**
     * Replaced with 0x1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LayoutDefalutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 matches onFieldChange, which handles no localFieldId.
        super(bindingComponent, root, 0);
        // One slot only: bindings[0], cast to RelativeLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only keeps hasPendingBindings true until the next pass clears it.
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
        return false;
    }

    // Called when an observed field changes; nothing is observed here.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Clears the pending flags; there are no bound views.
    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates the view with the given inflater, attaching it to {@code root} if {@code attachToRoot} is true.
     *
     * @param root The parent layout for the inflated view.
     * @return The newly created binding.
     */
    public static LayoutDefalutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view with the given inflater, attaching it to {@code root} if {@code attachToRoot} is true.
     *
     * @param root The parent layout for the inflated view.
     * @return The newly created binding.
     */
    @SuppressWarnings("unchecked")
    public static LayoutDefalutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutDefalutBinding)
                android.databinding.DataBindingUtil.inflate(inflater,
                                R.layout.layout_defalut,
                                root,
                                attachToRoot,
                                bindingComponent);

    }

    /**
     * Inflates the view using the layout inflater provided.
     *
     * @return The newly created binding.
     */
    public static LayoutDefalutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view using the layout inflater provided.
     *
     * @return The newly created binding.
     */
    public static LayoutDefalutBinding inflate(LayoutInflater inflater,
                                               android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater
                        .inflate(R.layout.layout_defalut,
                                null,
                                false),
                bindingComponent);
    }

    /**
     * Binds the data to the view provided.
     *
     * @return The newly created binding.
     */
    public static LayoutDefalutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the data to the view provided.
     *
     * @return The newly created binding.
     */
    public static LayoutDefalutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null view fails on getTag(). A view with any other tag throws before a binding is
        // built.
        if (!"layout/layout_defalut_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDefalutBinding(bindingComponent, view);
    }
}

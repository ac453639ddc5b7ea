/*
 * Binding for the base content layout: a RelativeLayout root holding one included loading-state
 * layout, exposed as state. It has no variables of its own. dirtyFlags uses bit 0x1 for a change
 * in state and 0x2 for a full invalidation, and executeBindings only forwards to state. inflate
 * and bind build it from the base_content layout, and bind checks the root tag first.
 */
package com.zalnonix.ui.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalnonix.ui.R;

public class BaseContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Two slots: 0 is the root, and 1 is the include_load layout placed directly under view 0.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[]{"include_load"},
                new int[]{1}, new int[]{R.layout.include_load});
        viewIds = null;
    }

    public final IncludeLoadBinding state;
    public final RelativeLayout relativeLayout;
    private long dirtyFlags;

    public BaseContentBinding(DataBindingComponent base, View root) {
        // One observed field: state, with local id 0.
        super(base, root, 1);
        // All bits stay set until invalidateAll narrows them to 0x2.
        this.dirtyFlags = -1;

        // Returns the root RelativeLayout at slot 0 and the included state binding at slot 1.
        final Object[] bindings = mapBindings(base, root, 2, includes, viewIds);
        this.state = (IncludeLoadBinding) bindings[1];
        // Makes this binding the container of state, so state's rebind requests are routed through
        // this binding.
        setContainedBinding(this.state);
        this.relativeLayout = (RelativeLayout) bindings[0];
        // The tag was only needed by mapBindings and is cleared once the view is captured.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Runs after state is assigned, because invalidateAll calls state.invalidateAll().
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With a single child, 0x2 is the full-invalidation bit here, not 0x4 as in the
            // two-child bindings.
            dirtyFlags = 2;
        }
        state.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside state also counts as pending.
        return (state.hasPendingBindings());
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Every id returns false because this layout declares no variables.
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is state; any other id returns false.
                return onLoadChanged((IncludeLoadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLoadChanged(IncludeLoadBinding load, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1 and reports a change; other field ids are ignored.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset under one lock, so a flag set in between cannot be lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only work is state's own pending bindings.
        executeBindingsOn(state);
    }

    public static BaseContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BaseContentBinding) DataBindingUtil.inflate(inflater, R.layout.base_content, root, attachToRoot, bindingComponent);
    }

    public static BaseContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.base_content, null, false), bindingComponent);
    }

    public static BaseContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the base_content tag; otherwise a RuntimeException names the tag
        // found.
        if (!"layout/base_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseContentBinding(bindingComponent, view);
    }

}

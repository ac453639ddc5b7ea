/*
 * Wraps the frag_base layout: a CoordinatorLayout root holding a content RelativeLayout, which
 * contains an included load layout exposed as includeLoad. The constructor maps three slots using
 * only binding tags and the include table, links the included binding, then invalidates both
 * levels. No view here has an expression, so each executeBindings pass just runs the included
 * binding's pending work. The static factories either inflate a new view or check an existing one
 * before construction.
 */
package com.zalnonix.ui.binding;

import android.databinding.BR;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalnonix.ui.R;

public class FragBaseBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final RelativeLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final IncludeLoadBinding includeLoad;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 1, contentLayout, is the parent of the include placed in slot 2.
        sIncludes.setIncludes(1,
                new String[] {"include_load"},
                new int[] {2},
                new int[] {R.layout.include_load});
        // With no id table, every slot is found through binding tags or the include table.
        sViewsWithIds = null;
    }
    
    public FragBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves local field 0 for the included binding.
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.includeLoad = (IncludeLoadBinding) bindings[2];
        // From here on, the child's rebind requests go through this binding.
        setContainedBinding(this.includeLoad);

        this.contentLayout = (RelativeLayout) bindings[1];
        // Both tag-matched views, the root and contentLayout, have their marker tags cleared.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Runs after includeLoad is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x2 replaces whatever was pending, including the
                // include-changed bit 0x1.
                mDirtyFlags = 0x2L;
        }
        includeLoad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in includeLoad keeps this binding pending even when its own flags are zero.
        if (includeLoad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so nothing is stored.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((IncludeLoadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(IncludeLoadBinding Include, int fieldId) {
        switch (fieldId) {
            // A whole-object change in the include sets bit 0x1 and requests a rebind; other ids
            // are ignored.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock, so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                // The included layout's bindings run synchronously as part of this pass.
                executeBindingsOn(includeLoad);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static FragBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragBaseBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quaralix.yxkc.R.layout.frag_base, root, attachToRoot, bindingComponent);
    }
    public static FragBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragBaseBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent; bind then checks the root tag.
        return bind(inflater.inflate(com.quaralix.yxkc.R.layout.frag_base, null, false), bindingComponent);
    }
    public static FragBaseBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragBaseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged layout/frag_base_0; for example, a frag_base_list root, tagged
        // layout/frag_base_list_0, throws here.
        if (!"layout/frag_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragBaseBinding(bindingComponent, view);
    }
}

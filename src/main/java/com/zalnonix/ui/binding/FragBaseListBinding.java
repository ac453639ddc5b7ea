/*
 * Gives typed access to the frag_base_list layout. It has a CoordinatorLayout root with a
 * RelativeLayout inside that holds an included load layout, plus a container RelativeLayout and an
 * XRecyclerView found by id. One mapBindings pass over five slots fills the fields, the included
 * binding becomes a child, and invalidateAll marks both levels dirty. No view has an expression,
 * so executeBindings only forwards to includeLoad. Instances come from the inflate and bind
 * factories, which check the root tag.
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
import com.zalnonix.xrecyclerview.XRecyclerView;

public class FragBaseListBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final RelativeLayout containerLayout;
    private final CoordinatorLayout coordinatorLayout;
    public final IncludeLoadBinding includeLoad;
    public final RelativeLayout rootLayout;
    public final XRecyclerView recyclerView;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include goes into slot 2 as a child of the view in slot 1, rootLayout.
        sIncludes.setIncludes(1,
                new String[] {"include_load"},
                new int[] {2},
                new int[] {R.layout.include_load});
        sViewsWithIds = new SparseIntArray();
        // container and xrv have no expressions, so they are found by id and go into slots 3 and
        // 4.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.xrv, 4);
    }
    
    public FragBaseListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // Five slots: 0 to 2 come from tags and the include table, 3 and 4 from ids; the casts
        // below depend on this numbering.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.containerLayout = (RelativeLayout) bindings[3];
        this.includeLoad = (IncludeLoadBinding) bindings[2];
        // Makes this binding the parent of includeLoad for rebinds.
        setContainedBinding(this.includeLoad);

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        // The tag-matched root and rootLayout lose their marker tags; the two views found by id
        // are untouched.
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[4];
        setRootTag(root);
        // Last step, once includeLoad is non-null, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the full-refresh bit, so hasPendingBindings returns true until
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated as well, so its bindings run in the same pass.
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
        if (includeLoad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the single slot reserved in the constructor; other ids return false.
                return onChangeInclude((IncludeLoadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(IncludeLoadBinding Include, int fieldId) {
        switch (fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen together under the lock, so a concurrent change is not
            // lost.
            mDirtyFlags = 0;
        }
                // Runs includeLoad's pending bindings inside this pass.
                executeBindingsOn(includeLoad);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static FragBaseListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragBaseListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragBaseListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quaralix.yxkc.R.layout.frag_base_list, root, attachToRoot, bindingComponent);
    }
    public static FragBaseListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragBaseListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(com.quaralix.yxkc.R.layout.frag_base_list, null, false), bindingComponent);
    }
    public static FragBaseListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragBaseListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/frag_base_list_0 passes; a frag_base root, tagged
        // layout/frag_base_0, throws.
        if (!"layout/frag_base_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragBaseListBinding(bindingComponent, view);
    }
}

/*
 * Exposes the views of the base_content_list_more layout and nests an IncludeLoadBinding as
 * stateLayout. The views are header, footer, content and state containers plus an XRecyclerView,
 * inside a CoordinatorLayout root. One mapBindings pass over seven slots fills the fields, the
 * included binding is linked as a child, and invalidateAll queues the first pass. No view has an
 * expression, so executeBindings only runs the included binding's pending work. Instances come
 * from the static inflate and bind factories, which check the root tag before construction.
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

public class BaseContentListMoreBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final IncludeLoadBinding stateLayout;
    public final RelativeLayout contentLayout;
    public final RelativeLayout footerLayout;
    private final CoordinatorLayout coordinatorLayout;
    public final RelativeLayout headerLayout;
    public final RelativeLayout stateContainer;
    public final XRecyclerView recyclerView;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // Slot 1, the state container, holds the include that fills slot 2; the constructor's
        // casts use the same slot numbers.
        sIncludes.setIncludes(1,
                new String[] {"include_load"},
                new int[] {2},
                new int[] {R.layout.include_load});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are plain id lookups for views without expressions: header, footer, content
        // and xrv, in that order.
        sViewsWithIds.put(R.id.rl_header, 3);
        sViewsWithIds.put(R.id.rl_footer, 4);
        sViewsWithIds.put(R.id.rl_content, 5);
        sViewsWithIds.put(R.id.xrv, 6);
    }
    
    public BaseContentListMoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // The size 7 must cover the highest slot index used, 6, or the recycler view cannot be
        // stored.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.stateLayout = (IncludeLoadBinding) bindings[2];
        // From here on, child rebinds are routed through this binding.
        setContainedBinding(this.stateLayout);

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // The root and stateContainer were matched by binding marker tags, which are cleared here;
        // the views found by id are left as they are.
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[5];
        this.footerLayout = (RelativeLayout) bindings[4];
        this.headerLayout = (RelativeLayout) bindings[3];
        this.stateContainer = (RelativeLayout) bindings[1];
        this.stateContainer.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[6];
        // Tags root with this binding so DataBindingUtil can look it up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit 0x2, replacing any earlier 0x1 from onChangeInclude
                // because the full refresh covers it.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child keeps both levels dirty until the next pass.
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while the included layout still has work, even if this binding is clean.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the one observed slot reserved by the constructor.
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
            // The snapshot is taken and cleared under the lock; later changes set new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                // Runs the state layout's pending bindings inside this pass instead of waiting for
                // its own frame.
                executeBindingsOn(stateLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static BaseContentListMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseContentListMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BaseContentListMoreBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.base_content_list_more, root, attachToRoot, bindingComponent);
    }
    public static BaseContentListMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseContentListMoreBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent and no attachment, then checked by bind.
        return bind(inflater.inflate(com.zalnonix.ui.R.layout.base_content_list_more, null, false), bindingComponent);
    }
    public static BaseContentListMoreBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseContentListMoreBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Expects the exact tag layout/base_content_list_more_0; a root inflated from
        // base_content_list, for example, fails here.
        if (!"layout/base_content_list_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseContentListMoreBinding(bindingComponent, view);
    }
}

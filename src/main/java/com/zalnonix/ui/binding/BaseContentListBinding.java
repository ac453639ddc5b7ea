/*
 * Gives typed access to the views of the base_content_list layout: a root RelativeLayout, an
 * included load layout and an XRecyclerView. The constructor finds them in one mapBindings pass
 * driven by the static include and id tables, links the included binding and then marks everything
 * dirty. No view here has an expression, so each later executeBindings pass only forwards to the
 * included binding. The static inflate and bind factories are the entry points, and bind refuses
 * views whose root tag names another layout.
 */
package com.zalnonix.ui.binding;

import android.databinding.BR;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalnonix.ui.R;
import com.zalnonix.xrecyclerview.XRecyclerView;

public class BaseContentListBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final IncludeLoadBinding loadLayout;
    public final RelativeLayout rootLayout;
    public final XRecyclerView recyclerView;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include that fills slot 1 sits inside the view in slot 0, and mapBindings uses this
        // entry to create an IncludeLoadBinding for it.
        sIncludes.setIncludes(0,
                new String[] {"include_load"},
                new int[] {1},
                new int[] {R.layout.include_load});
        sViewsWithIds = new SparseIntArray();
        // xrv has no expression, so it is found by id and goes into slot 2, where the constructor
        // reads recyclerView.
        sViewsWithIds.put(R.id.xrv, 2);
    }
    
    public BaseContentListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observed slot, local field id 0, which onFieldChange routes to
        // onChangeInclude.
        super(bindingComponent, root, 1);

        // The array indexes below must match the tables above, or a cast fails or a field ends up
        // null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loadLayout = (IncludeLoadBinding) bindings[1];
        // Lets the included binding's rebind requests run through this binding.
        setContainedBinding(this.loadLayout);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[2];
        // Stores this binding on root so that DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Called only after every field is set, because invalidateAll uses loadLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 is the full-refresh bit, and any nonzero value
                // makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        loadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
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
            // Only a whole-object change marks this binding dirty; other field ids return false.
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
            // The flags are read and cleared under the same lock the setters use, so bits set
            // during the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                executeBindingsOn(loadLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static BaseContentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseContentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BaseContentListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.base_content_list, root, attachToRoot, bindingComponent);
    }
    public static BaseContentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseContentListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalnonix.ui.R.layout.base_content_list, null, false), bindingComponent);
    }
    public static BaseContentListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseContentListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly layout/base_content_list_0, or is null, throws rather
        // than being bound to the wrong views.
        if (!"layout/base_content_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseContentListBinding(bindingComponent, view);
    }
}

package com.zalnonix.ui.binding;

import android.databinding.BR;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalnonix.xrecyclerview.XRecyclerView;

/**
 * Binds the list-more layout: an included load layout in slot 2 plus five views in slots 3 to 7.
 * It holds no variables of its own.
 */
public class FragBaseListMoreBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 8 is the slot count and must equal the count passed in the constructor. setIncludes
        // places include_load under slot 1 (rlRoot) as slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
                new String[]{"include_load"},
                new int[]{2},
                new int[]{com.zalnonix.ui.R.layout.include_load});
        // Each id maps to a slot that the constructor casts. For example, R.id.xrv maps to 6, so
        // bindings[6] is cast to XRecyclerView. A mismatched slot fails with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalnonix.ui.R.id.container, 3);
        sViewsWithIds.put(com.zalnonix.ui.R.id.rl_header, 4);
        sViewsWithIds.put(com.zalnonix.ui.R.id.rl_content, 5);
        sViewsWithIds.put(com.zalnonix.ui.R.id.xrv, 6);
        sViewsWithIds.put(com.zalnonix.ui.R.id.rl_footer, 7);
    }

    private final CoordinatorLayout coordinator;
    public final RelativeLayout container;
    public final IncludeLoadBinding includeLoad;
    public final RelativeLayout rlContent;
    public final RelativeLayout rlFooter;
    public final RelativeLayout rlHeader;
    public final RelativeLayout rlRoot;
    public final XRecyclerView recyclerView;
    /**
     * Replaced with 2 by invalidateAll in the constructor, so the first pass starts from bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragBaseListMoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId, 0, handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[3];
        this.includeLoad = (IncludeLoadBinding) bindings[2];
        setContainedBinding(this.includeLoad);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.rlContent = (RelativeLayout) bindings[5];
        this.rlFooter = (RelativeLayout) bindings[7];
        this.rlHeader = (RelativeLayout) bindings[4];
        this.rlRoot = (RelativeLayout) bindings[1];
        this.rlRoot.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        this.includeLoad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeLoad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeChanged((IncludeLoadBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 on the include sets bit 0x1. Any other id is ignored and reports no change.
     */
    private boolean onIncludeChanged(IncludeLoadBinding object, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    // Applies pending changes to the views.
    @Override
    protected void executeBindings() {
        // Whatever bits were pending, each pass clears them and ends with the same call on
        // includeLoad.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLoad);
    }

    /**
     * Inflates the view with the given inflater, attaching it to {@code root} if {@code attachToRoot} is true.
     *
     * @param root The parent layout for the inflated view.
     * @return The newly created binding.
     */
    public static FragBaseListMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view with the given inflater, attaching it to {@code root} if {@code attachToRoot} is true.
     *
     * @param root The parent layout for the inflated view.
     * @return The newly created binding.
     */
    @SuppressWarnings("unchecked")
    public static FragBaseListMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragBaseListMoreBinding)
                android.databinding.DataBindingUtil.inflate(inflater,
                                com.quaralix.yxkc.R.layout.frag_base_list_more,
                                root,
                                attachToRoot,
                                bindingComponent);

    }

    /**
     * Inflates the view using the layout inflater provided.
     *
     * @return The newly created binding.
     */
    public static FragBaseListMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view using the layout inflater provided.
     *
     * @return The newly created binding.
     */
    public static FragBaseListMoreBinding inflate(LayoutInflater inflater,
                                                  android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind, so the inflated root must carry the
        // expected tag.
        return bind(inflater
                        .inflate(com.quaralix.yxkc.R.layout.frag_base_list_more,
                                null,
                                false),
                bindingComponent);
    }

    /**
     * Binds the data to the view provided.
     *
     * @return The newly created binding.
     */
    public static FragBaseListMoreBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the data to the view provided.
     *
     * @return The newly created binding.
     */
    public static FragBaseListMoreBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null view fails on getTag(). A view with any other tag throws before a binding is
        // built.
        if (!"layout/frag_base_list_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragBaseListMoreBinding(bindingComponent, view);
    }
}

/*
 * Holds references to the views of a layout that has no binding variables: a root layout and an
 * index layout found by id. It keeps the same dirty-flag and rebind cycle as the other bindings.
 * That cycle updates no views, so each pass only clears the flags. Instances come from the static
 * inflate or bind methods after a tag check.
 */
package com.quaralix.yxkc.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quaralix.yxkc.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class ChooseCityZxBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps indexLayout to slot 1, the only view here besides the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final IndexableLayout cityIndexLayout;
    /**
     * Only bit 0x1, a full refresh, is ever set, and executeBindings clears it without updating
     * any view.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.indexLayout, 1);
    }

    public ChooseCityZxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable field is registered, so onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0);
        // Builds a 2-slot array: the root at 0 and the id-mapped index layout at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        cityIndexLayout = (IndexableLayout) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full refresh so hasPendingBindings reports true until the next
            // executeBindings pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only resets the flags; with no expressions in the layout there is nothing to apply.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ChooseCityZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChooseCityZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps activity_choose_city_zx to this class.
        return (ChooseCityZxBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_choose_city_zx, root, attachToRoot, bindingComponent);
    }

    public static ChooseCityZxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChooseCityZxBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_choose_city_zx, null, false), bindingComponent);
    }

    public static ChooseCityZxBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChooseCityZxBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without the activity_choose_city_zx tag, including one with no tag, throws a
        // RuntimeException naming the tag found.
        if (!"layout/activity_choose_city_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseCityZxBinding(bindingComponent, view);
    }
}

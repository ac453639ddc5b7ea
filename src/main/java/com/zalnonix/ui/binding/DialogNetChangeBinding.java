/*
 * Holds direct references to the dialog_net_change layout's views: a tip TextView and a setting
 * Button inside a RelativeLayout root. Nothing is bound by expression, so the class works as a
 * typed view holder. Its dirty flags are set by invalidateAll and cleared by executeBindings
 * without any view being touched. The static inflate overloads and bind create instances, and bind
 * checks the root tag first.
 */
package com.zalnonix.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnonix.ui.R;

public class DialogNetChangeBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final Button settingButton;
    private final RelativeLayout rootLayout;
    public final TextView tipText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both child views are found by id: tv_tip fills slot 1 and btn_setting fills slot 2,
        // matching the constructor's casts.
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.btn_setting, 2);
    }
    
    public DialogNetChangeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed fields are reserved, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);

        // Three slots: the tagged root at 0 plus the two id lookups.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.settingButton = (Button) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root carries a binding marker tag to clear; the views found by id are left as
        // they are.
        this.rootLayout.setTag(null);
        this.tipText = (TextView) bindings[1];
        // Lets DataBindingUtil.getBinding return this object for the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables are declared, so every id is refused.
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
    public static DialogNetChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNetChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds its binding and returns it cast to this
        // class.
        return (DialogNetChangeBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quaralix.yxkc.R.layout.dialog_net_change, root, attachToRoot, bindingComponent);
    }
    public static DialogNetChangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNetChangeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.yxkc.R.layout.dialog_net_change, null, false), bindingComponent);
    }
    public static DialogNetChangeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNetChangeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/dialog_net_change_0 is accepted; any other tag, or none,
        // throws.
        if (!"layout/dialog_net_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNetChangeBinding(bindingComponent, view);
    }
}

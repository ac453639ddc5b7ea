/*
 * Data binding for a layout with no variables that only gathers views: the constructor maps the
 * root and three views by id into four slots and keeps them as fields. executeBindings only clears
 * the dirty flags, since nothing is bound; listeners and text are left to the code that owns the
 * binding. The factories end in the constructor, and bind refuses any root without this layout's
 * tag.
 */
package com.quaralix.yxkc.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.yxkc.R;

/**
 * Binds dialog_edit_text, the one-line input dialog; the dialog wires the buttons itself.
 */
public class DialogEditTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so the edit text, cancel and confirm views take slots 1, 2 and 3.
        sViewsWithIds.put(R.id.edt_text, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }
    // views
    private final android.view.ViewGroup mboundView0;
    public final android.widget.EditText edtText;
    public final android.widget.TextView btnCancel;
    public final android.widget.TextView btnConfirm;

    public DialogEditTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three views by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // These fields are public so the owner can read the text and attach the button listeners.
        this.edtText = (android.widget.EditText) bindings[1];
        this.btnCancel = (android.widget.TextView) bindings[2];
        this.btnConfirm = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Schedules one pass even though it has nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only dirty bit here; it replaces any pending value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, the all-ones start value included, is still set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; nothing else depends on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static DialogEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogEditTextBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_edit_text, root, attachToRoot, bindingComponent);
    }
    public static DialogEditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogEditTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check.
        return bind(inflater.inflate(R.layout.dialog_edit_text, null, false), bindingComponent);
    }
    public static DialogEditTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogEditTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from dialog_edit_text lacks this tag and makes bind throw.
        if (!"layout/dialog_edit_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogEditTextBinding(bindingComponent, view);
    }
}

/*
 * Inflates or wraps the pay-channel dialog layout and exposes its payment-info text, order-number
 * text and three SuperTextView channel rows as public fields. mapBindings finds all five views by
 * id; the layout has no variables or expressions, so the dirty flag only records whether the empty
 * pass has run. Every inflate overload reaches bind, whose tag check requires this layout's root.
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
 * Binds dialog_order_pay_channel, the pay-channel dialog; the dialog fills the texts and wires the
 * three channel rows.
 */
public class DialogOrderPayChannelBinding extends ViewDataBinding {
    /**
     * Null: this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five view ids to slots 1 to 5; slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_pay_info, 1);
        sViewsWithIds.put(R.id.tv_order_no, 2);
        sViewsWithIds.put(R.id.stv_pay_ali, 3);
        sViewsWithIds.put(R.id.stv_pay_wx, 4);
        sViewsWithIds.put(R.id.stv_pay_yue, 5);
    }
    // views
    private final android.view.ViewGroup mboundView0;
    public final android.widget.TextView tvPayInfo;
    public final android.widget.TextView tvOrderNo;
    public final com.zalnonix.ui.widget.text.SuperTextView stvPayAli;
    public final com.zalnonix.ui.widget.text.SuperTextView stvPayWx;
    public final com.zalnonix.ui.widget.text.SuperTextView stvPayYue;

    public DialogOrderPayChannelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the array length: the root plus five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Only the root had a binding tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        this.tvPayInfo = (android.widget.TextView) bindings[1];
        this.tvOrderNo = (android.widget.TextView) bindings[2];
        // Casts follow the slot numbers above: slots 3 to 5 must hold SuperTextView instances, or
        // the cast throws ClassCastException.
        this.stvPayAli = (com.zalnonix.ui.widget.text.SuperTextView) bindings[3];
        this.stvPayWx = (com.zalnonix.ui.widget.text.SuperTextView) bindings[4];
        this.stvPayYue = (com.zalnonix.ui.widget.text.SuperTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The initial all-ones value is narrowed to one bit, which keeps hasPendingBindings
            // true until the first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidateAll until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing the flags is the pass's only effect; no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static DialogOrderPayChannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOrderPayChannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogOrderPayChannelBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_order_pay_channel, root, attachToRoot, bindingComponent);
    }
    public static DialogOrderPayChannelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOrderPayChannelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so no container layout params are applied to the root.
        return bind(inflater.inflate(R.layout.dialog_order_pay_channel, null, false), bindingComponent);
    }
    public static DialogOrderPayChannelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOrderPayChannelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view other than an unbound root of this layout, because the constructor
        // clears this tag.
        if (!"layout/dialog_order_pay_channel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOrderPayChannelBinding(bindingComponent, view);
    }
}

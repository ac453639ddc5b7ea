/*
 * Binds the dialog_qrcode layout, which has no variables or expressions. A view is inflated, or
 * checked for the layout's tag, and then mapBindings walks it once to find the root and the three
 * id-tagged views. The public fields give callers direct access to those views. The dirty-flag
 * methods only track whether a rebind is pending, because executeBindings has no expressions to
 * apply.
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
 * Binds dialog_qrcode, the QR-code dialog; the dialog switches between the loading and the code
 * views.
 */
public class DialogQrcodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the three ids take slots 1 to 3 and the array needs 4 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_loading, 1);
        sViewsWithIds.put(R.id.ll_qr_code, 2);
        sViewsWithIds.put(R.id.iv_qr_code, 3);
    }
    // views
    private final android.view.ViewGroup mboundView0;
    public final android.widget.LinearLayout llLoading;
    public final android.widget.LinearLayout llQrCode;
    public final android.widget.ImageView ivQrCode;

    public DialogQrcodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 is the root slot plus the three slots put in sViewsWithIds, so adding a view id
        // here means raising it.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Drops the "layout/dialog_qrcode_0" tag that bind checked, once the views have been
        // mapped.
        this.mboundView0.setTag(null);
        this.llLoading = (android.widget.LinearLayout) bindings[1];
        this.llQrCode = (android.widget.LinearLayout) bindings[2];
        this.ivQrCode = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag and stands for everything. hasPendingBindings reports true
            // until executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static DialogQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogQrcodeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_qrcode, root, attachToRoot, bindingComponent);
    }
    public static DialogQrcodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogQrcodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so bind receives the layout's own root
        // together with its tag.
        return bind(inflater.inflate(R.layout.dialog_qrcode, null, false), bindingComponent);
    }
    public static DialogQrcodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogQrcodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or a root without this tag, is refused with a
        // RuntimeException rather than cast into the fields.
        if (!"layout/dialog_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogQrcodeBinding(bindingComponent, view);
    }
}

/*
 * Connects a small invoice header layout to an InvoiceViewModel so that headerText shows the
 * model's selectionText observable. Setting the view model, or any change to selectionText, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of the mask and
 * clears it. It then registers selectionText again in observable slot 0 and writes its current
 * value into headerText. The static inflate and bind methods build the binding either from a
 * LayoutInflater or from a view that is already inflated and carries this layout's tag.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.wallet.invoice.InvoiceViewModel;

public class ActivityInvoiceHeaderBinding extends ViewDataBinding {

    /**
     * Both are null because the layout includes no other layouts and no view is looked up by id
     * alone, so mapBindings finds both views through their binding tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    public final TextView headerText;
    private InvoiceViewModel viewModel;
    // 待刷新的脏标记
    private long mDirtyFlags = -1L;

    public ActivityInvoiceHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, used as local field id 0 for selectionText.
        super(bindingComponent, root, 1);
        // The array has two entries: index 0 is the root LinearLayout and index 1 is the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.container.setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        setRootTag(root);
        // This runs a first full pass even before a view model is set; with none set, headerText
        // receives null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 for a selectionText change, 0x2 for a replaced view model and 0x4
            // for a full refresh. Assigning 0x4 instead of OR-ing it still satisfies every check
            // in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((InvoiceViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    // 给field赋值
    public void setViewModel(InvoiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The view model itself is not observed; only its selectionText is registered, and
            // that happens during executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public InvoiceViewModel getViewModel() {
        return viewModel;
    }

    // 将字段改变绑定到新值
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the one updateRegistration filled with selectionText, which is what
                // makes this cast hold.
                return onTextFieldChanged((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    // 字段改变时标记为脏
    private boolean onTextFieldChanged(ObservableField<CharSequence> textField, int fieldId) {
        switch (fieldId) {
            // ObservableField reports each set() with BR._all, so every change to selectionText
            // marks bit 0x1 and asks for a rebind by returning true.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                    return true;
                }
        }
        return false;
    }

    // 将值赋给控件及设置监听器等
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and zeroing under the lock means bits set while this pass runs
            // start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceViewModel viewModel = this.viewModel;

        CharSequence textFieldText = null;
        // 0x7 covers all three bits. For example, setViewModel leaves 0x2, and 0x2 & 0x7 is
        // nonzero, so the field is read again.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<CharSequence> textField = null;
            if (viewModel != null) {
                textField = viewModel.selectionText;
            }
            // Registering on every pass moves the slot-0 listener onto the current model's field;
            // with a null model the slot is registered with null.
            updateRegistration(0, textField);
            if (textField != null) {
                textFieldText = textField.get();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The text is null when either the view model or its field is null.
            TextViewBindingAdapter.setText(this.headerText, textFieldText);
        }
    }

    public static ActivityInvoiceHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvoiceHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This goes through DataBindingUtil so the binding is created for the inflated layout and,
        // when asked, attached to root.
        return (ActivityInvoiceHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invoice_header, root, attachToRoot, bindingComponent);
    }

    public static ActivityInvoiceHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvoiceHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates with no parent and binds directly, so the root must carry the tag that
        // bind checks.
        return bind(inflater.inflate(R.layout.activity_invoice_header, null, false), bindingComponent);
    }

    public static ActivityInvoiceHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvoiceHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of activity_invoice_header carries this tag; any other view throws, and the
        // message includes the tag it actually had.
        if (!"layout/activity_invoice_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceHeaderBinding(bindingComponent, view);
    }
}

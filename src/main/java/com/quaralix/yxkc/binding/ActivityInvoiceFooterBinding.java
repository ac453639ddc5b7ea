/*
 * Connects the invoice footer layout to an InvoiceViewModel through a two-bit dirty flag: bit 1
 * when the model is replaced and bit 2 for a full refresh. Either bit makes executeBindings pass
 * the model's command to the click adapter, or null when no model is set. Changes inside the model
 * are not observed, so the views refresh only after setViewModel or invalidateAll. Instances come
 * from the inflate overloads or from bind on a view that carries this layout's root tag.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.wallet.invoice.InvoiceViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds activity_invoice_footer. The click on tvInvoice is routed to
 * InvoiceViewModel.submitCommand; the root layout has no binding of its own.
 */
public class ActivityInvoiceFooterBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id map is null because both captured views, the root and tvInvoice, are found through
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout lyInvoice;
    public final TextView tvInvoice;
    /**
     * All ones at first, and the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;
    private InvoiceViewModel viewModel;
    
    public ActivityInvoiceFooterBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Size 2: index 0 is the root LinearLayout and index 1 is tvInvoice. Clearing their tags
        // removes the markers that mapBindings matched.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.lyInvoice = (LinearLayout) bindings[0];
        this.lyInvoice.setTag(null);
        this.tvInvoice = (TextView) bindings[1];
        this.tvInvoice.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2 forces the next executeBindings to wire the click, because the mask 3 includes
            // it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        switch (variableId)
        {
            // Only BR.viewModel is accepted. Any other id returns false without changing anything.
            case BR.viewModel:
                setViewModel((InvoiceViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setViewModel(InvoiceViewModel viewModel)
    {
        this.viewModel = viewModel;
        // Set under the lock so it cannot fall between executeBindings reading the flags and
        // zeroing them.
        synchronized (this)
        {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    public InvoiceViewModel getViewModel()
    {
        return viewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The model is never passed to updateRegistration, so no field callbacks arrive and every
        // call reports no change.
        return false;
    }
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // The locked snapshot and reset mean a setter that runs during the view write marks a
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand command = null;
        InvoiceViewModel viewModel = this.viewModel;
        
        // Example: setViewModel(null) sets bit 1, so this block runs, command stays null, and
        // clickCommand receives null.
        if ((dirtyFlags & 3) != 0)
        {
            if (viewModel != null)
            {
                command = viewModel.submitCommand;
            }
        }
        if ((dirtyFlags & 3) != 0)
        {
            
            ViewBindingAdapter.clickCommand(this.tvInvoice, command);
        }
    }
    
    public static ActivityInvoiceFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityInvoiceFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (ActivityInvoiceFooterBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_invoice_footer, root, attachToRoot, bindingComponent);
    }
    
    public static ActivityInvoiceFooterBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityInvoiceFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflates with no parent and routes through bind, which performs the tag check.
        return bind(inflater.inflate(R.layout.activity_invoice_footer, null, false), bindingComponent);
    }
    
    public static ActivityInvoiceFooterBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityInvoiceFooterBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // A null tag or a tag from another layout fails equals and throws, and the message shows
        // the actual tag.
        if (!"layout/activity_invoice_footer_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceFooterBinding(bindingComponent, view);
    }
}

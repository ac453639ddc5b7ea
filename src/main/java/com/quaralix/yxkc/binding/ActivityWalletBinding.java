/*
 * Data binding that hangs four click commands from a WalletViewModel on four rows, two of them
 * exposed as public fields. setViewModel marks bit 0x1 and asks for a rebind; executeBindings
 * reads the four commands and passes each to the library's clickCommand adapter. The view model
 * itself is not observed, so a new command object takes effect only after setViewModel or
 * invalidateAll. Every factory ends in the constructor, and bind checks the root tag first.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.quaralix.yxkc.menu.wallet.WalletViewModel;

/**
 * Binds activity_wallet, the wallet page: balance, coupons, invoice and one more row wired to the
 * view model's commands; the view model writes the right-hand texts of the first two. Views with a
 * command carry the tags binding_1,2,3,4.
 */
public class ActivityWalletBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.view.ViewGroup mboundView0;
    /**
     * Public, so code outside the binding can reach these two rows directly; the other two rows
     * stay private.
     */
    public final com.zalnonix.ui.widget.text.SuperTextView stvItem1;
    public final com.zalnonix.ui.widget.text.SuperTextView stvItem2;
    private final android.view.View mboundView3;
    private final android.view.View mboundView4;
    // variables
    private WalletViewModel viewModel;

    public ActivityWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, the two public rows and two more rows.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.stvItem1 = (com.zalnonix.ui.widget.text.SuperTextView) bindings[1];
        this.stvItem1.setTag(null);
        this.stvItem2 = (com.zalnonix.ui.widget.text.SuperTextView) bindings[2];
        this.stvItem2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass binds all four commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings still covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags, including the all-ones start value, mean a pass is still pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value of the wrong type for BR.viewModel throws
        // ClassCastException.
        if (variableId == BR.viewModel) {
            setViewModel((WalletViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(WalletViewModel viewModel) {
        // The view model is not observed: set it again to rebind its commands.
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed, so a pending 0x2 bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it at once.
        super.requestRebind();
    }

    public WalletViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change notice triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand balanceCommand = null;
        ReplyCommand couponCommand = null;
        ReplyCommand invoiceCommand = null;
        ReplyCommand emptyCommand = null;
        WalletViewModel viewModel = this.viewModel;
        // For example, flags 0x1 after setViewModel give 0x1 & 0x3 = 0x1, so all four commands are
        // read and set again; there are no per-command bits, so one change rebinds all four rows.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model binds null commands, which clears the listeners.
            if (viewModel != null) {
                balanceCommand = viewModel.balanceCommand;
                couponCommand = viewModel.couponCommand;
                invoiceCommand = viewModel.invoiceCommand;
                emptyCommand = viewModel.emptyCommand;
            }
            // Rows 1 to 4 take the balance, coupon, invoice and emptyCommand commands, matching
            // the binding tags 1 to 4.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvItem1, balanceCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvItem2, couponCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, invoiceCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, emptyCommand);
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }
    public static ActivityWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
    }
    public static ActivityWalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag does not show it came from activity_wallet.
        if (!"layout/activity_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletBinding(bindingComponent, view);
    }
}

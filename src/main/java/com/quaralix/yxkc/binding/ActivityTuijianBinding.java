/*
 * Data binding that hangs three click commands from a TuiJianViewModel on three untagged rows.
 * Setting the view model marks bit 0x1 and asks for a rebind; executeBindings then reads the three
 * commands and hands each to the library's clickCommand adapter. Nothing in the view model is
 * observed, so its commands are read only during a pass after setViewModel or invalidateAll. The
 * factories end in the constructor, and bind checks the root tag first.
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
import com.quaralix.yxkc.menu.tuijian.TuiJianViewModel;

/**
 * Binds activity_tuijian, the referral page: three rows wired to the view model's QR-code, open-
 * page and share commands. Views with a command carry the tags binding_1,2,3.
 */
public class ActivityTuijianBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: the rows are found only through their binding tags, so none is kept under an id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.view.ViewGroup mboundView0;
    private final android.view.View mboundView1;
    private final android.view.View mboundView2;
    private final android.view.View mboundView3;
    // variables
    private TuiJianViewModel viewModel;

    public ActivityTuijianBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three rows.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // After this call the flags are 0x2, since invalidateAll replaces the all-ones start
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: any pending 0x1 bit is dropped, yet the next pass still
            // binds everything because 0x2 is inside the 0x3 mask.
            mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted; a value of another type for it throws ClassCastException.
        if (variableId == BR.viewModel) {
            setViewModel((TuiJianViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(TuiJianViewModel viewModel) {
        // The view model is not observed: set it again to rebind its commands.
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed, so an invalidateAll bit still pending stays set.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public TuiJianViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand qrCodeCommand = null;
        ReplyCommand openPageCommand = null;
        ReplyCommand shareCommand = null;
        TuiJianViewModel viewModel = this.viewModel;
        // For example, after construction the flags are 0x2 and 0x2 & 0x3 = 0x2, so the commands
        // are bound; after setViewModel the flags hold 0x1 and the same happens; with 0 the pass
        // does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model binds null commands, which clears the listeners.
            if (viewModel != null) {
                qrCodeCommand = viewModel.qrCodeCommand;
                openPageCommand = viewModel.openPageCommand;
                shareCommand = viewModel.shareCommand;
            }
            // Rows 1, 2 and 3 take the QR-code, open-page and share commands in that order;
            // changing the layout's tag numbers changes which row gets which command.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, qrCodeCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, openPageCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, shareCommand);
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityTuijianBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTuijianBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTuijianBinding) DataBindingUtil.inflate(inflater, R.layout.activity_tuijian, root, attachToRoot, bindingComponent);
    }
    public static ActivityTuijianBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTuijianBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_tuijian, null, false), bindingComponent);
    }
    public static ActivityTuijianBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTuijianBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not inflated from activity_tuijian lack this tag and are refused.
        if (!"layout/activity_tuijian_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTuijianBinding(bindingComponent, view);
    }
}

/*
 * Connects four rows of the settings screen to click commands from a SettingViewModel.
 * setViewModel stores the model and sets bit 0x1, and invalidateAll sets 0x2. When either bit is
 * set, executeBindings reads all four commands from the model and attaches them to the rows. The
 * model itself is not observed, so reassigning a command field on it takes effect only on the next
 * setViewModel or invalidateAll. The dirty mask is read and written under the instance lock.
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
import android.widget.ScrollView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.setting.SettingViewModel;
import com.zalnonix.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class SettingBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id table, all five views are found through their tags alone, which is why the
     * constructor clears the tag on each of them.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Only the third row is exposed to callers; the other rows are reached only through the
     * commands bound in executeBindings.
     */
    public final SuperTextView itemThird;
    private final ScrollView mboundView0;
    private final SuperTextView itemFirst;
    private final SuperTextView itemSecond;
    private final SuperTextView itemFourth;
    private SettingViewModel mViewModel;
    /**
     * Starts with every bit set, so hasPendingBindings reports work until the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root ScrollView and slots 1 to 4 are the rows in order; the casts depend
        // on the layout keeping that order and those types.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.itemFirst = (SuperTextView) bindings[1];
        this.itemFirst.setTag(null);
        this.itemSecond = (SuperTextView) bindings[2];
        this.itemSecond.setTag(null);
        this.itemThird = (SuperTextView) bindings[3];
        this.itemThird.setTag(null);
        this.itemFourth = (SuperTextView) bindings[4];
        this.itemFourth.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    public static SettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag names another layout, or that has a null tag, with a
        // RuntimeException.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only viewModel is accepted; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((SettingViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(SettingViewModel ViewModel) {
        // No observable registration is made, so changes inside the model are not seen until this
        // setter or invalidateAll runs again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public SettingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a model set during the pass marks the mask
        // again and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The commands default to null, so a null model hands a null command to each row.
        ReplyCommand viewModelFeeRuleCommand = null;
        ReplyCommand viewModelCheckUpdateCommand = null;
        ReplyCommand viewModelLawRuleCommand = null;
        ReplyCommand viewModelAboutUsCommand = null;
        SettingViewModel viewModel = mViewModel;

        // 0x3 covers a new model (0x1) and a full refresh (0x2). For example, if the first pass
        // runs before any model is set, the mask is 0x2, the model is null, and all four rows get
        // null until setViewModel marks 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.feeRuleCommand
                viewModelFeeRuleCommand = viewModel.feeRuleCommand;
                // read viewModel.checkUpdateCommand
                viewModelCheckUpdateCommand = viewModel.checkUpdateCommand;
                // read viewModel.lawRuleCommand
                viewModelLawRuleCommand = viewModel.lawRuleCommand;
                // read viewModel.aboutUsCommand
                viewModelAboutUsCommand = viewModel.aboutUsCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Pairs rows to commands as first with fee rule, second with law rule, third with
            // check update and fourth with about us; moving a row in the layout means changing its
            // pairing here.
            ViewBindingAdapter.clickCommand(this.itemFirst, viewModelFeeRuleCommand);
            ViewBindingAdapter.clickCommand(this.itemSecond, viewModelLawRuleCommand);
            ViewBindingAdapter.clickCommand(this.itemFourth, viewModelAboutUsCommand);
            ViewBindingAdapter.clickCommand(this.itemThird, viewModelCheckUpdateCommand);
        }
    }

}

/*
 * Binds the certification layout to a CertificationViewModel and links its submit button to the
 * view model's submit command. The two text inputs are only exposed as fields, found by id, for
 * the screen to read. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings then reads the command and attaches it. The static inflate and bind methods
 * build instances after checking the layout tag.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.member.certification.CertificationViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class CertificationBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two input ids to slots 2 and 3; they carry no binding tag, so they are found by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatEditText certificationNoInput;
    public final AppCompatEditText realNameInput;
    /**
     * Slot 1 view, private because this class uses it only as the click target for the submit
     * command.
     */
    private final Button submitButton;
    // variables
    private CertificationViewModel viewModel;
    /**
     * Bit 0x1 marks the view model stale and 0x2 a full refresh; the constructor's invalidateAll
     * replaces the starting -1 with 0x2.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.edt_realName, 2);
        sViewsWithIds.put(R.id.edt_certificationNo, 3);
    }

    public CertificationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable field is registered, so onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        // Builds a 4-slot array: the root at 0, the tagged button at 1 and the id-mapped inputs at
        // 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        certificationNoInput = (AppCompatEditText) bindings[3];
        realNameInput = (AppCompatEditText) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        submitButton = (Button) bindings[1];
        // Clears the binding tag on the views found by tag; the inputs were found by id and keep
        // their tags.
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so a full invalidation always reattaches the submit
            // command.
            dirtyFlags = 0x2L;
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
        // Any id other than viewModel returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((CertificationViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CertificationViewModel ViewModel) {
        // The view model is not observed, so a later change to submitCommand takes effect only
        // after setViewModel or invalidateAll runs again.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public CertificationViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so this always returns false and never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so bits set by a concurrent setter are kept
        // for the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReplyCommand viewModelSubmitCommand = null;
        CertificationViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null view model leaves the command null, and that null is passed to clickCommand.
            if (viewModel != null) {
                // read viewModel.submitCommand
                viewModelSubmitCommand = viewModel.submitCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.clickCommand(this.submitButton, viewModelSubmitCommand);
        }
    }

    public static CertificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CertificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps activity_certification to this class.
        return (CertificationBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_certification, root, attachToRoot, bindingComponent);
    }

    public static CertificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CertificationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_certification, null, false), bindingComponent);
    }

    public static CertificationBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CertificationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without the activity_certification tag, including one with no tag, throws a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_certification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CertificationBinding(bindingComponent, view);
    }
}

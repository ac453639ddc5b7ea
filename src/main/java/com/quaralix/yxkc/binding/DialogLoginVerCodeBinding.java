/*
 * Connects the SMS-code layout to a VerifyCodePresenter: setViewModel stores the presenter and
 * flags a rebind, and executeBindings reads its close, code-changed, resend and login commands and
 * attaches them to four views through click and text-change adapters. A fifth view, the tip text,
 * is only located by id and left for the dialog to drive. The constructor's invalidateAll and
 * setViewModel share mDirtyFlags, so whichever comes first, one pass binds the current presenter.
 * Instances come from inflate or bind, and each path goes through bind's root tag check.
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

import com.quaralix.yxkc.R;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.quaralix.yxkc.login.verify.VerifyCodePresenter;

/**
 * Binds dialog_login_ver_code, the SMS-code step of the login dialog: close, code input, resend
 * (tvSubmit, the countdown) and login (tvGetCode, enabled at 6 digits) wired to
 * VerifyCodePresenter's commands. Views with a command carry the tags binding_1,2,3,4; the others
 * are found by id.
 */
public class DialogLoginVerCodeBinding extends ViewDataBinding {
    /**
     * No included layouts, so no nested bindings are created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_tip is the only view found by id; it takes slot 5, after the root and the four tagged
     * views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_tip, 5);
    }
    // views
    private final android.view.ViewGroup mboundView0;
    private final android.view.View mboundView1;
    public final android.support.v7.widget.AppCompatEditText etVerCode;
    public final android.widget.TextView tvSubmit;
    public final android.widget.TextView tvGetCode;
    public final android.widget.TextView tvTip;
    // variables
    private VerifyCodePresenter viewModel;

    public DialogLoginVerCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the tagged views at 1 to 4, and tv_tip at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.etVerCode = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.etVerCode.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[3];
        this.tvSubmit.setTag(null);
        this.tvGetCode = (android.widget.TextView) bindings[4];
        this.tvGetCode.setTag(null);
        // tv_tip carries no binding tag, so unlike the views above its tag is left alone.
        this.tvTip = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts as all ones; this narrows it to the invalidateAll bit, which the
            // 0x3 mask below treats like a presenter change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, so right after construction it reports a pending pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; other ids return false to show they were ignored.
        if (variableId == BR.viewModel) {
            // A value of another type throws ClassCastException; null is accepted and leads to
            // unbound views.
            setViewModel((VerifyCodePresenter) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(VerifyCodePresenter viewModel) {
        // The view model is not observed: set it again to rebind its commands.
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending 0x2, so setting the presenter before the first pass gives 0x3 and
            // one pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies before the rebind request, so property observers see the new presenter first.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public VerifyCodePresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields are registered in the super call, so no field change reaches this.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, so a presenter set during the pass
            // leaves bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand closeCommand = null;
        ReplyCommand<String> codeChangedCommand = null;
        ReplyCommand resendCommand = null;
        ReplyCommand loginCommand = null;
        // A single read keeps the pass on one presenter even if it is replaced meanwhile.
        VerifyCodePresenter viewModel = this.viewModel;
        // Example: setViewModel alone leaves 0x1 and 0x1 & 0x3 = 1, so all four views are rebound;
        // flags of 0 skip every adapter call.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model binds null commands, which clears the listeners.
            if (viewModel != null) {
                closeCommand = viewModel.closeCommand;
                codeChangedCommand = viewModel.codeChangedCommand;
                resendCommand = viewModel.resendCommand;
                loginCommand = viewModel.loginCommand;
            }
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, closeCommand);
            // Only the last command slot of the text adapter gets codeChangedCommand; the two
            // earlier slots stay null.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.etVerCode, (ReplyCommand) null, (ReplyCommand) null, codeChangedCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvSubmit, resendCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvGetCode, loginCommand);
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static DialogLoginVerCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLoginVerCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogLoginVerCodeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_login_ver_code, root, attachToRoot, bindingComponent);
    }
    public static DialogLoginVerCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLoginVerCodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the inflated root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.dialog_login_ver_code, null, false), bindingComponent);
    }
    public static DialogLoginVerCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLoginVerCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so a view that has already been bound fails this check
        // and throws.
        if (!"layout/dialog_login_ver_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLoginVerCodeBinding(bindingComponent, view);
    }
}

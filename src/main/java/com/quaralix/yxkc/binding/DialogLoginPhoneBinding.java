/*
 * Connects the phone-entry layout to a LoginPresenter: setViewModel stores the presenter and flags
 * a rebind, and executeBindings later reads its four ReplyCommand fields and hands them to the
 * click and text-change adapters on the close view, phone field, send-code text and privacy view.
 * The constructor's invalidateAll and setViewModel both feed mDirtyFlags, so a presenter set
 * before the first pass is bound in that same pass. The presenter's command fields are read only
 * during a pass, so reassigning one of them later changes nothing until the next pass runs.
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
import com.quaralix.yxkc.login.dialog.LoginPresenter;

/**
 * Binds dialog_login_phone, the phone step of the login dialog: close, phone input, send-code and
 * privacy views wired to LoginPresenter's commands. Views with a command carry the tags
 * binding_1,2,3,4.
 */
public class DialogLoginPhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: every mapped view carries a binding tag, so none is looked up by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.view.ViewGroup mboundView0;
    private final android.view.View mboundView1;
    public final android.support.v7.widget.AppCompatEditText etPhone;
    public final android.widget.TextView tvSendCode;
    private final android.view.View mboundView4;
    // variables
    private LoginPresenter viewModel;

    public DialogLoginPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the tagged views at their tag numbers 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Each binding tag is cleared once the view is mapped; this includes the root's layout tag
        // that bind checks.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.etPhone = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.etPhone.setTag(null);
        this.tvSendCode = (android.widget.TextView) bindings[3];
        this.tvSendCode.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1, which is harmless because the 0x3
            // mask in executeBindings rebinds all four commands for either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while either bit is set, i.e. until the next pass consumes them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of another type throws ClassCastException at the cast below; null passes the
        // cast and leads to unbound views.
        if (variableId == BR.viewModel) {
            setViewModel((LoginPresenter) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(LoginPresenter viewModel) {
        // The view model is not observed: set it again to rebind its commands.
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending 0x2: setting the presenter right after construction leaves 0x3,
            // which still yields a single pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's viewModel property hear of the change before the pass is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public LoginPresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setViewModel during the pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand closeCommand = null;
        ReplyCommand<String> phoneChangeCommand = null;
        ReplyCommand sendCodeCommand = null;
        ReplyCommand privacyCommand = null;
        // Read once, so the whole pass uses one presenter even if setViewModel swaps it meanwhile.
        LoginPresenter viewModel = this.viewModel;
        // Example: after construction the flags are 0x2 and 0x2 & 0x3 = 2, so the commands are
        // bound; with flags of 0 no adapter is called.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model binds null commands, which clears the listeners.
            if (viewModel != null) {
                closeCommand = viewModel.closeCommand;
                phoneChangeCommand = viewModel.phoneChangeCommand;
                sendCodeCommand = viewModel.sendCodeCommand;
                privacyCommand = viewModel.privacyCommand;
            }
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, closeCommand);
            // Only the last command slot of the text adapter gets the presenter's command; the two
            // before it are bound to null.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.etPhone, (ReplyCommand) null, (ReplyCommand) null, phoneChangeCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvSendCode, sendCodeCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, privacyCommand);
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static DialogLoginPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLoginPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogLoginPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_login_phone, root, attachToRoot, bindingComponent);
    }
    public static DialogLoginPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLoginPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated without a parent, so it gets no layout params from a container.
        return bind(inflater.inflate(R.layout.dialog_login_phone, null, false), bindingComponent);
    }
    public static DialogLoginPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLoginPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so bind needs a freshly inflated root; a second bind on
        // the same view throws.
        if (!"layout/dialog_login_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLoginPhoneBinding(bindingComponent, view);
    }
}

/*
 * Wraps a non-cancelable AlertDialog around the phone login layout and its LoginPresenter. show
 * stores the caller's LoginCallback. dismiss unbinds the presenter and drops the binding and the
 * dialog, so the next show rebuilds them.
 */
package com.quaralix.yxkc.login.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.DialogLoginPhoneBinding;

public class LoginDialog implements LoginDialogView {

    /**
     * Usually the activity passed in by LoginManager, which compares it with the top activity to
     * decide whether to reuse this dialog.
     */
    private Context context;

    private DialogLoginPhoneBinding binding;

    private AlertDialog dialog;

    private LoginCallback loginCallback;

    private LoginPresenter presenter;

    public LoginDialog(Context context) {
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        if (binding == null) {
            // Inflated with no parent; it becomes the dialog's view only through setView below.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_login_phone, null, false);
        }
        if (binding != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Not cancelable, so back cannot close it. Only the presenter's close command or a
            // finished login dismisses it.
            builder.setCancelable(false)
                    .setView(binding.getRoot());
            dialog = builder.create();
            // The presenter's init makes it the binding's view model, which connects the layout's
            // commands to it.
            presenter = new LoginPresenter(binding, this);
            presenter.init();
        }
    }

    @Override
    public void showContent(int page) {

    }

    @Override
    public void showTip(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void showProgress(boolean isShow, int canLoad) {

    }

    @Override
    public void errorRefresh(View view) {

    }

    @Override
    public void noAuth() {

    }

    @Override
    public void onNetChange(boolean isNetConnected) {
        if (!isNetConnected) {
            ToastUtils.showLong("请检查网络是否连接");
        }
    }

    @Override
    public Context getContext() {
        if (context == null) {
            context = ActivityUtils.getTopActivity();
        }
        return context;
    }

    @Override
    public LoginCallback getLoginCallback() {
        return loginCallback;
    }


    /**
     * 展示登录
     */
    @Override
    public void show(LoginCallback callback) {
        // The callback is stored even when the dialog is already visible, replacing any earlier
        // one.
        loginCallback = callback;
        // The dialog is null after a dismiss, so this rebuilds the binding, the dialog and the
        // presenter.
        if (dialog == null) {
            initDialog();
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭登录
     */
    @Override
    public void dismiss() {
        if (presenter != null) {
            presenter.unBind();
        }
        binding = null;
        // The dialog reference is cleared only when it was showing; a dialog that was never shown
        // is kept and reused by show.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 是否显示
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}

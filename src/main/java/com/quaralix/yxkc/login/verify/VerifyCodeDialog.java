/*
 * Shows the verification code screen as a non-cancelable AlertDialog built from an inflated
 * data-binding layout. It also serves as the view for a presenter created with the phone number.
 * Building the dialog already runs the presenter's init, which requests the SMS code before show
 * is called. show stores the login callback that the presenter reads after a successful login.
 * dismiss unbinds the presenter, drops the binding and closes the dialog.
 */
package com.quaralix.yxkc.login.verify;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.DialogLoginVerCodeBinding;
import com.quaralix.yxkc.login.dialog.LoginCallback;

public class VerifyCodeDialog implements VerifyCodeView{

    private VerifyCodePresenter presenter;
    private DialogLoginVerCodeBinding binding;
    private AlertDialog dialog;
    private Context context;
    private LoginCallback loginCallback;

    public VerifyCodeDialog(Context context,String phone){
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_login_ver_code,null,false);
        // If inflation returns null, both dialog and presenter stay null. show then does nothing,
        // and dismiss only clears the binding.
        if (binding != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false).setView(binding.getRoot());
            dialog = builder.create();
            presenter = new VerifyCodePresenter(binding,this ,phone);
            presenter.init();
        }
    }

    @Override
    public void showContent(int tabId) {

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
    public void showProgress(boolean isShow, int tabId) {

    }

    @Override
    public void errorRefresh(View v) {

    }

    @Override
    public void noAuth() {

    }

    @Override
    public void onNetChange(boolean newWork) {
        String tip = "请检查网络是否连接";
        // Only a lost connection produces a toast; regaining it is silent.
        if (!newWork){
            ToastUtils.showLong(tip);
        }
    }

    @Override
    public Context getContext() {
        // Falls back to the top activity when the constructor was given a null context, and keeps
        // that value for later calls.
        if (context == null){
            context = ActivityUtils.getTopActivity();
        }
        return context;
    }

    @Override
    public void show(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
        // Repeated show calls only replace the callback while the dialog is already visible.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    @Override
    public void dismiss() {
        if (presenter != null)
            presenter.unBind();
        binding = null;
        // The dialog reference is cleared only when the dialog was showing. A dismiss before show
        // unbinds the presenter but leaves the dialog object in place.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}

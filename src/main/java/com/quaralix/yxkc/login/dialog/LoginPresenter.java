/*
 * Backs the phone login layout: data-bound commands react to phone input and to taps on close,
 * send code and privacy. Sending a code opens VerifyCodeDialog with the typed number. When that
 * reports success, this presenter dismisses the login dialog and then runs the callback the dialog
 * stored in show.
 */
package com.quaralix.yxkc.login.dialog;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.binding.DialogLoginPhoneBinding;
import com.quaralix.yxkc.login.verify.VerifyCodeDialog;
import com.quaralix.yxkc.webview.WebViewActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.functions.Action0;
import rx.functions.Action1;

public class LoginPresenter extends BaseViewModel<DialogLoginPhoneBinding, LoginDialogView> {


    LoginPresenter(DialogLoginPhoneBinding binding, LoginDialogView baseView) {
        super(binding, baseView);
    }

    @Override
    protected void init() {
        // Must run before the commands are used; it hands this presenter to the layout so the
        // bindings can reach the command fields.
        getmBinding().setViewModel(this);
    }

    public ReplyCommand<String> phoneChangeCommand = new ReplyCommand<>(new Action1<String>() {
        @Override
        public void call(String phone) {
            onPhoneChanged(phone);
        }
    });

    public ReplyCommand closeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            close();
        }
    });

    public ReplyCommand sendCodeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            sendVerifyCode();
        }
    });

    public ReplyCommand privacyCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            openPrivacy();
        }
    });


    final void onPhoneChanged(String phone) {
        // The send button is enabled only for exactly 11 characters. For example, a 10-character
        // entry or an empty field disables it. The characters are not checked to be digits.
        if (EmptyUtils.isNotEmpty(phone) && phone.length() == 11) {
            getmBinding().tvSendCode.setEnabled(true);
        } else {
            getmBinding().tvSendCode.setEnabled(false);
        }
    }

    final void close() {
        getmView().dismiss();
    }

    /**
     * Reads the number from the text field directly, not from the value last passed to
     * onPhoneChanged.
     */
    final void sendVerifyCode() {
        new VerifyCodeDialog(getmView().getContext(), getmBinding().etPhone.getText().toString())
                .show(new LoginCallback() {
                    @Override
                    public void callback() {
                        finishLogin();
                    }
                });
    }

    final void finishLogin() {
        // dismiss runs first, so the login dialog is already closed when the caller's callback
        // runs.
        getmView().dismiss();
        getmView().getLoginCallback().callback();
    }


    final void openPrivacy() {
        WebViewActivity.loadUrl(getmView().getContext(), "https://admin.example/provisionM", "隐私协议");
    }

}

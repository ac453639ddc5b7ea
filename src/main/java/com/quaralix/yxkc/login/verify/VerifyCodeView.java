/*
 * Declares what the verification presenter needs from its view: showing with a login callback,
 * reading that callback back, a context, and dismissal.
 */
package com.quaralix.yxkc.login.verify;

import android.content.Context;

import com.quaralix.yxkc.login.dialog.LoginCallback;
import com.zalnonix.ui.view.BaseView;

interface VerifyCodeView extends BaseView{
    void show(LoginCallback loginCallback);
    Context getContext();
    LoginCallback getLoginCallback();
    void dismiss();
}

/*
 * Contract LoginPresenter uses to control its dialog and reach the stored callback and context.
 */
package com.quaralix.yxkc.login.dialog;

import android.content.Context;

import com.zalnonix.ui.view.BaseView;

interface LoginDialogView extends BaseView {

    void dismiss();
    void show(LoginCallback loginCallback);
    LoginCallback getLoginCallback();
    Context getContext();


}

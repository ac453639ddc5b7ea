/*
 * Process-wide holder of the login state and of the login and logout flows. A server check updates
 * the cached loggedIn flag. login reuses or rebuilds a LoginDialog for the top activity, and
 * logout asks for confirmation before it calls the server. Every network call runs on an io
 * thread, delivers its result on the main thread and is kept in one shared CompositeSubscription.
 */
package com.quaralix.yxkc.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.login.dialog.LoginCallback;
import com.quaralix.yxkc.login.dialog.LoginDialog;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.utils.LogUtils2;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginManager {

    /**
     * Cached result of the last server check or logout. It starts false and changes only through
     * isLogin(listener) or a confirmed logout.
     */
    private boolean loggedIn;
    private static LoginManager instance;

    private LoginDialog loginDialog;

    private CompositeSubscription subscription;

    private LoginManager() {

    }

    /**
     * Created lazily with double-checked locking; the private constructor makes this the only way
     * to get an instance.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    private CompositeSubscription getSubscription() {
        // A composite that has been unsubscribed unsubscribes anything later added to it, so a
        // fresh one is created in that case.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = new CompositeSubscription();
        }
        return subscription;
    }

    private void addSubscription(Subscription s) {
        if (s != null) {
            getSubscription().add(s);
        }
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        // Returns the cached flag only and makes no request, so it stays false until
        // isLogin(listener) has reported true.
        return loggedIn;
    }

    /**
     * 检查登录状态
     */
    public void isLogin(final LoginStateListener listener) {
        // A failed request calls neither listener branch and leaves loggedIn unchanged, because
        // onError is empty.
        addSubscription(ApiService.ApiServiceProvider.getInstance().isLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        LogUtils2.i(httpResponse.toString());
                        if (listener != null) {
                            // && binds tighter than ||, so a non-null response counts as logged in
                            // when its status is OK or its code is 200. For example, status FAIL
                            // with code 200 still counts. loggedIn is updated only when a listener
                            // was passed.
                            if (EmptyUtils.isNotEmpty(httpResponse)
                                    && (EmptyUtils.isNotEmpty(httpResponse.getStatus()) && httpResponse.getStatus().equals("OK")
                                    || httpResponse.getCode() == 200)) {
                                loggedIn = true;
                                listener.isLogin(true);
                            } else {
                                loggedIn = false;
                                listener.isLogin(false);
                            }
                        }
                    }
                }));
    }

    /**
     * 登录
     */
    public void login(LoginCallback loginCallback) {
        // The dialog is built against whichever activity is on top, and rebuilt when that
        // activity changes.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (loginDialog == null || loginDialog.getContext() != topActivity) {
            loginDialog = new LoginDialog(topActivity);
        }
        // If the dialog is already showing, the call is ignored: the new callback is dropped and
        // the first caller's callback stays in effect.
        if (!loginDialog.isShowing()) {
            loginDialog.show(loginCallback);
        }
    }

    /**
     * 注销登录
     */
    public void loginOut(final Activity activity) {
        // Only the positive button does any work; the cancel button or back just closes the
        // prompt.
        new AlertDialog.Builder(activity)
                .setTitle("注销登陆")
                .setMessage("是否确定注销登陆?")
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onLogoutConfirmed(dialog, which);
                    }
                })
                .create().show();
    }

    /**
     * On success the flag is cleared and the confirmation dialog passed in is dismissed. Status
     * OK, status NOAUTH and code 200 each count as success.
     */
    final void onLogoutConfirmed(final DialogInterface dialog, int which) {
        addSubscription(ApiService.ApiServiceProvider.getInstance().loginOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only shows a toast and leaves loggedIn unchanged.
                        ToastUtils.showLong("注销失败");
                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (EmptyUtils.isNotEmpty(httpResponse)
                                && (EmptyUtils.isNotEmpty(httpResponse.getStatus()) && httpResponse.getStatus().equals("OK") || "NOAUTH".equals(httpResponse.getStatus()) || httpResponse.getCode() == 200)) {
                            loggedIn = false;
                            ToastUtils.showLong("注销成功");
                            dialog.dismiss();
                        } else {
                            // On failure the server's message is shown when it has one, otherwise
                            // a fixed fallback text; loggedIn keeps its value.
                            ToastUtils.showLong(EmptyUtils.isNotEmpty(httpResponse)
                                    && EmptyUtils.isNotEmpty(httpResponse.getMsg()) ? httpResponse.getMsg() : "注销失败");
                        }
                    }
                }));
    }

}

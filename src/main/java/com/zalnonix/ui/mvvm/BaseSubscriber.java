/*
 * RxJava Subscriber that turns HttpResponse results into onSuccess calls or into feedback on an
 * optional attached view. onStart reports connectivity, onCompleted and onError hide the progress,
 * and onNext dispatches on a numeric code or, when the code is 0, on a status string. Every view
 * call is guarded, so without a view only onSuccess has any effect.
 */
package com.zalnonix.ui.mvvm;

import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

/**
 * BaseSubscriber处理数据分发
 * 强烈建议不要在BaseSubscriber重载函数中编写业务逻辑
 */
public abstract class BaseSubscriber<T extends HttpResponse, V extends BaseView> extends Subscriber<T> {

    /**
     * The attached view, which may be null; the no-argument and boolean-only constructors leave it
     * null.
     */
    protected V view;
    /**
     * Defaults to true, meaning onSuccess runs even when getData() is null.
     */
    private boolean silent = true;

    /**
     * Defaults to false. When true, onCompleted and onError do not call showProgress(false, 0).
     */
    private boolean silent2;

    public BaseSubscriber() {
    }

    public BaseSubscriber(V util) {
        this.view = util;
    }

    public BaseSubscriber(boolean silent) {
        this.silent = silent;
    }

    /**
     * @param util   界面管理类
     * @param silent 不对服务器返回的数据进行校验，直接将服务器返回的结果回调回去。
     */
    public BaseSubscriber(V util, boolean silent) {
        this.view = util;
        this.silent = silent;
    }

    /**
     * @param util    界面管理类
     * @param silent  不对服务器返回的数据进行校验，直接将服务器返回的结果回调回去。
     * @param silent2 禁止显示网络请求进度框
     */
    public BaseSubscriber(V util, boolean silent, boolean silent2) {
        this.view = util;
        this.silent = silent;
        this.silent2 = silent2;
    }

    /**
     * 是否进行错误公共提示
     *
     * @return true 进行提示
     */
    public boolean isShowTip() {
        return true;
    }


    @Override
    public void onStart() {
        super.onStart();
        // When offline, the view is told and onCompleted is called directly. That only hides the
        // progress; the subscription itself stays active.
        if (!NetworkUtils.isConnected()) {
            if (view != null) {
                view.onNetChange(false);
            }
            onCompleted();
        } else {
            if (view != null) {
                view.onNetChange(true);
            }
        }
    }

    @Override
    public void onCompleted() {
        //隐藏进度框
        if (view != null && !silent2) {
            view.showProgress(false, 0);
        }
    }

    /**
     * An HttpException, which Retrofit raises for a non-2xx response, is reported as a
     * connectivity loss. Any other error shows the fixed connection-failure tip instead.
     */
    @Override
    public void onError(Throwable e) {
        LogUtils2.i(e.getMessage());
        if (view != null && !silent2) {
            view.showProgress(false, 0);
        }
        //网络连接异常
        if (e instanceof HttpException) {
            if (view != null) {
                view.onNetChange(false);
            }
        } else {
            showTip2("连接服务器失败");
        }
    }

    protected abstract void onSuccess(T t);


    /**
     * 显示弹窗
     *
     * @param msg
     */
    protected void showTip2(String msg) {
        if (view != null&&isShowTip()) {
            view.showTip(msg);
        }
    }

    /**
     * A null response only shows the fixed no-data tip.
     */
    @Override
    public void onNext(T response) {
        LogUtils2.i(String.valueOf(response));
        if (response == null) {
            showTip2("未获取到数据");
            return;
        }
        // A non-zero code selects the code scheme. Example: code 200 with null data and silent
        // false shows the no-data tip without calling onSuccess. Code 4001 calls noAuth. Any other
        // code, such as 500, shows the response message, or the connection-failure tip if the
        // message is empty.
        if (response.getCode() != 0) {
            switch (response.getCode()) {
                case 200:
                    if (silent) {
                        onSuccess(response);
                    } else {
                        if (response.getData() != null) {
                            onSuccess(response);
                        } else {
                            showTip2("未获取到数据");
                        }
                    }
                    break;
                case 4001:
                    if (view != null) {
                        view.noAuth();
                    }
                    break;
                default:
                    if (EmptyUtils.isNotEmpty(response.getMsg())) {
                        showTip2(response.getMsg());
                    } else {
                        showTip2("连接服务器失败");
                    }
                    break;
            }
        } else {
            // Code 0 selects the status scheme. "ok" in any letter case behaves like code 200, and
            // "noauth" calls noAuth. Any other status shows the message. An empty status produces
            // no callback at all.
            if (!TextUtils.isEmpty(response.getStatus())) {
                if (response.getStatus().equalsIgnoreCase("OK")) {
                    if (silent) {
                        onSuccess(response);
                    } else {
                        if(response.getData() != null) {
                            onSuccess(response);
                        }else {
                            showTip2("未获取到数据");
                        }
                    }
                } else if (response.getStatus().equalsIgnoreCase("NOAUTH")) {
                    if (view != null) {
                        view.noAuth();
                    }
                } else {
                    showTip2(response.getMsg());
                }
            }
        }
    }
}

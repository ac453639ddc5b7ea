/*
 * Holds a view and a data binding and owns a CompositeSubscription that collects every Rx
 * subscription started through add, so unBind can cancel them all together. The add methods
 * subscribe on the io scheduler and deliver on the Android main thread. The three-argument add
 * first asks the view to show progress, using progressType.
 */
package com.zalnonix.ui.mvvm;

import android.databinding.ViewDataBinding;

import com.zalnonix.ui.view.BaseView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseViewModel<AV extends ViewDataBinding, V extends BaseView> {

    /**
     * Passed to view.showProgress: in the fragments, 0 means the progress dialog and 1 the
     * full-page loading state.
     */
    int progressType = 0;

    protected V view;
    protected AV binding2;
    CompositeSubscription subscriptions;

    public BaseViewModel(AV binding, V view) {
        this.view = view;
        this.binding2 = binding;
    }


    public V getmView() {
        return view;
    }

    public AV getmBinding() {
        return binding2;
    }

    public int getmProgressType() {
        return progressType;
    }

    public void setmProgressType(int progressType) {
        this.progressType = progressType;
    }


    /**
     * Recreated once unsubscribed, because an unsubscribed CompositeSubscription immediately
     * cancels anything added to it. This lets add still work after unBind.
     */
    public CompositeSubscription getmCs() {
        if (subscriptions == null||subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        return subscriptions;
    }

    /**
     * add当前ViewModel产生的Subscription对象，以便销毁
     *
     * @param s
     */
    public void addSubscription(Subscription s) {

        // A null subscription is ignored.
        if (null != s)

            getmCs().add(s);
    }

    /**
     * 移除当前ViewModel产生的指定Subscription对象，以便销毁
     *
     * @param s
     */
    public void removeSubscription(Subscription s) {
        if (null != s) {
            getmCs().remove(s);
        }
    }

    /**
     * 必须调用，解决绑定，防止内存泄漏
     */
    public void unBind() {
        // Cancels every collected subscription and drops the composite. A later add builds a fresh
        // composite through getmCs.
        if (subscriptions != null) {
            if(!subscriptions.isUnsubscribed()) {
                subscriptions.unsubscribe();
            }
            subscriptions=null;
        }
    }


    /**
     * 初始化模型
     */
    protected abstract void init();


    /**
     * 简化Observable add方法。用法  view, progressType 根据不同的对应布局可以显示相应的显示锁效果 view.showProgress(true, progressType),
     * 可以根据不同的布局显示自己的锁屏效果
     *
     * @param showProgress 可以控制单独一次网络请求是否是用锁屏效果
     */
    public void add(Observable observable, Subscriber subscriber, boolean showProgress) {
        // Progress is shown before subscribing so it is visible while the request runs. Example:
        // with progressType 1, the fragment switches to its full-page loading state.
        if (showProgress) {
            if (getmView() != null) {
                getmView().showProgress(true, getmProgressType());
            }
        }
        add(observable, subscriber);
    }

    /**
     * 简化Observable add方法
     */
    public void add(Observable observable, Action1 callback) {
        // Only the onNext callback is supplied, so this form has no completion or error handling
        // of its own.
        addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback));

    }

    /**
     * 简化Observable add方法
     */
    public void add(Observable observable, Subscriber subscriber) {
        addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));

    }

}

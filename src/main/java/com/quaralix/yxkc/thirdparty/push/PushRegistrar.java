/*
 * A process-wide singleton that reports the device's two push ids to the server through
 * ApiService. The JPush receiver stores its registration id under KEY_REGISTRATIONID and the GeTui
 * service stores its client id under KEY_GTPUSH_CLIENT_ID, and each then calls setPushId. Every
 * call therefore sends whatever pair is stored at that moment, and one id may not be stored yet.
 * Each request's subscription is kept in a CompositeSubscription that is created lazily.
 */
package com.quaralix.yxkc.thirdparty.push;

import android.util.Log;

import com.quaralix.yxkc.api.ApiService;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.utils.preference.ClientPreference;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * <li>包路径 com.quaralix.yxkc.thirdparty.push</li>
 * <li>注释：PushId注册类</li>
 */

public class PushRegistrar {

    private static PushRegistrar instance;
    private CompositeSubscription subscriptions;

    private PushRegistrar() {

    }

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static PushRegistrar getInstance() {
        if (instance == null) {
            synchronized (PushRegistrar.class) {
                if (instance == null) {
                    instance = new PushRegistrar();
                }
            }
        }
        return instance;
    }

    private CompositeSubscription getSubscriptions() {
        // An RxJava CompositeSubscription that has been unsubscribed unsubscribes anything added
        // to it at once, so a new one is made in that case.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        return subscriptions;
    }

    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            getSubscriptions().add(subscription);
        }
    }

    /**
     * Both ids are read from preferences at call time, so callers must store their id before
     * calling.
     */
    public void setPushId() {
        // The request runs on the io scheduler; nothing acts on its response and its error is only logged.
        addSubscription(ApiService.ApiServiceProvider.getInstance().setPushId(
                ClientPreference.getInstance().getString("KEY_REGISTRATIONID"),
                ClientPreference.getInstance().getString("KEY_GTPUSH_CLIENT_ID"))
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HttpResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("PushRegistrar", "setPushId request failed", e);
                    }

                    @Override
                    public void onNext(HttpResponse response) {

                    }
                })
        );

        Log.d("loginnnnn", ClientPreference.getInstance().getString("KEY_REGISTRATIONID") + "--" +
                ClientPreference.getInstance().getString("KEY_GTPUSH_CLIENT_ID")
        );
    }

}

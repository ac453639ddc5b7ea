/*
 * Handles the reply to an SMS code request. On success it makes the presenter's tvSubmit
 * unclickable and, through the presenter's subscriptions, counts down once a second on the main
 * thread. On failure, or when the count reaches zero, it makes tvSubmit clickable again with a
 * retry label.
 */
package com.quaralix.yxkc.login.verify;

import android.text.SpannableString;

import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.utils.LogUtils2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class CountdownSubscriber extends BaseSubscriber<HttpResponse,VerifyCodeView> {
    final VerifyCodePresenter presenter;
    CountdownSubscriber(VerifyCodePresenter presenter, VerifyCodeView view){
        super(view);
        this.presenter = presenter;
    }
    @Override
    protected void onSuccess(HttpResponse t) {
        LogUtils2.i(t.toString());
        presenter.getmBinding().tvSubmit.setClickable(false);
        // interval starts at 0 and take(61) keeps ticks 0 to 60, which map to 60 down to 0. So the
        // last emission is 0, and that value alone re-enables the button.
        presenter.addSubscription(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(61)
                        .map(CountdownSubscriber::remainingSeconds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showCountdown));
    }

    static Long remainingSeconds(Long second){
        // Tick 0 gives 60 and tick 45 gives 15.
        return 60 - second;
    }

    final void showCountdown(Long secondRemaining){
        // Values 60 to 1 show the waiting text. Only the final 0 reaches the else branch.
        if (secondRemaining > 0){
            String tip = secondRemaining + " 秒后重发";
            SpannableString sp = new SpannableString(tip);
            presenter.getmBinding().tvSubmit.setText(sp);
        }else {
            presenter.getmBinding().tvSubmit.setClickable(true);
            presenter.getmBinding().tvSubmit.setText("重新获取");
        }
    }

    @Override
    protected void showTip2(String msg) {
        super.showTip2(msg);
        // A failed request re-enables tvSubmit at once, so the user can retry without waiting.
        presenter.getmBinding().tvSubmit.setClickable(true);
        presenter.getmBinding().tvSubmit.setText("重新获取");
    }
}

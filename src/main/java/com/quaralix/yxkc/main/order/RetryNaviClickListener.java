/*
 * View click listener bound to one OrderNaviPresenter through the static factory; every click
 * hands the clicked view unchanged to the presenter's retryNavi method.
 */
package com.quaralix.yxkc.main.order;

import android.view.View;


final class RetryNaviClickListener implements View.OnClickListener {
    private final OrderNaviPresenter owner;

    private RetryNaviClickListener(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static View.OnClickListener lambdaFactory$(OrderNaviPresenter owner) {
        return new RetryNaviClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.retryNavi(view);
    }
}

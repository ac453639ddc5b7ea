/*
 * View click listener created by the static factory around one OrderNaviPresenter; each click
 * passes the clicked view unchanged to the presenter's retryRouteCalc method.
 */
package com.quaralix.yxkc.main.order;

import android.view.View;


final class RetryRouteCalcClickListener implements View.OnClickListener {
    private final OrderNaviPresenter owner;

    private RetryRouteCalcClickListener(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static View.OnClickListener lambdaFactory$(OrderNaviPresenter owner) {
        return new RetryRouteCalcClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.retryRouteCalc(view);
    }
}

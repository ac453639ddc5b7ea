package com.quaralix.yxkc.main.order;

import android.view.View;


final class RetryRouteCalcClickListener implements View.OnClickListener {
    private final MainOrderViewModel owner;

    private RetryRouteCalcClickListener(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static View.OnClickListener lambdaFactory$(MainOrderViewModel owner) {
        return new RetryRouteCalcClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.retryRouteCalc(view);
    }
}

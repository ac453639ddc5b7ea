package com.quaralix.yxkc.main.order;

import android.view.View;


final class RetryNaviClickListener implements View.OnClickListener {
    private final MainOrderViewModel owner;

    private RetryNaviClickListener(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static View.OnClickListener lambdaFactory$(MainOrderViewModel owner) {
        return new RetryNaviClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.retryNavi(view);
    }
}

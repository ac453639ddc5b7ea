/*
 * Parameterless RxJava action bound to one OrderNaviPresenter by the static factory; each call
 * forwards to the presenter's toggleSharePanel.
 */
package com.quaralix.yxkc.main.order;

final class LoadOrderAction implements rx.functions.Action0 {
    private final OrderNaviPresenter owner;

    private LoadOrderAction(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(OrderNaviPresenter owner) {
        return new LoadOrderAction(owner);
    }

    @Override
    public void call() {
        owner.toggleSharePanel();
    }
}

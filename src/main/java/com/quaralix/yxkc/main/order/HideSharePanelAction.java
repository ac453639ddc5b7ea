/*
 * RxJava action created by the static factory for one OrderNaviPresenter; every call simply runs
 * the presenter's hideSharePanel method.
 */
package com.quaralix.yxkc.main.order;

final class HideSharePanelAction implements rx.functions.Action0 {
    private final OrderNaviPresenter owner;

    private HideSharePanelAction(OrderNaviPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(OrderNaviPresenter owner) {
        return new HideSharePanelAction(owner);
    }

    @Override
    public void call() {
        owner.hideSharePanel();
    }
}

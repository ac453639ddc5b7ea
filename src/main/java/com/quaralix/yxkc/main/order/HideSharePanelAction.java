package com.quaralix.yxkc.main.order;

final class HideSharePanelAction implements rx.functions.Action0 {
    private final MainOrderViewModel owner;

    private HideSharePanelAction(MainOrderViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(MainOrderViewModel owner) {
        return new HideSharePanelAction(owner);
    }

    @Override
    public void call() {
        owner.hideSharePanel();
    }
}

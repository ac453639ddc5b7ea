package com.quaralix.yxkc.menu.member.modify;

/**
 * Adapter that turns a no-argument rx.functions.Action0 call into onCityClick on the view model it was created
 * for.
 */
final class CityClickAction implements rx.functions.Action0 {

    private final MemberModifyViewModel target;

    private CityClickAction(MemberModifyViewModel target) {
        this.target = target;
    }

    /**
     * Factory that binds the action to one view model; each call of the action runs onCityClick on
     * that same instance.
     */
    public static rx.functions.Action0 create(MemberModifyViewModel target) {
        return new CityClickAction(target);
    }

    @Override
    public void call() {
        target.onCityClick();
    }
}

package com.quaralix.yxkc.menu.member.modify;

/**
 * Adapter that turns a no-argument e.c.a_2 call into onCityClick on the view model it was created
 * for.
 */
final class CityClickAction implements e.c.a_2 {

    private final MemberModifyViewModel target;

    private CityClickAction(MemberModifyViewModel target) {
        this.target = target;
    }

    /**
     * Factory that binds the action to one view model; each call of the action runs onCityClick on
     * that same instance.
     */
    public static e.c.a_2 create(MemberModifyViewModel target) {
        return new CityClickAction(target);
    }

    @Override
    public void call() {
        target.onCityClick();
    }
}

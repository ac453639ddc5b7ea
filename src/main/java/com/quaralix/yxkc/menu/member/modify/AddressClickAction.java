package com.quaralix.yxkc.menu.member.modify;

/**
 * Forwards an e.c.a_2 call to onAddressClick on the view model it was created with.
 */
final class AddressClickAction implements e.c.a_2 {

    private final MemberModifyViewModel target;

    private AddressClickAction(MemberModifyViewModel target) {
        this.target = target;
    }

    /**
     * Each call creates a new action that keeps a strong reference to the given view model.
     */
    public static e.c.a_2 create(MemberModifyViewModel target) {
        return new AddressClickAction(target);
    }

    @Override
    public void call() {
        target.onAddressClick();
    }
}

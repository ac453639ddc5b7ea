package com.quaralix.yxkc.menu.member.modify;

/**
 * Forwards an rx.functions.Action0 call to onAddressClick on the view model it was created with.
 */
final class AddressClickAction implements rx.functions.Action0 {

    private final MemberModifyViewModel target;

    private AddressClickAction(MemberModifyViewModel target) {
        this.target = target;
    }

    /**
     * Each call creates a new action that keeps a strong reference to the given view model.
     */
    public static rx.functions.Action0 create(MemberModifyViewModel target) {
        return new AddressClickAction(target);
    }

    @Override
    public void call() {
        target.onAddressClick();
    }
}

package com.quaralix.yxkc.menu.member.modify;

/**
 * Forwards an e.c.a_2 call to onSubmit on the view model it was created with.
 */
final class SubmitAction implements e.c.a_2 {

    private final MemberModifyViewModel target;

    private SubmitAction(MemberModifyViewModel target) {
        this.target = target;
    }

    public static e.c.a_2 create(MemberModifyViewModel target) {
        return new SubmitAction(target);
    }

    @Override
    public void call() {
        target.onSubmit();
    }
}

package com.quaralix.yxkc.menu.member.modify;

/**
 * Forwards an rx.functions.Action0 call to onSubmit on the view model it was created with.
 */
final class SubmitAction implements rx.functions.Action0 {

    private final MemberModifyViewModel target;

    private SubmitAction(MemberModifyViewModel target) {
        this.target = target;
    }

    public static rx.functions.Action0 create(MemberModifyViewModel target) {
        return new SubmitAction(target);
    }

    @Override
    public void call() {
        target.onSubmit();
    }
}

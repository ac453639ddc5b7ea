/*
 * RxJava action holding one ZhuanXianViewModel, created only through the static factory; each
 * invocation is passed straight on to the view model's pickPeople.
 */
package com.quaralix.yxkc.main.frag.zhuanxian;

final class PickPeopleAction implements rx.functions.Action0 {
    private final ZhuanXianViewModel owner;

    private PickPeopleAction(ZhuanXianViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 lambdaFactory$(ZhuanXianViewModel owner) {
        return new PickPeopleAction(owner);
    }

    @Override
    public void call() {
        owner.pickPeople();
    }
}

/*
 * Radio group listener bound to one ZhuanXianViewModel by the static factory; each checked-state
 * change passes the group and the newly checked id unchanged to the view model's
 * onSetOutTypeChanged.
 */
package com.quaralix.yxkc.main.frag.zhuanxian;

import android.widget.RadioGroup;


final class ZhuanxianCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final ZhuanXianViewModel owner;

    private ZhuanxianCheckedChangeListener(ZhuanXianViewModel owner) {
        this.owner = owner;
    }

    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(ZhuanXianViewModel owner) {
        return new ZhuanxianCheckedChangeListener(owner);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onSetOutTypeChanged(group, checkedId);
    }
}

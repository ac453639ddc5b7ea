/*
 * Marks the order form view contract, adding nothing to BaseMainFragView.
 */
package com.quaralix.yxkc.main.frag.zhuanxian;

import com.quaralix.yxkc.main.base.frag.BaseMainFragView;

public interface ZhuanXianFragView extends BaseMainFragView {
}

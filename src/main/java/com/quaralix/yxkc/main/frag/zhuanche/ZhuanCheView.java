/*
 * View contract for this fragment, adding nothing to BaseMainFragView.
 */
package com.quaralix.yxkc.main.frag.zhuanche;

import com.quaralix.yxkc.main.base.frag.BaseMainFragView;

interface ZhuanCheView extends BaseMainFragView {

}

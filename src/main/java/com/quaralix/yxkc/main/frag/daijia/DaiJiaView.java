/*
 * Names the view contract DaiJiaViewModel talks to; it adds no methods.
 */
package com.quaralix.yxkc.main.frag.daijia;

import com.quaralix.yxkc.main.base.frag.BaseMainFragView;

interface DaiJiaView extends BaseMainFragView {
}

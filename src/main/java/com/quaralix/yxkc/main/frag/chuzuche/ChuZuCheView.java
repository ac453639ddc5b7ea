/*
 * Package-private contract that ChuZuCheFrag implements; it adds nothing to BaseMainFragView.
 */
package com.quaralix.yxkc.main.frag.chuzuche;

import com.quaralix.yxkc.main.base.frag.BaseMainFragView;

interface ChuZuCheView extends BaseMainFragView {
}

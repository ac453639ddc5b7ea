/*
 * Adds no members, so the KuaiChe view contract is exactly the base main fragment view contract.
 */
package com.quaralix.yxkc.main.frag.kuaiche;

import com.quaralix.yxkc.main.base.frag.BaseMainFragView;

public interface KuaiCheFragView extends BaseMainFragView {
}

/*
 * A marker view contract for the balance detail screen that adds nothing to ActivityRecyclerView.
 */
package com.quaralix.yxkc.menu.wallet.balance.balancedetail;

import com.zalnonix.ui.view.ActivityRecyclerView;

public interface BalanceDetailView extends ActivityRecyclerView {
}

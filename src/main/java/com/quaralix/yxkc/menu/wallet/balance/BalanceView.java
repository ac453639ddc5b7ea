package com.quaralix.yxkc.menu.wallet.balance;

import com.zalnonix.ui.view.ActivityView;

/**
 * Describe: ${余额充值}
 */
public interface BalanceView extends
        ActivityView {
}

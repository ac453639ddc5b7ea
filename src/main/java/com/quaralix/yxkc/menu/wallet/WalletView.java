package com.quaralix.yxkc.menu.wallet;

import com.zalnonix.ui.view.ActivityView;

/**
 * Describe: ${钱包}
 */
public interface WalletView extends
        ActivityView {
}

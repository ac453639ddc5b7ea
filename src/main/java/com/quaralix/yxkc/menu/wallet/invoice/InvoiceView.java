/*
 * A view contract for the invoice list that adds typed access to its InvoiceAdapter.
 */
package com.quaralix.yxkc.menu.wallet.invoice;

import com.zalnonix.ui.view.ActivityRecyclerHeaderView;

public interface InvoiceView extends ActivityRecyclerHeaderView {
    InvoiceAdapter getAdapter();
}

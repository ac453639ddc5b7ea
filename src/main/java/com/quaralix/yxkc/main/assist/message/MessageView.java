/*
 * Lets MessagePresenter reach the typed MessageAdapter on top of the recycler activity contract.
 */
package com.quaralix.yxkc.main.assist.message;

import com.zalnonix.ui.view.ActivityRecyclerView;

public interface MessageView extends ActivityRecyclerView{

    MessageAdapter getAdapter();
}

/*
 * List-screen contract for feedback results, adding nothing to ActivityRecyclerView.
 */
package com.quaralix.yxkc.menu.feedback.result;

import com.zalnonix.ui.view.ActivityRecyclerView;

public interface FeedbackResultView extends ActivityRecyclerView {
}

package com.quaralix.yxkc.menu.tuijian.referee;

import com.zalnonix.ui.view.ActivityRecyclerView;

/**
 * Describe: ${我的推荐人}
 */
public interface RefereeView extends
        ActivityRecyclerView {
}

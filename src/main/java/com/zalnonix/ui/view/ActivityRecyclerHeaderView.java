package com.zalnonix.ui.view;

/**
 * Adds custom header and footer layouts to the Activity list contract.
 */
public interface ActivityRecyclerHeaderView extends ActivityRecyclerView {

    /**
     * 需要下拉刷新或者上啦加载则自行布局
     *
     * @return headerViewId
     */
    int setHeaderResId();

    /**
     * 需要上拉加载则自行布局
     *
     * @return footerViewId
     */
    int setFooterResId();

}

package com.zalnonix.ui.view;

/**
 * Adds custom header and footer layouts to the Fragment list contract.
 */
public interface FragmentRecyclerHeaderView extends FragmentRecyclerView {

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

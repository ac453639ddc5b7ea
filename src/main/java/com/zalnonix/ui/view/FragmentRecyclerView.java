/*
 * The fragment counterpart of the list calls: it exposes the host FragmentActivity and the
 * XRecyclerView, and its set-prefixed methods return the adapter, the layout manager and the
 * refresh/load-more switches. It keeps the page number and size and takes refresh, load-more,
 * replaced or appended data and the fragment's onStart bundle.
 */
package com.zalnonix.ui.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.xrecyclerview.XRecyclerView;

import java.util.List;

public interface FragmentRecyclerView extends BaseView {

    FragmentActivity getmActivity();

    XRecyclerView getXRecyclerView();

    BaseRecyclerViewAdapter setRecyclerViewAdapter();

    RecyclerView.LayoutManager setRecyclerViewLayoutManager();

    int getPage();

    void setPage(int page);

    /**
     * 是否支持XRecyclerView下拉刷新事件
     *
     * @return true/false
     */
    boolean setRecyclerRefreshEnable();

    /**
     * 是否支持XRecyclerView上拉加载事件
     *
     * @return true/false
     */
    boolean setRecyclerLoadMoreEnable();

    /**
     * XRecyclerView下拉刷新事件
     */
    void onRecyclerRefresh();

    /**
     * XRecyclerView上拉加载事件
     */
    void onRecyclerLoadMore();

    /**
     * 设置数据项
     */
    void setRecyclerData(List list);

    /**
     * 每页条目数
     */
    int getPageSize();

    /**
     * 设置每页条目数
     */
    void setPageSize(int pageSize);

    /**
     * 添加数据
     */
    void addRecyclerData(List list);

    /**
     * Fragment onStart
     */
    void onFragStart(Bundle bundle);

}

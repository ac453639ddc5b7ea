/*
 * Lists the calls an activity that hosts an XRecyclerView list must provide to shared code. It
 * hands out the list view, and its set-prefixed methods return the adapter, the layout manager and
 * whether pull-to-refresh and load-more are on. It also keeps the page number and page size,
 * receives refresh and load-more events, and takes data lists that either replace or extend the
 * list.
 */
package com.zalnonix.ui.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.xrecyclerview.XRecyclerView;

import java.util.List;

public interface ActivityRecyclerView extends BaseView {

    XRecyclerView getXRecyclerView();

    BaseRecyclerViewAdapter setRecyclerViewAdapter();

    RecyclerView.LayoutManager setRecyclerViewLayoutManager();

    AppCompatActivity getmActivity();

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
     * activity onStart
     */
    void onActivityStart(Bundle bundle);

    /**
     * 是否显示Toolbar,及样式
     *
     * @param isShow 是否显示
     */
    void showToolbar(boolean isShow);
}

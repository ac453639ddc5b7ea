/*
 * Shows a list of past trips for one time type and one service type, with pull-to-refresh and
 * paging both off; the two types come from the arguments that newInstance writes. Loading goes
 * through HistoryPresenter.loadHistory and starts from three places: the first lazy load, the
 * error view's retry, and Integer messages on token 1208, which replace the time type. Each of
 * these passes state 0 to showContent before the request, and the presenter then fills the adapter
 * or passes state 2.
 */
package com.quaralix.yxkc.menu.order.history.frag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.fragment.BaseListFragFragment;
import com.kelin.mvvmlight.messenger.Messenger;

/**
 * 加载历史行程
 */
public class HistoryFrag extends BaseListFragFragment<HistoryPresenter>
        implements HistoryFragView {

    private int timeType;
    private int serviceType;

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getmActivity());
    }

    @Override
    public boolean setRecyclerRefreshEnable() {
        return false;
    }

    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return false;
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new HistoryAdapter();
    }

    @Override
    public HistoryPresenter setmViewModel() {
        return new HistoryPresenter(rootBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        // getInt yields 0 for a missing key, so a 0 counts as not given and leaves the field as it
        // is.
        int type = getArguments().getInt("timeType");
        int type1 = getArguments().getInt("serviceType");
        if (type != 0) setTimeType(type);
        if (type1 != 0) this.serviceType = type1;
        // The receiver is the activity, and onDestroy unregisters it. A message that arrives while
        // the page is not visible only stores the new type and does not reload.
        Messenger.getDefault().register(getmActivity(), 1208, Integer.class,
                this::onTimeTypeChanged);
    }

    final void onTimeTypeChanged(Integer type) {
        setTimeType(type);
        if (userVisible) {
            showContent(0);
            getmViewModel().loadHistory(getTimeType(), getServiceType());
        }
    }

    @Override
    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    @Override
    public int getServiceType() {
        return serviceType;
    }

    /**
     * These keys must match the ones read in onFragStart, and passing 0 for either argument has
     * the same effect as not passing it.
     */
    public static HistoryFrag newInstance(int time, int type) {
        Bundle args = new Bundle();
        HistoryFrag fragment = new HistoryFrag();
        args.putInt("serviceType", type);
        args.putInt("timeType", time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void errorRefresh(View errorView) {
        super.errorRefresh(errorView);
        showContent(0);
        getmViewModel().loadHistory(getTimeType(), getServiceType());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (!isLazyLoadBlocked()) {
            showContent(0);
            getmViewModel().loadHistory(getTimeType(), getServiceType());
            lazyLoadEnabled = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(getmActivity());
    }
}

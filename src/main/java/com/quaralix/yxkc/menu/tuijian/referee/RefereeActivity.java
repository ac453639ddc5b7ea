/*
 * Shows the user's referees as a paged list with refresh disabled. The activity builds a
 * RefereeViewModel over the list binding and itself, sets the page size, then asks the model to
 * load. Load-more and error retry call loadReferees with the page and size the activity holds, and
 * the model writes results back through the view.
 */
package com.quaralix.yxkc.menu.tuijian.referee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaralix.yxkc.R;
import com.zalnonix.ui.activity.BaseListActivity;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.mvvm.BaseViewModel;

/**
 * Describe: ${我的推荐人}
 */
public class RefereeActivity
        extends BaseListActivity
        implements RefereeView {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RefereeActivity.class));
    }

    @Override
    protected BaseViewModel createViewModel() {
        return initStateViews();
    }

    /**
     * Builds the model that createViewModel hands to the base; every cast of getmViewModel in this
     * class relies on it being a RefereeViewModel.
     */
    protected RefereeViewModel initStateViews() {
        return new RefereeViewModel(binding, this);
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getmActivity());
    }

    @Override
    public boolean setRecyclerRefreshEnable() {
        return false;
    }

    @Override
    public void onRecyclerLoadMore() {
        // The base handling runs before the page is read, so the request uses whatever page the
        // base leaves.
        super.onRecyclerLoadMore();
        ((RefereeViewModel) getmViewModel()).loadReferees(getPage(), getPageSize());
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new RefereeAdapter(getmActivity());
    }

    @Override
    public void onActivityStart(Bundle bundle) {
        setActionBarBean(R.string.title_tuijian_person);
        showContent(0);
        // Must come before init, which reads getPageSize for the first request.
        setPageSize(20);
        ((RefereeViewModel) getmViewModel()).init();
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        ((RefereeViewModel) getmViewModel()).loadReferees(getPage(), getPageSize());
    }
}

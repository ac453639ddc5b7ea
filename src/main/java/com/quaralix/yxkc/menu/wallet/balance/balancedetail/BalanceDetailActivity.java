/*
 * Shows account log records as a paged linear list backed by BalanceDetailAdapter. createViewModel
 * builds a BalanceDetailViewModel over the base binding, with this activity as its view. Start-up
 * sets the title, shows the content, then calls init, which requests the view's current page.
 * Load-more and error retry both call loadPage with the page the view holds after the base call.
 */
package com.quaralix.yxkc.menu.wallet.balance.balancedetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.wallet.balance.balancedetail.adapter.BalanceDetailAdapter;
import com.zalnonix.ui.activity.BaseListActivity;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.mvvm.BaseViewModel;

public class BalanceDetailActivity extends BaseListActivity implements BalanceDetailView {

    @Override
    protected BaseViewModel createViewModel() {
        return initStateViews();
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new BalanceDetailAdapter();
    }

    @Override
    public boolean setRecyclerRefreshEnable() {
        return false;
    }

    @Override
    public void onRecyclerLoadMore() {
        // The base call comes first, so the request uses whatever page the base class holds
        // afterwards.
        super.onRecyclerLoadMore();
        ((BalanceDetailViewModel) getmViewModel()).loadPage(getPage(), getPageSize());
    }

    /**
     * Returns the concrete type, so every cast of getmViewModel() in this class holds.
     */
    protected BalanceDetailViewModel initStateViews() {
        BalanceDetailViewModel viewModel = new BalanceDetailViewModel(binding, this);
        return viewModel;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.title_balance_detail);
        showContent(0);
        ((BalanceDetailViewModel) getmViewModel()).init();
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        ((BalanceDetailViewModel) getmViewModel()).loadPage(getPage(), getPageSize());
    }

    public static void start(Activity mActivity) {
        Intent intent = new Intent(mActivity, BalanceDetailActivity.class);
        mActivity.startActivity(intent);
    }

}

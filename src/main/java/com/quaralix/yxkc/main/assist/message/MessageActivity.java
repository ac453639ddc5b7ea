/*
 * Screen listing the user's messages in one vertical list with pull-to-refresh and load-more
 * turned off. The base list activity asks for the view model, layout manager and adapter;
 * onActivityStart sets the title and runs the presenter's init, which wires item clicks and loads
 * the messages, and errorRefresh reloads them.
 */
package com.quaralix.yxkc.main.assist.message;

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

public class MessageActivity extends BaseListActivity implements MessageView {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }

    @Override
    protected BaseViewModel createViewModel() {
        // Delegates to initStateViews, so a subclass can supply another presenter.
        return initStateViews();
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
    public boolean setRecyclerLoadMoreEnable() {
        return false;
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new MessageAdapter(getmActivity());
    }

    @Override
    public MessageAdapter getAdapter() {
        // Casts the base class's adapter field, which holds the MessageAdapter made in
        // setRecyclerViewAdapter.
        return (MessageAdapter) adapter;
    }

    protected MessagePresenter initStateViews() {
        return new MessagePresenter(binding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.title_message);
        ((MessagePresenter) getmViewModel()).init();
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        ((MessagePresenter) getmViewModel()).loadMessages();
    }
}

/*
 * Shows the list of feedback results. The base list activity takes a vertical linear layout
 * manager and a FeedbackResultAdapter, and onActivityStart sets the title and has the view model
 * load the data into the list.
 */
package com.quaralix.yxkc.menu.feedback.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaralix.yxkc.R;
import com.zalnonix.ui.activity.BaseListActivity;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.mvvm.BaseViewModel;

public class FeedbackResultActivity extends BaseListActivity implements FeedbackResultView {

    @Override
    protected BaseViewModel createViewModel() {
        return initStateViews();
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        // One item per row, scrolling vertically.
        return new LinearLayoutManager(this);
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new FeedbackResultAdapter();
    }

    protected FeedbackResultViewModel initStateViews() {

        // This passes the base list binding, since the view model is typed on BaseListBinding.
        return new FeedbackResultViewModel(binding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.title_feedback_result);
        ((FeedbackResultViewModel) getmViewModel()).init();
    }

    public static void start(final Activity mContext) {
        mContext.startActivity(new Intent(mContext, FeedbackResultActivity.class));
    }

}

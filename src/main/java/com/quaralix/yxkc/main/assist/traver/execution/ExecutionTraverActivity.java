/*
 * Shows a paged list of trips and hands all data and permission work to an
 * ExecutionTraverPresenter, which it creates as its view model. The activity supplies a linear
 * layout manager and an ExecutionTraverAdapter. Refresh, load-more and error-retry each call the
 * presenter's loadExecutionList with the current page, the page size and status 2. Permission
 * results and callbacks are forwarded to the presenter unchanged, and other screens open this one
 * through start(Activity).
 */
package com.quaralix.yxkc.main.assist.traver.execution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaralix.yxkc.R;
import com.zalnonix.ui.activity.BaseListActivity;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.mvvm.BaseViewModel;

import java.util.List;

/**
 * 执行中的行程
 */
public class ExecutionTraverActivity extends BaseListActivity implements ExecutionTraverActivityView {
    @Override
    protected BaseViewModel createViewModel() {
        // Every later getmViewModel() cast to ExecutionTraverPresenter relies on this returning
        // that type; any other view model would make those casts throw ClassCastException.
        return initStateViews();
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void onRecyclerRefresh() {
        // The load reads getPage() after super returns, so the page left by the base class's
        // refresh handling is the one requested.
        super.onRecyclerRefresh();
        ((ExecutionTraverPresenter) getmViewModel()).loadExecutionList(getPage(), getPageSize(), 2);
    }

    @Override
    public void onRecyclerLoadMore() {
        super.onRecyclerLoadMore();
        ((ExecutionTraverPresenter) getmViewModel()).loadExecutionList(getPage(), getPageSize(), 2);
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new ExecutionTraverAdapter(getmActivity());
    }

    @Override
    public ExecutionTraverAdapter getAdapter() { return (ExecutionTraverAdapter) adapter; }

    protected ExecutionTraverPresenter initStateViews() {
        return new ExecutionTraverPresenter(binding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // init() attaches the row click listener only if getAdapter() is already non-null, and
        // then starts the first load.
        setActionBarBean(R.string.actionbar_traver_execution);
        ((ExecutionTraverPresenter) getmViewModel()).init();
    }

    public static void start(Activity activity) { activity.startActivity(new Intent(activity, ExecutionTraverActivity.class)); }

    @Override
    public void errorRefresh(View root) {
        super.errorRefresh(root);
        // Puts the screen back into state 0, the same state the presenter sets before each load,
        // before retrying.
        showContent(0);
        ((ExecutionTraverPresenter) getmViewModel()).loadExecutionList(getPage(), getPageSize(), 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go first to the base class and then to the presenter, which passes them to
        // PermissionUtils along with the activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((ExecutionTraverPresenter) getmViewModel()).handlePermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) { ((ExecutionTraverPresenter) getmViewModel()).handlePermissionGranted(requestCode, perms); }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) { ((ExecutionTraverPresenter) getmViewModel()).handlePermissionDenied(requestCode, perms); }
}

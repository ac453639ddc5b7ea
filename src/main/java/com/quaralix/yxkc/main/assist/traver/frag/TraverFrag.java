/*
 * A list fragment that shows the entries for one recordType, using TraverPresenter as its view
 * model and TraverAdapter as its adapter. Each load path calls loadTraverList with the fragment's
 * page and page size, searchType 2 and the presenter's last location: the first lazy load,
 * pull-to-refresh, load-more and error retry. Refresh clears the search params first, so it goes
 * back to the location-based list. recordType is read from the arguments in onFragStart before the
 * presenter's init runs. Permission results are passed on to the presenter, which owns the
 * location request.
 */
package com.quaralix.yxkc.main.assist.traver.frag;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.fragment.BaseListFragFragment;

import java.util.List;

public class TraverFrag extends BaseListFragFragment<TraverPresenter> implements TraverView {

    /**
     * Read from the arguments in onFragStart. It is sent with every list request, and the
     * presenter compares it with incoming search params.
     */
    private int recordType;

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getmActivity());
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new TraverAdapter(getmActivity());
    }

    @Override
    public TraverAdapter getAdapter() {
        return (TraverAdapter) adapter;
    }

    @Override
    public boolean setRecyclerRefreshEnable() {
        return true;
    }

    @Override
    public void onRecyclerRefresh() {
        super.onRecyclerRefresh();
        // Must run before the load, because loadTraverList uses stored search params first;
        // without this, a refresh would repeat the last search.
        getmViewModel().clearSearchParams();
        getmViewModel().loadTraverList(getPage(), getPageSize(), 2, getRecordType(), getmViewModel().getLastLocation(), null);
    }

    @Override
    public void onRecyclerLoadMore() {
        super.onRecyclerLoadMore();
        // Search params are kept here, so when a search is active, load-more keeps paging through
        // the search results.
        getmViewModel().loadTraverList(getPage(), getPageSize(), 2, getRecordType(), getmViewModel().getLastLocation(), null);
    }

    @Override
    public TraverPresenter setmViewModel() {
        return new TraverPresenter(rootBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        // getArguments() returns null unless arguments were set, so this fragment must be created
        // through newInstance.
        recordType = getArguments().getInt("recordType");
        // Runs after recordType is set, because init and the loads it triggers read
        // getRecordType().
        getmViewModel().init();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getRecordType() {
        return recordType;
    }


    public static TraverFrag newInstance(int recordType){
        Bundle bundle = new Bundle();
        TraverFrag fragment = new TraverFrag();
        bundle.putInt("recordType",recordType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (!isLazyLoadBlocked()) {
            showContent(0);
            getmViewModel().loadTraverList(getPage(), getPageSize(), 2, getRecordType(), getmViewModel().getLastLocation(), null);
            lazyLoadEnabled = false;
        }
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        showContent(0);
        getmViewModel().loadTraverList(getPage(), getPageSize(), 2, getRecordType(), getmViewModel().getLastLocation(), null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getmViewModel().handlePermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((TraverPresenter)getmViewModel()).onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((TraverPresenter)getmViewModel()).onPermissionsDenied(requestCode, perms);
    }
}

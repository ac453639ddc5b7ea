/*
 * Base fragment for list screens: it inflates a shell holding an XRecyclerView list container and
 * a state container with loading and error views, and switches between them by an integer state.
 * onActivityCreated shows the list, builds the state beans, configures the recycler with the
 * subclass's layout manager and adapter, creates the view model, and then calls onFragStart and
 * lazyLoad. Pull-refresh and load-more callbacks move a 1-based page counter that request code
 * reads through getPage and getPageSize. Result lists come back through setRecyclerData or
 * addRecyclerData, which fill the adapter and choose the content or empty state. On destroy the
 * adapter is cleared and the view model unbound.
 */
package com.zalnonix.ui.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.binding.FragBaseListBinding;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.FragmentRecyclerView;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.SnackbarUtils2;
import com.zalnonix.xrecyclerview.XRecyclerView;

import java.lang.ref.SoftReference;
import java.util.List;

public abstract class BaseListFragFragment<VM extends BaseViewModel> extends BaseMvvmFragment implements FragmentRecyclerView {


    /**
     * Shell binding: recyclerView sits in containerLayout, and rootLayout wraps the includeLoad
     * loading and error views.
     */
    protected FragBaseListBinding rootBinding;
    /**
     * Both the layout manager and the adapter come from subclass factory methods in initRecycler.
     */
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Set to null in onDestroy, which is why the data setters check it before use.
     */
    protected BaseRecyclerViewAdapter adapter;
    protected VM viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container for layout params but not attached; the framework
        // attaches the returned root.
        rootBinding = DataBindingUtil.inflate(inflater, R.layout.frag_base_list, container, false);
        return rootBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts in the list state. If the inherited contentState already equals 1, this changes
        // nothing.
        showContent(1);
        initStateAndListeners();
        // Created after initStateAndListeners, so the adapter and layout manager are already
        // assigned when the subclass builds the view model.
        viewModel = setmViewModel();
        dataInited = true;
        onFragStart(savedInstanceState);
        lazyLoad();
    }

    /**
     * Binds the loading and error beans to the state layout, routes error taps to errorRefresh,
     * and then configures the list.
     */
    private void initStateAndListeners() {
        errorBean = new ErrorBean(getResources().getString(R.string.load_error), ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error));
        loadBean = new LoadBean(getResources().getString(R.string.loading), ContextCompat.getDrawable(getActivity(), R.drawable.bg_anim_common_loading));
        rootBinding.includeLoad.setError(errorBean);
        rootBinding.includeLoad.setLoad(loadBean);

        rootBinding.includeLoad.errorLayout.setOnClickListener(v -> errorRefresh(v));

        initRecycler();
    }

    public abstract VM setmViewModel();

    /**
     * Refresh and load-more are taken from overridable flags, so setRecyclerLoadMoreEnable must
     * return the same value on each call. When load-more is off, nested scrolling is turned off,
     * hasFixedSize is set to false and a default item animator is used.
     */
    private void initRecycler() {
        rootBinding.recyclerView.setPullRefreshEnabled(setRecyclerRefreshEnable());
        rootBinding.recyclerView.setLoadingMoreEnabled(setRecyclerLoadMoreEnable());
        if (!setRecyclerLoadMoreEnable()) {
            rootBinding.recyclerView.setNestedScrollingEnabled(false);
            rootBinding.recyclerView.setHasFixedSize(false);
            rootBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        //设置layoutManager
        layoutManager = setRecyclerViewLayoutManager();
        rootBinding.recyclerView.setLayoutManager(layoutManager);
        //设置Adapter
        adapter = setRecyclerViewAdapter();
        rootBinding.recyclerView.setAdapter(adapter);

        // Bridges the list's gestures to the overridable hooks. A subclass that overrides a hook
        // should call super to keep the page counter in step.
        rootBinding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                onRecyclerRefresh();
            }

            @Override
            public void onLoadMore() {
                onRecyclerLoadMore();
            }
        });
    }

    public VM getmViewModel() {
        return viewModel;
    }

    /**
     * Does nothing by default, so tapping the error view has no effect unless a subclass overrides
     * this.
     */
    @Override
    public void errorRefresh(View v) {

    }

    @Override
    public FragmentActivity getmActivity() {
        return getActivity();
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return rootBinding.recyclerView;
    }


    /**
     * Pull-to-refresh is off by default; subclasses opt in by overriding.
     */
    @Override
    public boolean setRecyclerRefreshEnable() {
        return false;
    }


    /**
     * Load-more is on by default. This flag also decides whether an empty result shows the list or
     * the empty state.
     */
    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return true;
    }


    /**
     * A refresh restarts paging at page 1.
     */
    @Override
    public void onRecyclerRefresh() {
        page = 1;
    }


    /**
     * The page is incremented before the subclass requests data. For example, after pages 1 and 2
     * have loaded, a load-more makes getPage return 3.
     */
    @Override
    public void onRecyclerLoadMore() {
        page++;
    }

    /**
     * 1-based page number shared by the refresh and load-more hooks and the setters below.
     */
    protected int page = 1;
    /**
     * Default number of items per page.
     */
    protected int pageSize = 10;

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Values of zero or below clamp to 1, so setPage(0) and setPage(-3) both give page 1.
     */
    @Override
    public void setPage(int page) {
        if (page <= 0) {
            this.page = 1;
        } else {
            this.page = page;
        }
    }

    /**
     * Values of zero or below are ignored and the previous size is kept, so setPageSize(0) leaves
     * 10.
     */
    @Override
    public void setPageSize(int pageSize) {
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Replaces the adapter's items. refreshComplete runs first so the refresh indicator ends in
     * every branch, even when the adapter is null after onDestroy. For an empty or null list with
     * items already shown, the items stay and noMoreLoading is called. In that case the list stays
     * visible if load-more is on, or the empty state shows if it is off. Example: 10 items shown,
     * load-more on, empty input gives the list with 10 items. With no items shown, an empty input
     * gives state 3.
     */
    @Override
    public void setRecyclerData(List data) {
        rootBinding.recyclerView.refreshComplete();
        if (adapter != null) {
            if (data == null || data.size() == 0) {
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    if (setRecyclerLoadMoreEnable()) {
                        showContent(1);
                    } else {
                        //当加载更多为关的时候则显示无数据状态
                        showContent(3);
                    }
                    rootBinding.recyclerView.noMoreLoading();
                } else {
                    showContent(3);
                }
            } else {
                // reset runs before the new data is set, in the non-empty branch only.
                rootBinding.recyclerView.reset();
                adapter.setData(data);
                showContent(1);
            }
        }
    }

    /**
     * Appends to the adapter with the same empty-input rules as setRecyclerData. Example: a
     * load-more returning 0 items while 20 are shown keeps those 20 and calls noMoreLoading.
     */
    @Override
    public void addRecyclerData(List data) {
        rootBinding.recyclerView.refreshComplete();
        if (adapter != null) {
            if (data == null || data.size() == 0) {
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    if (setRecyclerLoadMoreEnable()) {
                        showContent(1);
                    } else {
                        showContent(3);
                    }
                    rootBinding.recyclerView.noMoreLoading();
                } else {
                    showContent(3);
                }
            } else {
                rootBinding.recyclerView.reset();
                adapter.addAll(data);
                showContent(1);
            }
        }
    }

    /**
     * Caches the loading image's drawable, which must be an AnimationDrawable, in a soft
     * reference. Once the referent is cleared, get() keeps returning null, so every caller checks
     * for null.
     */
    protected AnimationDrawable getLoadingAnimation() {
        if (null == loadingDrawableRef) {
            loadingDrawableRef = new SoftReference<>((AnimationDrawable) rootBinding.includeLoad.loadingImage.getDrawable());
        }
        return loadingDrawableRef.get();
    }


    /**
     * 状态码：
     * 1 content：内容显示
     * 0 loading：网络请求加载 loading显示
     * 2 error_network：请求失败显示错误提示
     * 3 error_service：服务器返回异常
     *
     * @param state
     */
    @Override
    public void showContent(int state) {
        // Logs every requested state. The fixed number logged below appears only when the state
        // actually changes.
        LogUtils2.i(state);
        // A repeated call with the current state does nothing. An unknown value is still recorded
        // but changes no views.
        if (contentState != state) {
            LogUtils2.i(222.0);
            contentState = state;
            switch (state) {
                // List state: shows containerLayout, stops and hides the loading view, hides the
                // error view and hides the whole rootLayout.
                case 1:

                    if (rootBinding.containerLayout.getVisibility() != View.VISIBLE) {
                        rootBinding.containerLayout.setVisibility(View.VISIBLE);
                    }
                    if (rootBinding.includeLoad.loadingLayout.getVisibility() != View.GONE) {
                        rootBinding.includeLoad.loadingLayout.setVisibility(View.GONE);
                    }
                    if (null != getLoadingAnimation() && getLoadingAnimation().isRunning()) {
                        getLoadingAnimation().stop();
                    }
                    if (rootBinding.includeLoad.errorLayout.getVisibility() != View.GONE) {
                        rootBinding.includeLoad.errorLayout.setVisibility(View.GONE);
                    }
                    if (rootBinding.rootLayout.getVisibility() != View.GONE) {
                        rootBinding.rootLayout.setVisibility(View.GONE);
                    }
                    break;
                // Loading state: shows the loading view and starts its animation, hides the error
                // view and the list, and shows rootLayout.
                case 0:
                    if (rootBinding.includeLoad.loadingLayout.getVisibility() != View.VISIBLE) {
                        rootBinding.includeLoad.loadingLayout.setVisibility(View.VISIBLE);
                    }
                    if (null != getLoadingAnimation() && !getLoadingAnimation().isRunning()) {
                        getLoadingAnimation().start();
                    }
                    if (rootBinding.includeLoad.errorLayout.getVisibility() != View.GONE) {
                        rootBinding.includeLoad.errorLayout.setVisibility(View.GONE);
                    }
                    if (rootBinding.containerLayout.getVisibility() != View.GONE) {
                        rootBinding.containerLayout.setVisibility(View.GONE);
                    }
                    if (rootBinding.rootLayout.getVisibility() != View.VISIBLE) {
                        rootBinding.rootLayout.setVisibility(View.VISIBLE);
                    }
                    break;

                // Network-error state: shows the error view with the load_error text, stops and
                // hides the loading view, and hides the list.
                case 2:
                    if (rootBinding.includeLoad.errorLayout.getVisibility() != View.VISIBLE) {
                        rootBinding.includeLoad.errorLayout.setVisibility(View.VISIBLE);
                    }
                    if (rootBinding.includeLoad.loadingLayout.getVisibility() != View.GONE) {
                        rootBinding.includeLoad.loadingLayout.setVisibility(View.GONE);
                    }
                    if (null != getLoadingAnimation() && getLoadingAnimation().isRunning()) {
                        getLoadingAnimation().stop();
                    }
                    if (rootBinding.containerLayout.getVisibility() != View.GONE) {
                        rootBinding.containerLayout.setVisibility(View.GONE);
                    }
                    setErrorBean(R.string.load_error);
                    if (rootBinding.rootLayout.getVisibility() != View.VISIBLE) {
                        rootBinding.rootLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                // Empty state: same views as state 2, but the error text is load_no_data.
                case 3:
                    if (rootBinding.includeLoad.errorLayout.getVisibility() != View.VISIBLE) {
                        rootBinding.includeLoad.errorLayout.setVisibility(View.VISIBLE);
                    }
                    if (rootBinding.includeLoad.loadingLayout.getVisibility() != View.GONE) {
                        rootBinding.includeLoad.loadingLayout.setVisibility(View.GONE);
                    }
                    if (null != getLoadingAnimation() && getLoadingAnimation().isRunning()) {
                        getLoadingAnimation().stop();
                    }
                    if (rootBinding.containerLayout.getVisibility() != View.GONE) {
                        rootBinding.containerLayout.setVisibility(View.GONE);
                    }
                    setErrorBean(R.string.load_no_data);
                    if (rootBinding.rootLayout.getVisibility() != View.VISIBLE) {
                        rootBinding.rootLayout.setVisibility(View.VISIBLE);
                    }
                    break;

            }
        }

    }

    @Override
    public void showTip(String msg) {
        // Long snackbar anchored to the list container.
        SnackbarUtils2.LongSnackbar(rootBinding.containerLayout, msg).show();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void noAuth() {

    }

    @Override
    public void onNetChange(boolean isConnect) {
        // Passes the connectivity change to the inherited showNetworkSnackbar, anchored to the
        // list container.
        showNetworkSnackbar(rootBinding.containerLayout, isConnect);

    }

    /**
     * Type 0 uses the inherited progress dialog, type 1 the full-page loading state, and other
     * types show nothing. Hiding always closes the dialog and shows the list, whatever the type.
     */
    @Override
    public void showProgress(boolean progress, int progressType) {
        if (progress) {
            // 0：进度框，1：整页加载状态
            switch (progressType) {
                case 0:
                    showProgress(true);
                    break;
                case 1:
                    showContent(0);
                    break;
            }
        } else {
            showProgress(false);
            showContent(1);
        }
    }

    /**
     * Empties and drops the adapter and cancels the view model's subscriptions. The setters then
     * skip adapter work because adapter is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adapter!=null){
            adapter.clear();
            adapter=null;
        }
        if(viewModel != null){
            viewModel.unBind();
            viewModel = null;
        }
    }
}

/*
 * Base for paged list screens: it inflates a layout with a header slot, a footer slot, a
 * pull-to-refresh and load-more XRecyclerView, and a loading and error overlay. onActivityCreated
 * puts the screen in the list state, wires the overlay and recycler view, creates the view model,
 * sets dataInited and then calls onFragStart and lazyLoad. Pull-to-refresh resets page to 1 and
 * load-more increments it, so overrides can read getPage and getPageSize to fetch and pass results
 * to setRecyclerData (replace) or addRecyclerData (append). showContent switches the overlay
 * between loading (0), list (1), error (2) and no data (3).
 */
package com.zalnonix.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.binding.FragBaseListMoreBinding;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.FragmentRecyclerHeaderView;
import com.zalnonix.utils.SnackbarUtils2;
import com.zalnonix.xrecyclerview.XRecyclerView;

import java.lang.ref.SoftReference;
import java.util.List;

public abstract class BaseListMoreFragment<HV extends ViewDataBinding, FV extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseMvvmFragment
        implements FragmentRecyclerHeaderView {
    /**
     * Root binding for the shared list layout; the header and footer bindings are added into its
     * rlHeader and rlFooter containers.
     */
    protected FragBaseListMoreBinding listBinding;
    protected HV headerBinding;
    protected FV footerBinding;
    protected VM viewModel;

    protected RecyclerView.LayoutManager layoutManager;
    protected BaseRecyclerViewAdapter adapter;

    //默认page为1，首次下拉刷洗page置为1
    protected int page = 1;
    protected int pageSize = 10;

    /**
     * 创建ViewModel
     *
     * @return ViewModel
     */
    protected abstract VM createViewModel();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listBinding = DataBindingUtil.inflate(inflater, R.layout.frag_base_list_more, container, false);
        // Header and footer are inflated with no parent, so their roots get no layout params from
        // a container and are given params below.
        headerBinding = DataBindingUtil.inflate(inflater, setHeaderResId(), null, false);
        footerBinding = DataBindingUtil.inflate(inflater, setFooterResId(), null, false);
        // The null checks skip attaching a header or footer when inflating produced no binding.
        if (headerBinding != null && headerBinding.getRoot() != null) {
            // Full width and content height inside the RelativeLayout slot.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerBinding.getRoot().setLayoutParams(params);
            listBinding.rlHeader.addView(headerBinding.getRoot());
        }
        if (footerBinding != null && footerBinding.getRoot() != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerBinding.getRoot().setLayoutParams(params);
            listBinding.rlFooter.addView(footerBinding.getRoot());
        }
        return listBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // contentState starts at 0, so this first call to state 1 always runs and later calls to
        // state 0 are not skipped.
        showContent(1);
        initErrorAndLoad();
        // The view model is created after the recycler view and adapter are set up, and dataInited
        // is set only after that, so isLazyLoadBlocked stays true until this point.
        viewModel = createViewModel();
        dataInited = true;
        onFragStart(savedInstanceState);
        lazyLoad();
    }

    /**
     * 初始化错误及加载资源
     */
    private void initErrorAndLoad() {
        //初始化错误view
        errorBean = new ErrorBean(getResources().getString(R.string.load_error)
                , ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error));
        //初始化加载view
        loadBean = new LoadBean(getResources().getString(R.string.loading)
                , ContextCompat.getDrawable(getActivity(), R.drawable.bg_anim_common_loading));
        listBinding.includeLoad.setError(errorBean);
        listBinding.includeLoad.setLoad(loadBean);
        //点击重试
        listBinding.includeLoad.errorLayout.setOnClickListener(view -> errorRefresh(view));
        initRecyclerView();
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        listBinding.recyclerView.setPullRefreshEnabled(setRecyclerRefreshEnable());
        listBinding.recyclerView.setLoadingMoreEnabled(setRecyclerLoadMoreEnable());
        // With load-more off, nested scrolling is turned off and the recycler view is not treated
        // as fixed size, so it can size to its content inside a scrolling parent.
        if (!setRecyclerLoadMoreEnable()) {
            listBinding.recyclerView.setNestedScrollingEnabled(false);
            listBinding.recyclerView.setHasFixedSize(false);
            listBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        //如果子类需要改布局，就实现
        layoutManager = setRecyclerViewLayoutManager();
        listBinding.recyclerView.setLayoutManager(layoutManager);
        //如果子类需要传adapter，就实现
        adapter = setRecyclerViewAdapter();
        listBinding.recyclerView.setAdapter(adapter);
        // Pull and load-more gestures are routed to the overridable page handlers below.
        listBinding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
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

    @Override
    public XRecyclerView getXRecyclerView() {
        return listBinding.recyclerView;
    }

    @Override
    public void setRecyclerData(List list) {
        // The refresh indicator is stopped first, even if the adapter is null or the list is
        // empty.
        listBinding.recyclerView.refreshComplete();
        if (adapter != null) {
            // A null or empty list keeps the old items, still shows the list state and shows a
            // snackbar tip instead.
            if (list != null && list.size() != 0) {
                adapter.setData(list);
                showContent(1);
            } else {
                showContent(1);
                //没有数据显示SnackBar
                showTip("没有更多数据啦");
            }
        }
    }

    @Override
    public void addRecyclerData(List list) {
        listBinding.recyclerView.refreshComplete();
        if (adapter != null) {
            if (list != null && list.size() != 0) {
                // Appends to the existing items, as a load-more result should.
                adapter.addAll(list);
                showContent(1);
            } else {
                showContent(1);
                //没有数据显示SnackBar
                showTip("没有更多数据啦");
            }
        }
    }

    public VM getmViewModel() {
        return viewModel;
    }

    /**
     * The animation is looked up lazily and held softly; get() can return null once the drawable
     * is collected, which is why callers check for null. The cast requires loadingImage to hold an
     * AnimationDrawable.
     */
    protected AnimationDrawable getLoadingDrawable() {
        if (loadingDrawableRef == null) {
            loadingDrawableRef = new SoftReference<>((AnimationDrawable) listBinding.includeLoad.loadingImage.getDrawable());
        }
        return loadingDrawableRef.get();
    }

    @Override
    public boolean setRecyclerRefreshEnable() {
        return true;
    }

    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return true;
    }

    @Override
    public void onRecyclerRefresh() {
        // Only resets the counter; fetching is left to overrides. After two load-mores page is 3,
        // and a refresh puts it back to 1.
        page = 1;
    }

    @Override
    public void onRecyclerLoadMore() {
        // Incremented before the fetch, so the first load-more after a refresh asks for page 2.
        page++;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void setPage(int page) {
        // Zero or negative values are clamped to 1, so setPage(-3) gives page 1.
        if (page <= 0) {
            this.page = 1;
        } else {
            this.page = page;
        }
    }

    @Override
    public void setPageSize(int pageSize) {
        // Non-positive sizes are ignored and the previous value is kept (10 by default).
        if (pageSize > 0) this.pageSize = pageSize;
    }

    @Override
    public void errorRefresh(View view) {

    }

    @Override
    public FragmentActivity getmActivity() {
        return getActivity();
    }

    @Override
    public void showContent(int contentState) {
        // Repeating the current state is a no-op: calling showContent(1) twice changes nothing the
        // second time.
        if (this.contentState != contentState) {
            this.contentState = contentState;
        } else {
            return;
        }

        switch (contentState) {
            //刷新
            case 0:
                if (listBinding.includeLoad.loadingLayout.getVisibility() != View.VISIBLE) {
                    listBinding.includeLoad.loadingLayout.setVisibility(View.VISIBLE);
                }
                if (getLoadingDrawable() != null) {
                    if (!getLoadingDrawable().isRunning()) {
                        getLoadingDrawable().start();
                    }
                }
                if (listBinding.includeLoad.errorLayout.getVisibility() != View.GONE) {
                    listBinding.includeLoad.errorLayout.setVisibility(View.GONE);
                }
                if (listBinding.recyclerView.getVisibility() != View.GONE) {
                    listBinding.recyclerView.setVisibility(View.GONE);
                }
                if (listBinding.rlRoot.getVisibility() != View.VISIBLE) {
                    listBinding.rlRoot.setVisibility(View.VISIBLE);
                }
                break;
            // List: the overlay root and both of its layouts are hidden and the animation is
            // stopped.
            case 1:
                if (listBinding.recyclerView.getVisibility() != View.VISIBLE) {
                    listBinding.recyclerView.setVisibility(View.VISIBLE);
                }
                if (listBinding.includeLoad.loadingLayout.getVisibility() != View.GONE) {
                    listBinding.includeLoad.loadingLayout.setVisibility(View.GONE);
                }
                if (getLoadingDrawable() != null) {
                    if (getLoadingDrawable().isRunning()) {
                        getLoadingDrawable().stop();
                    }
                }
                if (listBinding.includeLoad.errorLayout.getVisibility() != View.GONE) {
                    listBinding.includeLoad.errorLayout.setVisibility(View.GONE);
                }
                if (listBinding.rlRoot.getVisibility() != View.GONE) {
                    listBinding.rlRoot.setVisibility(View.GONE);
                }
                break;
            // States 2 and 3 differ only in the message resource written into errorBean.
            case 2:
                if (listBinding.includeLoad.errorLayout.getVisibility() != View.VISIBLE) {
                    listBinding.includeLoad.errorLayout.setVisibility(View.VISIBLE);
                }
                if (listBinding.includeLoad.loadingLayout.getVisibility() != View.GONE) {
                    listBinding.includeLoad.loadingLayout.setVisibility(View.GONE);
                }
                if (getLoadingDrawable() != null) {
                    if (getLoadingDrawable().isRunning()) {
                        getLoadingDrawable().stop();
                    }
                }
                if (listBinding.recyclerView.getVisibility() != View.GONE) {
                    listBinding.recyclerView.setVisibility(View.GONE);
                }
                setErrorBean(R.string.load_error);
                if (listBinding.rlRoot.getVisibility() != View.VISIBLE) {
                    listBinding.rlRoot.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (listBinding.includeLoad.errorLayout.getVisibility() != View.VISIBLE) {
                    listBinding.includeLoad.errorLayout.setVisibility(View.VISIBLE);
                }
                if (listBinding.includeLoad.loadingLayout.getVisibility() != View.GONE) {
                    listBinding.includeLoad.loadingLayout.setVisibility(View.GONE);
                }
                if (getLoadingDrawable() != null) {
                    if (getLoadingDrawable().isRunning()) {
                        getLoadingDrawable().stop();
                    }
                }
                if (listBinding.recyclerView.getVisibility() != View.GONE) {
                    listBinding.recyclerView.setVisibility(View.GONE);
                }
                setErrorBean(R.string.load_no_data);
                if (listBinding.rlRoot.getVisibility() != View.VISIBLE) {
                    listBinding.rlRoot.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showTip(String msg) {
        // The snackbar is anchored on rlContent.
        SnackbarUtils2.LongSnackbar(listBinding.rlContent, msg).show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void noAuth() {

    }

    @Override
    public void onNetChange(boolean netWorkState) {
        // The content area is passed as the anchor, so a snackbar is shown and not the dialog
        // fallback.
        showNetworkSnackbar(listBinding.rlContent, netWorkState);
    }

    @Override
    public void showProgress(boolean isNeed, int style) {
        // Style 0 uses the dialog and style 1 the loading overlay; other styles do nothing when
        // showing, while hiding always dismisses the dialog and switches to the list state.
        if (isNeed) {
            switch (style) {
                //dialog 风格
                case 0:
                    showProgress(true);
                    break;
                //内容刷新风格
                case 1:
                    showContent(0);
                    break;
                default:
                    break;
            }
        } else {//不需要刷新
            showProgress(false);
            showContent(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the adapter and unbinding the view model release what the list and model hold;
        // both are nulled, so getmViewModel returns null afterwards.
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }
        if (viewModel != null) {
            viewModel.unBind();
            viewModel = null;
        }
    }
}

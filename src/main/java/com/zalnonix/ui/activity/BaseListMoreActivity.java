/*
 * Builds a paged list screen on top of BaseMvvmActivity. onCreate inflates one fixed layout and
 * attaches optional header and footer bindings to it. It then sets up the toolbar, the loading and
 * error state views and an XRecyclerView, creates the view model and hands control to
 * onActivityStart. Subclasses supply the layout manager, adapter and view model, and deliver
 * results through setRecyclerData or addRecyclerData. onRecyclerRefresh and onRecyclerLoadMore
 * only move the page counter. showContent picks one int state that decides whether the list,
 * loading, error or empty view is visible, and it stores that state in the base-class field
 * contentState.
 */
package com.zalnonix.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.ui.binding.BaseListMoreBinding;
import com.zalnonix.ui.binding.LayoutActionbarBaseBinding;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.ActivityRecyclerHeaderView;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.SnackbarUtils2;
import com.zalnonix.utils.statusbar.StatusBarUtils;
import com.zalnonix.xrecyclerview.XRecyclerView;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * description : 可以支持分页操作
 */
public abstract class BaseListMoreActivity<HV extends ViewDataBinding, FV extends ViewDataBinding, VM extends BaseViewModel> extends BaseMvvmActivity implements ActivityRecyclerHeaderView {

    //数据展示的RecyclerView(xRecyclerView)
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Created by setRecyclerViewAdapter inside initRecyclerView and set to null in onDestroy, so
     * setRecyclerData and addRecyclerData check it for null before touching data.
     */
    protected BaseRecyclerViewAdapter adapter;

    //分页加载的信息
    protected int page = 1;//当前页
    /**
     * Changed only through setPageSize, which ignores values below 1.
     */
    protected int pageSize = 10;//默认的分页显示数量

    /**
     * 注意：databinding
     */
    protected BaseListMoreBinding mainBinding;
    /**
     * The type parameters let each subclass read its own generated header and footer binding;
     * either may be null, which onCreate checks before attaching it.
     */
    protected HV headerBinding;
    protected FV footerBinding;
    /**
     * Filled by createActionBarView, so a subclass that overrides that method without calling
     * super leaves this field null.
     */
    protected LayoutActionbarBaseBinding actionBarBinding;
    /**
     * Assigned from createViewModel near the end of onCreate, so it is still null while the views
     * are being built; it is unbound and cleared again in onDestroy.
     */
    protected VM viewModel;

    /**
     * Order matters: mainBinding must exist before the header, footer, toolbar and state views use
     * it, and the view model is created only after all views are ready, just before the
     * onActivityStart hook.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_list_more);
        //头布局
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), setHeaderResId(), null, false);
        //尾部局
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), setFooterResId(), null, false);

        // Header and footer are optional: a null binding or root is skipped, and a present root is
        // given full width and wrapped height before being added to its container.
        if (headerBinding != null && headerBinding.getRoot() != null) {
            RelativeLayout.LayoutParams header_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerBinding.getRoot().setLayoutParams(header_params);
            mainBinding.contentListMore.headerLayout.addView(headerBinding.getRoot());
        }

        if (footerBinding != null && footerBinding.getRoot() != null) {
            RelativeLayout.LayoutParams footer_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerBinding.getRoot().setLayoutParams(footer_params);
            mainBinding.contentListMore.footerLayout.addView(footerBinding.getRoot());
        }

        //列表内容
        showContent(1);
        //statusBar
        applyStatusBarColor();

        initActionBar();

        // initStateViews also builds the RecyclerView, so the adapter and layout manager exist
        // from this call onward.
        initStateViews();

        // getmViewModel returns null until this assignment runs.
        viewModel = createViewModel();

        onActivityStart(savedInstanceState);
    }

    /**
     * application of color
     */
    protected void applyStatusBarColor() {
        // Tints the status bar with colorPrimaryDark; subclasses override this method to pick
        // another color or skip tinting.
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.colorPrimaryDark), 0);
    }


    /**
     * init the stateView(loading、error、empty、content)
     */
    private void initStateViews() {
        //normal state
        errorBean = new ErrorBean(getResources().getString(R.string.load_error),
                ContextCompat.getDrawable(getmActivity(), R.drawable.ic_load_error));
        // errorBean and loadBean are the base-class fields, so later setErrorBean calls mutate the
        // same objects that are handed to the state layout here.
        loadBean = new LoadBean(getResources().getString(R.string.loading),
                ContextCompat.getDrawable(getmActivity(), R.drawable.bg_anim_common_loading));
        mainBinding.contentListMore.stateLayout.setError(errorBean);
        mainBinding.contentListMore.stateLayout.setLoad(loadBean);
        //error layout click callback
        mainBinding.contentListMore.stateLayout.errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error or empty view goes to errorRefresh, which does nothing unless
                // a subclass overrides it.
                errorRefresh(v);
            }
        });

        initRecyclerView();
    }


    /**
     * The refresh and load-more switches are read once here, defaulting to refresh off and
     * load-more on, so their values at creation time are what count.
     */
    private void initRecyclerView() {
        //default is can not refresh and can loadMore
        mainBinding.contentListMore.recyclerView.setPullRefreshEnabled(setRecyclerRefreshEnable());
        mainBinding.contentListMore.recyclerView.setLoadingMoreEnabled(setRecyclerLoadMoreEnable());
        if (!setRecyclerLoadMoreEnable()) {
            mainBinding.contentListMore.recyclerView.setNestedScrollingEnabled(false);
            mainBinding.contentListMore.recyclerView.setHasFixedSize(false);
        }
        mainBinding.contentListMore.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The layout manager is set before the adapter and both come from subclass factories; the
        // adapter reference is kept for the data methods below.
        layoutManager = setRecyclerViewLayoutManager();
        mainBinding.contentListMore.recyclerView.setLayoutManager(layoutManager);
        adapter = setRecyclerViewAdapter();
        mainBinding.contentListMore.recyclerView.setAdapter(adapter);
        // Pull and scroll events only call the two overridable hooks; the base versions just reset
        // or advance page, so any actual fetch has to be started by a subclass override.
        mainBinding.contentListMore.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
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

    protected abstract VM createViewModel();

    /**
     * Returns null before createViewModel has run in onCreate and after onDestroy.
     */
    public VM getmViewModel() {
        return viewModel;
    }

    /**
     * The toolbar from the main layout becomes the support action bar; all built-in title and home
     * display is turned off and replaced by the custom view from createActionBarView.
     */
    private void initActionBar() {
        setSupportActionBar(mainBinding.toolbar.toolbar);

        ActionBar mActionBar = getActionBarCompat();
        if (mActionBar != null) {
            mActionBar.setDisplayShowHomeEnabled(false);
            mActionBar.setDisplayShowTitleEnabled(false);
            mActionBar.setDisplayHomeAsUpEnabled(false);
            mActionBar.setHomeButtonEnabled(false);
            mActionBar.setDisplayShowCustomEnabled(true);
            //create actionBar view
            View actionBarView = createActionBarView();
            mActionBar.setCustomView(actionBarView);
        }
    }

    protected ActionBar getActionBarCompat() {
        return getSupportActionBar();
    }

    /**
     * Inflates the shared action bar layout, fills it with a default bean, and routes its three
     * clickable parts to onBackClick, onSecondActionClick and onRightTextClick, which subclasses
     * override instead of adding their own listeners.
     */
    protected View createActionBarView() {
        actionBarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_actionbar_base, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        actionBarBinding.getRoot().setLayoutParams(params);
        // Overwrites any actionBarBean assigned before this point with the default app name and
        // white back icon.
        actionBarBean = new ActionBarBean(getResources().getString(R.string.app_name), ContextCompat.getDrawable(this, R.drawable.ic_back_white), null);
        actionBarBinding.setActionbarBean(actionBarBean);
        actionBarBinding.leftIcon.setOnClickListener(v -> onBackClick(v));
        actionBarBinding.rightIcon.setOnClickListener(v -> onSecondActionClick(v));
        actionBarBinding.rightText.setOnClickListener(v -> onRightTextClick(v));
        return actionBarBinding.getRoot();
    }

    protected void onBackClick(View view) {//if you want to override super method ,not add view click listener
        onBackPressed();
    }

    /**
     * if you want to define onclick of the action key ,then override this method
     *
     * @param view
     */
    protected void onSecondActionClick(View view) {

    }


    /**
     * 标题栏右侧文字点击事件
     *
     * @param view
     */
    protected void onRightTextClick(View view) {

    }

    @Override
    public AppCompatActivity getmActivity() {
        return this;
    }

    @Override
    public void showToolbar(boolean show) {
        if (show) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }

    /**
     * 获取展示数据的xRecyclerView
     *
     * @return
     */
    @Override
    public XRecyclerView getXRecyclerView() {
        return mainBinding.contentListMore.recyclerView;
    }

    /**
     * 开启或禁用 分页刷新功能
     *
     * @return
     */
    @Override
    public boolean setRecyclerRefreshEnable() {
        return false;
    }

    /**
     * 开启或禁用 分页加载功能
     *
     * @return true is openLoadMoreEnable
     */
    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return true;
    }

    @Override
    public void onRecyclerRefresh() {
        // Refresh restarts paging at the first page; an override that skips super leaves page
        // unchanged.
        page = 1;
    }

    @Override
    public void onRecyclerLoadMore() {
        // Advances page with no upper bound, and nothing here rolls it back when a page comes back
        // empty: page goes 1, 2, 3 even if page 3 returns no items.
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
        // Non-positive values clamp to the first page, so setPage(0) and setPage(-3) both leave
        // page at 1.
        if (page <= 0) {
            this.page = 1;
        } else {
            this.page = page;
        }
    }

    @Override
    public void setPageSize(int pageSize) {
        // Zero or negative sizes are ignored, so setPageSize(0) keeps the previous value,
        // initially 10.
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }


    /**
     * 为listView填充数据
     *
     * @param dataList 需要填充的数据
     */
    @Override
    public void setRecyclerData(List dataList) {
        //停止预加载
        mainBinding.contentListMore.recyclerView.refreshComplete();
        // Without an adapter only the refresh indicator is stopped. A null or empty list keeps the
        // adapter's current items, switches to the list state and shows a snackbar tip; otherwise
        // the items are replaced.
        if (adapter != null) {
            if (dataList == null || dataList.size() == 0) {
                showContent(1);
                showTip("没有更多数据啦");
                return;
            }
            adapter.setData(dataList);
            showContent(1);
        }
    }

    /**
     * 添加数据（方便分页加载使用）
     *
     * @param dataList 需要填充的数据
     */
    @Override
    public void addRecyclerData(List dataList) {
        mainBinding.contentListMore.recyclerView.refreshComplete();
        // Same rules as setRecyclerData, except non-empty data is appended, which suits load-more;
        // an empty page leaves page at the value onRecyclerLoadMore already advanced it to.
        if (adapter != null) {
            if (dataList == null || dataList.size() == 0) {
                showContent(1);
                showTip("没有更多数据啦");
                return;
            }
            adapter.addAll(dataList);
            showContent(1);
        }
    }

    /**
     * 获取加载动画
     *
     * @return
     */
    protected AnimationDrawable getLoadingAnimation() {
        // The animation is looked up on first use and kept behind a soft reference. Once the
        // reference exists it is never rebuilt here, so a cleared reference makes this method
        // return null, and each caller in showContent checks for that. The cast expects the
        // loading image to hold an AnimationDrawable.
        if (loadingAnimRef == null) {
            loadingAnimRef = new SoftReference<>((AnimationDrawable) mainBinding.contentListMore.stateLayout.loadingImage.getDrawable());
        }
        return loadingAnimRef.get();
    }

    /**
     * 错误布局点击事件
     *
     * @param view 错误布局界面view
     */
    @Override
    public void errorRefresh(View view) {

    }

    /**
     * 界面显示切换
     * 加载动画、内容区域、重新加载、空布局界面显示切换
     *
     * @param showState 0 加载中, 1 列表内容, 2 加载错误, 3 无数据
     */
    @Override
    public void showContent(int showState) {

        // contentState starts at 10 in the base class, so the first call always applies. After
        // that a repeated state does nothing: setRecyclerData calling showContent(1) while already
        // at 1 changes no view. An unknown value such as 7 is stored but shows or hides nothing.
        if (contentState != showState) {
            contentState = showState;
            switch (contentState) {
                case 1://content layout
                    if (mainBinding.contentListMore.recyclerView.getVisibility() != View.VISIBLE) {
                        mainBinding.contentListMore.recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (mainBinding.contentListMore.stateLayout.loadingLayout.getVisibility() != View.GONE) {
                        mainBinding.contentListMore.stateLayout.loadingLayout.setVisibility(View.GONE);
                    }
                    if (getLoadingAnimation() != null) {
                        if (getLoadingAnimation().isRunning()) {
                            getLoadingAnimation().stop();
                        }
                    }
                    if (mainBinding.contentListMore.stateLayout.errorLayout.getVisibility() != View.GONE) {
                        mainBinding.contentListMore.stateLayout.errorLayout.setVisibility(View.GONE);
                    }
                    if (mainBinding.contentListMore.stateContainer.getVisibility() != View.GONE) {
                        mainBinding.contentListMore.stateContainer.setVisibility(View.GONE);
                    }
                    break;
                // The loading state hides the list so the state container fills the area, and
                // starts the animation only if it is not already running.
                case 0://loading layout
                    if (mainBinding.contentListMore.stateLayout.loadingLayout.getVisibility() != View.VISIBLE) {
                        mainBinding.contentListMore.stateLayout.loadingLayout.setVisibility(View.VISIBLE);
                    }
                    if (getLoadingAnimation() != null) {
                        if (!getLoadingAnimation().isRunning()) {
                            getLoadingAnimation().start();
                        }
                    }
                    if (mainBinding.contentListMore.stateLayout.errorLayout.getVisibility() != View.GONE) {
                        mainBinding.contentListMore.stateLayout.errorLayout.setVisibility(View.GONE);
                    }
                    if (mainBinding.contentListMore.recyclerView.getVisibility() != View.GONE) {
                        mainBinding.contentListMore.recyclerView.setVisibility(View.GONE);
                    }
                    if (mainBinding.contentListMore.stateContainer.getVisibility() != View.VISIBLE) {
                        mainBinding.contentListMore.stateContainer.setVisibility(View.VISIBLE);
                    }
                    break;
                // Error and empty states both show errorLayout and differ only in the message
                // written into errorBean: load_error here, load_no_data in state 3.
                case 2://error layout
                    if (mainBinding.contentListMore.stateLayout.errorLayout.getVisibility() != View.VISIBLE) {
                        mainBinding.contentListMore.stateLayout.errorLayout.setVisibility(View.VISIBLE);
                    }
                    if (mainBinding.contentListMore.stateLayout.loadingLayout.getVisibility() != View.GONE) {
                        mainBinding.contentListMore.stateLayout.loadingLayout.setVisibility(View.GONE);
                    }
                    if (getLoadingAnimation() != null) {
                        if (getLoadingAnimation().isRunning()) {
                            getLoadingAnimation().stop();
                        }
                    }
                    if (mainBinding.contentListMore.recyclerView.getVisibility() != View.GONE) {
                        mainBinding.contentListMore.recyclerView.setVisibility(View.GONE);
                    }
                    setErrorBean(R.string.load_error);
                    if (mainBinding.contentListMore.stateContainer.getVisibility() != View.VISIBLE) {
                        mainBinding.contentListMore.stateContainer.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3://nodata layout
                    if (mainBinding.contentListMore.stateLayout.errorLayout.getVisibility() != View.VISIBLE) {
                        mainBinding.contentListMore.stateLayout.errorLayout.setVisibility(View.VISIBLE);
                    }
                    if (mainBinding.contentListMore.stateLayout.loadingLayout.getVisibility() != View.GONE) {
                        mainBinding.contentListMore.stateLayout.loadingLayout.setVisibility(View.GONE);
                    }
                    if (getLoadingAnimation() != null) {
                        if (getLoadingAnimation().isRunning()) {
                            getLoadingAnimation().stop();
                        }
                    }
                    if (mainBinding.contentListMore.recyclerView.getVisibility() != View.GONE) {
                        mainBinding.contentListMore.recyclerView.setVisibility(View.GONE);
                    }
                    // Because both states write to the same errorBean, moving between 2 and 3
                    // always rewrites the message.
                    setErrorBean(R.string.load_no_data);

                    if (mainBinding.contentListMore.stateContainer.getVisibility() != View.VISIBLE) {
                        mainBinding.contentListMore.stateContainer.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 显示网络连接是否可用
     *
     * @param isConnected
     */
    @Override
    public void onNetChange(boolean isConnected) {
        // Passes the content layout as the snackbar anchor; BaseMvvmActivity falls back to a wait
        // dialog only when the anchor is null.
        showNetworkSnackbar(mainBinding.contentListMore.contentLayout, isConnected);
    }

    /**
     * 显示提示
     *
     * @param message 需要显示的信息
     */
    @Override
    public void showTip(String message) {
        // Long snackbar anchored on the content layout; also used for the empty-data and
        // not-logged-in messages.
        SnackbarUtils2.LongSnackbar(mainBinding.contentListMore.contentLayout, message).show();
    }

    /**
     * Toast提示
     *
     * @param message 需要显示的信息
     */
    @Override
    public void showToast(String message) {
        ToastUtils.showLong(message);
    }

    /**
     * no authority to operate current page
     */
    @Override
    public void noAuth() {
        showTip("未登录");
    }

    /**
     * 显示或隐藏加载中提示
     *
     * @param isShow   展示或隐藏加载中对话框
     * @param showType 显示样式：0 对话框, 1 加载布局
     */
    @Override
    public void showProgress(boolean isShow, int showType) {
        // Hiding ignores showType: it dismisses the dialog and returns to the list state whichever
        // style was shown. A showType other than 0 or 1 shows nothing.
        if (isShow) {
            switch (showType) {
                case 0:
                    showLoadingDialog(true);
                    break;
                case 1:
                    showContent(0);
                    break;
                default:
                    break;
            }
        } else {
            showLoadingDialog(false);
            showContent(1);
        }
    }

    //------------------------------生命周期------------------------------

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, so the base class dismisses dialogs and stops the loading
        // animation before the adapter is cleared and the view model unbound. After this,
        // setRecyclerData and addRecyclerData skip the adapter and getmViewModel returns null.
        super.onDestroy();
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

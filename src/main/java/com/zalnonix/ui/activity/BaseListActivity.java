/*
 * Builds a list screen: a custom action bar, an XRecyclerView with pull-to-refresh and load-more,
 * and loading, error and empty state views around it. onCreate sets the layout, shows content,
 * colours the status bar and installs the action bar. It then configures the recycler view with
 * the subclass's layout manager and adapter, and only after that creates the view model and calls
 * onActivityStart. The list's refresh and load-more callbacks go to onRecyclerRefresh and
 * onRecyclerLoadMore, whose defaults set page back to 1 or advance it. Results return through
 * setRecyclerData or addRecyclerData, which end the refresh and choose the state shown by
 * showContent.
 */
package com.zalnonix.ui.activity;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.ui.binding.BaseListBinding;
import com.zalnonix.ui.binding.LayoutActionbarBaseBinding;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.ActivityRecyclerView;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.SnackbarUtils2;
import com.zalnonix.utils.statusbar.StatusBarUtils;
import com.zalnonix.xrecyclerview.XRecyclerView;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * <p>
 * 类名: BaseListActivity
 * </p>
 * <p>
 * 描述: recyclerview 和 toolbar
 * </p>
 *
 * @param <VM>vm
 */
public abstract class BaseListActivity<VM extends BaseViewModel> extends BaseMvvmActivity implements ActivityRecyclerView {

    /**
     * Root binding of activity_base_list; contentList holds the recycler view, rootLayout and the
     * loadLayout state views.
     */
    protected BaseListBinding binding;
    /**
     * Null until createViewModel runs at the end of onCreate, so setRecyclerViewAdapter and
     * setRecyclerViewLayoutManager are called while it is still null; it is cleared in onDestroy.
     */
    protected VM viewModel;
    /**
     * The manager returned by setRecyclerViewLayoutManager, the same object the list uses.
     */
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * The adapter from setRecyclerViewAdapter; setRecyclerData and addRecyclerData do nothing
     * beyond ending the refresh while it is null, and onDestroy clears it.
     */
    protected BaseRecyclerViewAdapter adapter;
    //###################################page######################################
    protected int page = 1;
    /**
     * Items per page; it stays 10 unless setPageSize receives a positive value. The page field
     * starts at 1.
     */
    protected int pageSize = 10;
    /**
     * Binding of the custom action bar view, assigned by createActionBarView.
     */
    protected LayoutActionbarBaseBinding actionBarBinding;

    /**
     * onCreate of this activity
     *
     * @param savedInstanceState saveInstance
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps that follow read their views from this binding, so it is set first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_list);

        //show the content initialled
        showContent(1);
        //init the status bar
        setStatusBarColor();
        // The toolbar is set up before initStateViews, which also builds the recycler view, and
        // before createViewModel.
        initToolbar();
        //-------------------error、loading views click -----------------------------------------
        initStateViews();
        /*****************************create viewModel for this activity************************************************************************/
        viewModel = createViewModel();
        //-----------------around start of this activity-----------------------------
        onActivityStart(savedInstanceState);
        //-----------------onActivity End----------------------------------------
    }

    /**
     * set the status bar as default style
     * you can override this method to change the style
     */
    protected void setStatusBarColor() {
        // Colours the status bar with colorPrimaryDark, passing 0 as the third argument to
        // StatusBarUtils.setColor; override this method for another style.
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.colorPrimaryDark), 0);
    }

    /* ========================================init view ui===========================================start*/

    /**
     * 初始化error loading view
     */
    private void initStateViews() {
        //----------------------error状态初始化---------------------------
        errorBean = new ErrorBean(getResources().getString(R.string.load_error)
                , ContextCompat.getDrawable(getmActivity(), R.drawable.ic_load_error));
        // The error and loading beans are bound into the load layout here, after showContent(1)
        // has already run in onCreate.
        loadBean = new LoadBean(getResources().getString(R.string.loading)
                , ContextCompat.getDrawable(getmActivity(), R.drawable.bg_anim_common_loading));
        binding.contentList.loadLayout.setError(errorBean);
        binding.contentList.loadLayout.setLoad(loadBean);
        // Taps on the error view go to errorRefresh, which is empty by default.
        binding.contentList.loadLayout.errorLayout.setOnClickListener(v -> errorRefresh(v));
        // The recycler view is configured here, so it exists before createViewModel runs.
        initRecyclerView();
    }

    /* ===============================recycler view setting =========start======================================================= */
    private void initRecyclerView() {
        //-------------------------------------------------recycle属性--------------------------------------

        binding.contentList.recyclerView.setPullRefreshEnabled(setRecyclerRefreshEnable());
        //上拉加载更多
        binding.contentList.recyclerView.setLoadingMoreEnabled(setRecyclerLoadMoreEnable());
        //NestedScrollView冲突
        if (!setRecyclerLoadMoreEnable()) {
            // Applies only when load-more is off. setRecyclerLoadMoreEnable is called a second
            // time here, so an override must return the same value on each call for the two
            // settings to agree.
            binding.contentList.recyclerView.setNestedScrollingEnabled(false);
            binding.contentList.recyclerView.setHasFixedSize(false);
        }
        //add anim
        binding.contentList.recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置布局管理器 &&  adapter
        binding.contentList.recyclerView.setLayoutManager(layoutManager = setRecyclerViewLayoutManager());
        // Assigning the fields inside the calls keeps adapter and layoutManager identical to what
        // the list uses.
        binding.contentList.recyclerView.setAdapter(adapter = setRecyclerViewAdapter());

        // Pull-to-refresh ends in onRecyclerRefresh and load-more ends in onRecyclerLoadMore, and
        // subclasses override both.
        binding.contentList.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                LogUtils2.i("xrv");
                onRecyclerRefresh();
            }

            @Override
            public void onLoadMore() {
                onRecyclerLoadMore();
            }
        });
    }

    /**
     * 拿到viewModel
     *
     * @return viewModel
     */
    public VM getmViewModel() {
        return viewModel;
    }

    /**
     * this is the delegate for the actionBar click
     *
     * @param v title bar
     */
    final void onActionClick(View v) {
        // Final, so a right-text click always passes through here to onActionExtraClick;
        // subclasses override that method instead.
        onActionExtraClick(v);
    }

    /**
     * this is the delegate for the menu click
     *
     * @param v title bar
     */
    final void onMenuClick(View v) {
        // Final, so a right-icon click always passes through here to onMenuExtraClick.
        onMenuExtraClick(v);
    }

    /**
     * initialization of the tool bar
     */
    private void initToolbar() {
        // The default home, title, up and home-button controls are turned off, and the view from
        // createActionBarView is shown as a custom view.
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(createActionBarView());
        }
    }

    /**
     * Overridable access to the action bar that initToolbar configures.
     */
    protected ActionBar getSupportBar() {
        return getSupportActionBar();
    }

    //create action bar view
    protected View createActionBarView() {
        // Inflated with no parent, so the root gets full-width, full-height RelativeLayout params
        // before it is returned.
        actionBarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_actionbar_base, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        actionBarBinding.getRoot().setLayoutParams(params);

        // The default title is app_name with a white back icon, and the third value is null;
        // subclasses can change actionBarBean later.
        actionBarBean = new ActionBarBean(getResources().getString(R.string.app_name)
                , ContextCompat.getDrawable(this, R.drawable.ic_back_white), null);
        actionBarBinding.setActionbarBean(actionBarBean);

        // The left icon runs openNetworkSettings (back by default), the right icon reaches
        // onMenuExtraClick, and the right text reaches onActionExtraClick.
        actionBarBinding.leftIcon.setOnClickListener(v -> openNetworkSettings(v));
        actionBarBinding.rightIcon.setOnClickListener(v -> onMenuClick(v));
        actionBarBinding.rightText.setOnClickListener(v -> onActionClick(v));
        return actionBarBinding.getRoot();
    }

    /**
     * 左侧图标点击，默认返回
     *
     * @param view view
     */
    protected void openNetworkSettings(View view) {
        // Default action for the left icon; override it to change it.
        onBackPressed();
    }

    /**
     * actionBar's extra click delegate
     *
     * @param v title bar
     */
    protected void onActionExtraClick(View v) {

    }

    /**
     * menu click delegate
     *
     * @param v title bar
     */
    protected void onMenuExtraClick(View v) {

    }

    /* =============================toolbar设置 完毕======================================*/

    /**
     * @return this activity
     */
    @Override
    public AppCompatActivity getmActivity() {
        return this;
    }


/*===================================recycler view===============================*/

    @Override
    public XRecyclerView getXRecyclerView() {
        // The list inside contentList, returned so that callers can drive it directly.
        return binding.contentList.recyclerView;
    }


    /**
     * 下拉处开启和关闭
     *
     * @return default is true
     */
    @Override
    public boolean setRecyclerRefreshEnable() {
        // Read once, in initRecyclerView, so a value that changes later has no effect.
        return true;
    }

    /**
     * 上拉加载更多开启和关闭
     * xrecyclerview 谨慎关闭
     *
     * @return default is true
     */
    @Override
    public boolean setRecyclerLoadMoreEnable() {
        // Read in initRecyclerView and again by setRecyclerData and addRecyclerData when a load
        // comes back empty.
        return true;
    }

    /*======================================page============================================*/

    /**
     * 下拉刷新，page重置为1
     */
    @Override
    public void onRecyclerRefresh() {
        // Overrides should call super so that the next request starts again at page 1.
        page = 1;
        //refresh data or filter data etc.
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onRecyclerLoadMore() {
        // When an override calls super first, getPage already returns the next page; starting from
        // page 1, two load-mores give 3.
        page++;
        //refresh data or filter data etc.
    }

    /**
     * 分页获得
     *
     * @return page
     */
    @Override
    public int getPage() {
        return page;
    }

    /**
     * 每页几个
     *
     * @return size
     */
    @Override
    public int getPageSize() {
        return pageSize;
    }

    /**
     * 设置分页page
     *
     * @param page page
     */
    @Override
    public void setPage(int page) {
        // Zero or negative values become 1; for example, setPage(-2) sets page to 1.
        if (page <= 0) {
            this.page = 1;
        } else {
            this.page = page;
        }
    }

    /**
     * 设置分页pagesize
     *
     * @param pageSize pagsize
     */
    @Override
    public void setPageSize(int pageSize) {
        // Zero or negative sizes are ignored and the current size is kept.
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }

    /**
     * 数据刷新加载
     *
     * @param models models
     */
    @Override
    public void setRecyclerData(List models) {
        // Ends the pull-refresh state first, even when the adapter is null.
        binding.contentList.recyclerView.refreshComplete();
        if (adapter == null) {
            return;
        }
        // Null or empty result: if the adapter already holds items, the page stays on content when
        // load-more is on or switches to no-data when it is off, and noMoreLoading is called. With
        // no items at all the no-data state is shown.
        if (models == null || models.size() == 0) {
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                if (setRecyclerLoadMoreEnable()) {
                    showContent(1);
                } else {
                    showContent(3);
                }
                binding.contentList.recyclerView.noMoreLoading();
            } else {
                showContent(3);
            }
            return;
        }
        // Non-empty result: resets the list's loading state, replaces the adapter data and shows
        // content.
        binding.contentList.recyclerView.reset();
        adapter.setData(models);
        showContent(1);
    }

    /**
     * 添加数据,到末尾
     *
     * @param models models
     */
    @Override
    public void addRecyclerData(List models) {
        // Works like setRecyclerData, except that it appends with addAll instead of replacing the
        // data.
        binding.contentList.recyclerView.refreshComplete();
        if (adapter == null) {
            return;
        }
        // For example, a load-more that returns nothing after 20 items with load-more on keeps the
        // list visible and calls noMoreLoading.
        if (models == null || models.size() == 0) {
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                if (setRecyclerLoadMoreEnable()) {
                    showContent(1);
                } else {
                    showContent(3);
                }
                binding.contentList.recyclerView.noMoreLoading();
            } else {
                showContent(3);
            }
            return;
        }
        binding.contentList.recyclerView.reset();
        adapter.addAll(models);
        showContent(1);
    }
/*============================================base ui===================================================*/


    @Override
    public void showToolbar(boolean isShow) {
      // Shows or hides the support action bar that initToolbar set from binding.toolbar.
      if(isShow){
          getSupportActionBar().show();
      }else{
          getSupportActionBar().hide();
      }
    }
    /**
     * 加载对话框动画拿到
     *
     * @return AnimationDrawable
     */
    protected AnimationDrawable getLoadingAnimation() {
        // The loading image's drawable is wrapped lazily in a SoftReference; the cast requires an
        // AnimationDrawable. Returns null if the drawable was null or has been collected, so
        // callers check for null.
        if (loadingAnimRef == null) {
            loadingAnimRef = new SoftReference<>(((AnimationDrawable) binding.contentList.loadLayout.loadingImage.getDrawable()));
        }
        return loadingAnimRef.get();
    }


    /**
     * 错误点击
     */
    @Override
    public void errorRefresh(View v) {
    }

    /**
     * 状态来控制界面的显示
     *
     * @param state 0 加载中, 1 内容, 2 错误, 3 无数据
     */
    @Override
    public void showContent(int state) {
        // Returns at once when state equals contentState; values outside 0 to 3 are stored but
        // change no views.
        if (contentState != state) {
            contentState = state;
            switch (state) {
                // Content: shows the recycler view, hides the loading, error and state layouts,
                // and stops the loading animation.
                case 1:
                    if (binding.contentList.recyclerView != null) {
                        if (binding.contentList.recyclerView.getVisibility() != View.VISIBLE) {
                            binding.contentList.recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    if (binding.contentList.loadLayout.loadingLayout.getVisibility() != View.GONE) {
                        binding.contentList.loadLayout.loadingLayout.setVisibility(View.GONE);
                    }

                    if (getLoadingAnimation() != null) {
                        if (getLoadingAnimation().isRunning()) {
                            getLoadingAnimation().stop();
                        }
                    }
                    if (binding.contentList.loadLayout.errorLayout.getVisibility() != View.GONE) {
                        binding.contentList.loadLayout.errorLayout.setVisibility(View.GONE);
                    }
                    if (binding.contentList.loadLayout.stateLayout.getVisibility() != View.GONE) {
                        binding.contentList.loadLayout.stateLayout.setVisibility(View.GONE);
                    }
                    break;
                // Loading: shows the state and loading layouts, starts the animation, and hides
                // the error layout and the list.
                case 0:
                    if (binding.contentList.loadLayout.stateLayout.getVisibility() != View.VISIBLE) {
                        binding.contentList.loadLayout.stateLayout.setVisibility(View.VISIBLE);
                    }
                    if (binding.contentList.loadLayout.loadingLayout.getVisibility() != View.VISIBLE) {
                        binding.contentList.loadLayout.loadingLayout.setVisibility(View.VISIBLE);
                    }

                    if (getLoadingAnimation() != null) {
                        if (!getLoadingAnimation().isRunning()) {
                            getLoadingAnimation().start();
                        }
                    }
                    if (binding.contentList.loadLayout.errorLayout.getVisibility() != View.GONE) {
                        binding.contentList.loadLayout.errorLayout.setVisibility(View.GONE);
                    }
                    if (binding.contentList.recyclerView != null) {
                        if (binding.contentList.recyclerView.getVisibility() != View.GONE) {
                            binding.contentList.recyclerView.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Error: shows the state and error layouts, hides loading and stops its animation,
                // hides the list, and sets the message to load_error.
                case 2:
                    if (binding.contentList.loadLayout.stateLayout.getVisibility() != View.VISIBLE) {
                        binding.contentList.loadLayout.stateLayout.setVisibility(View.VISIBLE);
                    }
                    if (binding.contentList.loadLayout.errorLayout.getVisibility() != View.VISIBLE) {
                        binding.contentList.loadLayout.errorLayout.setVisibility(View.VISIBLE);
                    }

                    if (binding.contentList.loadLayout.loadingLayout.getVisibility() != View.GONE) {
                        binding.contentList.loadLayout.loadingLayout.setVisibility(View.GONE);
                    }

                    if (getLoadingAnimation() != null) {
                        if (getLoadingAnimation().isRunning()) {
                            getLoadingAnimation().stop();
                        }
                    }
                    if (binding.contentList.recyclerView != null) {
                        if (binding.contentList.recyclerView.getVisibility() != View.GONE) {
                            binding.contentList.recyclerView.setVisibility(View.GONE);
                        }
                    }

                    setErrorBean(R.string.load_error);

                    break;
                // No data: the same views as state 2, with load_no_data as the message.
                case 3:
                    if (binding.contentList.loadLayout.stateLayout.getVisibility() != View.VISIBLE) {
                        binding.contentList.loadLayout.stateLayout.setVisibility(View.VISIBLE);
                    }
                    if (binding.contentList.loadLayout.errorLayout.getVisibility() != View.VISIBLE) {
                        binding.contentList.loadLayout.errorLayout.setVisibility(View.VISIBLE);
                    }

                    if (binding.contentList.loadLayout.loadingLayout.getVisibility() != View.GONE) {
                        binding.contentList.loadLayout.loadingLayout.setVisibility(View.GONE);
                    }

                    if (getLoadingAnimation() != null) {
                        if (getLoadingAnimation().isRunning()) {
                            getLoadingAnimation().stop();
                        }
                    }

                    if (binding.contentList.recyclerView != null) {
                        if (binding.contentList.recyclerView.getVisibility() != View.GONE) {
                            binding.contentList.recyclerView.setVisibility(View.GONE);
                        }
                    }


                    setErrorBean(R.string.load_no_data);
                    break;
            }
        }
    }


    @Override
    public void showTip(String msg) {
        // Snackbars anchor to rootLayout, which holds the list and the state views.
        SnackbarUtils2.LongSnackbar(binding.contentList.rootLayout, msg).show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * 未登录
     */
    @Override
    public void noAuth() {
        // A fixed not-logged-in message shown as a snackbar through showTip.
        showTip("未登录");
    }

    /**
     * 网络监听
     *
     * @param isConnected isConnected
     */
    @Override
    public void onNetChange(boolean isConnected) {
        // The network snackbar uses rootLayout as its anchor, like showTip.
        showNetworkSnackbar(binding.contentList.rootLayout, isConnected);
    }

    /**
     * 显示等待dialog的入口
     *
     * @param show show
     * @param mode 0 加载对话框, 1 全屏加载
     */
    @Override
    public void showProgress(boolean show, int mode) {
        // Mode 1 switches the page to the loading state, mode 0 opens the loading dialog, and
        // other modes do nothing. Hiding always closes the dialog and returns to content.
        if (show) {
            switch (mode) {
                case 1:
                    showContent(0);
                    break;
                case 0:
                    showLoadingDialog(true);
                    break;
            }
        } else {
            showLoadingDialog(false);
            showContent(1);
        }

    }


    /**
     * After super, the adapter is cleared and dropped, then the view model is unbound and dropped;
     * both fields are null afterwards.
     */
    @Override
    protected void onDestroy() {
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

    /**
     * Called near the end of onCreate, after the action bar and recycler view already exist.
     */
    protected abstract VM createViewModel();
}

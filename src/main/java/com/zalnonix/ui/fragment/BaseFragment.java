/*
 * Wraps a subclass's data-bound layout in a shared shell that also holds loading, error and empty
 * views, and switches between them by an integer state. onCreateView inflates the shell and the
 * subclass layout. onActivityCreated then shows the content, builds the loading and error beans,
 * creates the view model through the subclass, and calls onFragStart and lazyLoad. The fields
 * contentState, errorBean, loadBean, loadingDrawableRef and dataInited are inherited from
 * BaseMvvmFragment and shared by these steps. The view model is unbound when it is replaced and
 * again when the fragment is destroyed.
 */
package com.zalnonix.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.binding.FragBaseBinding;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.FragmentView;
import com.zalnonix.utils.SnackbarUtils2;

import java.lang.ref.SoftReference;

public abstract class BaseFragment<AV extends ViewDataBinding, VM extends BaseViewModel> extends BaseMvvmFragment implements FragmentView {

    /**
     * Shell binding: contentLayout hosts the subclass view, and includeLoad holds the loading,
     * error and state views.
     */
    protected FragBaseBinding rootBinding;
    /**
     * Binding of the subclass layout from setContentResId; the null checks below guard every use
     * of it.
     */
    protected AV contentBinding;
    /**
     * Assigned in onActivityCreated from createViewModel, and unbound and set to null in
     * onDestroy.
     */
    protected VM viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing the container gives the shell layout params, but the shell is not attached; the
        // framework attaches the returned root.
        rootBinding = DataBindingUtil.inflate(inflater, R.layout.frag_base, container, false);
        // Inflated with no parent, so the root's own XML layout params are not applied; the
        // explicit MATCH_PARENT params below make it fill the host.
        contentBinding = DataBindingUtil.inflate(inflater, setContentResId(), null, false);
        if (contentBinding != null && contentBinding.getRoot() != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentBinding.getRoot().setLayoutParams(params);
            rootBinding.contentLayout.addView(contentBinding.getRoot());
        }
        return rootBinding.getRoot();
    }

    /**
     * Runs after onCreateView, so both bindings already exist when the state views and view model
     * are set up.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts in the content state. If the inherited contentState already equals 1, showContent
        // changes nothing.
        showContent(1);
        initStateViews();
        // Set once the state views exist and before onFragStart and lazyLoad are called.
        dataInited = true;
        // When onActivityCreated runs again, the old view model's subscriptions are cancelled
        // before a new view model replaces it.
        if(viewModel!=null) {
            viewModel.unBind();
        }
        viewModel=createViewModel();
        onFragStart(savedInstanceState);
        lazyLoad();
    }


    /**
     * Builds the error and loading beans from string and drawable resources and binds them to the
     * included state layout. Tapping the error layout calls errorRefresh.
     */
    private void initStateViews() {
        errorBean = new ErrorBean(getResources().getString(R.string.load_error), ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error));
        loadBean = new LoadBean(getResources().getString(R.string.loading), ContextCompat.getDrawable(getActivity(), R.drawable.bg_anim_common_loading));
        rootBinding.includeLoad.setError(errorBean);
        rootBinding.includeLoad.setLoad(loadBean);
        rootBinding.includeLoad.errorLayout.setOnClickListener(v -> errorRefresh(v));
    }

    protected abstract VM createViewModel();

    public VM getmViewModel() {
        return viewModel;
    }

    public AV getmContentBinding() {
        return contentBinding;
    }

    @Override
    public FragmentActivity getmActivity() {
        return getActivity();
    }

    @Override
    public FragmentManager getmChildFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * Caches the loading image's drawable in a soft reference on first use; the cast requires that
     * drawable to be an AnimationDrawable. Only a null reference is rebuilt. Once the referent is
     * cleared, get() returns null from then on, which is why each caller checks for null.
     */
    protected AnimationDrawable getLoadingAnimation() {
        if (null == loadingDrawableRef) {
            loadingDrawableRef = new SoftReference<>((AnimationDrawable) rootBinding.includeLoad.loadingImage.getDrawable());
        }
        return loadingDrawableRef.get();
    }


    /**
     * Does nothing by default, so tapping the error view has no effect unless a subclass overrides
     * this.
     */
    @Override
    public void errorRefresh(View v) {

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
        // A repeated call with the current state does nothing. An unknown value such as 5 is still
        // recorded but changes no views, so a later showContent(1) is not skipped.
        if (contentState != state) {
            contentState = state;
            switch (state) {
                // Content state: shows the subclass view, hides the loading layout and stops its
                // animation, and hides the error layout and the whole state layout.
                case 1:
                    if (contentBinding != null && contentBinding.getRoot().getVisibility() != View.VISIBLE) {
                        contentBinding.getRoot().setVisibility(View.VISIBLE);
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
                    if (rootBinding.includeLoad.stateLayout.getVisibility() != View.GONE) {
                        rootBinding.includeLoad.stateLayout.setVisibility(View.GONE);
                    }
                    break;
                // Loading state: shows the loading layout and starts its animation, hides the
                // error layout and the content, and shows the state layout.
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
                    if (contentBinding != null && contentBinding.getRoot().getVisibility() != View.GONE) {
                        contentBinding.getRoot().setVisibility(View.GONE);
                    }
                    if (rootBinding.includeLoad.stateLayout.getVisibility() != View.VISIBLE) {
                        rootBinding.includeLoad.stateLayout.setVisibility(View.VISIBLE);
                    }
                    break;

                // Network-error state: shows the error layout with the load_error text, stops and
                // hides the loading view, and hides the content.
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
                    if (contentBinding != null && contentBinding.getRoot().getVisibility() != View.GONE) {
                        contentBinding.getRoot().setVisibility(View.GONE);
                    }
                    // Sets the error text through the inherited setErrorBean; state 3 uses
                    // load_no_data in the same place.
                    setErrorBean(R.string.load_error);
                    if (rootBinding.includeLoad.stateLayout.getVisibility() != View.VISIBLE) {
                        rootBinding.includeLoad.stateLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                // Same layout as state 2, but the error text is the no-data string.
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
                    if (contentBinding != null && contentBinding.getRoot().getVisibility() != View.GONE) {
                        contentBinding.getRoot().setVisibility(View.GONE);
                    }
                    setErrorBean(R.string.load_no_data);
                    if (rootBinding.includeLoad.stateLayout.getVisibility() != View.VISIBLE) {
                        rootBinding.includeLoad.stateLayout.setVisibility(View.VISIBLE);
                    }
                    break;

            }
        }
    }

    @Override
    public void showTip(String msg) {
        // Long snackbar anchored to the content host view.
        SnackbarUtils2.LongSnackbar(rootBinding.contentLayout, msg).show();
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
        // content host.
        showNetworkSnackbar(rootBinding.contentLayout, isConnect);
    }

    /**
     * Type 0 uses the inherited single-argument progress dialog, type 1 the full-page loading
     * state, and any other type shows nothing. Hiding always closes the dialog and switches to
     * content, whatever the type. For example, showProgress(false, 0) after showContent(3) makes
     * the content visible again.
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
     * Cancels the view model's subscriptions and drops it, so results arriving after destruction
     * reach no subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(viewModel!=null) {
            viewModel.unBind();
            viewModel = null;
        }
    }
}

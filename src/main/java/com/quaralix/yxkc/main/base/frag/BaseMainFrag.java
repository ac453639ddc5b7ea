/*
 * Builds a screen from two layouts: a shared frame layout plus a subclass content layout that is
 * inflated from setContentResId() and inserted full size into the frame's rlContent container.
 * After the activity is created it marks data as ready, asks the subclass for its view model, runs
 * onFragStart and then lazyLoad, so subclasses can rely on both bindings and the view model inside
 * onFragStart. The MainActivityView callback and the mode value are held here and filled from
 * outside through bindMainActivityView and setMode. onDestroy releases the view model, both
 * bindings and the animation reference, and leaves each field null.
 */
package com.quaralix.yxkc.main.base.frag;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.FragMainBaseBinding;
import com.quaralix.yxkc.main.MainActivityView;
import com.zalnonix.ui.fragment.BaseMvvmFragment;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.SnackbarUtils2;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * <pre>
 * desc   : 步骤fragment base
 * </pre>
 */
public abstract class BaseMainFrag<AV extends ViewDataBinding, VM extends BaseViewModel> extends BaseMvvmFragment implements BaseMainFragView {

    /**
     * Binding of the shared frame layout; its rlContent view holds the content layout and is also
     * the anchor for the snackbars shown by showTip and onNetChange.
     */
    protected FragMainBaseBinding rootBinding;
    /**
     * Binding of the subclass layout; the null checks in onCreateView and onDestroy cover the case
     * where it was never created.
     */
    protected AV contentBinding;
    protected VM viewModel;
    /**
     * A soft reference lets the garbage collector reclaim the animation under memory pressure, so
     * readers must expect get() to return null.
     */
    protected SoftReference<AnimationDrawable> animationDrawableRef;
    /**
     * Stays null until bindMainActivityView is called, and getMainActivityView returns whatever
     * was last bound.
     */
    private MainActivityView mainActivityView;
    /**
     * Starts at 0; the 0 to 9 range on setMode is only an annotation for lint and is not checked
     * when the code runs.
     */
    private int mode = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // the container only supplies layout parameters.
        rootBinding = DataBindingUtil.inflate(inflater, R.layout.frag_main_base, container, false);
        // Inflated with no parent, so no layout parameters come from the XML root; the explicit
        // MATCH_PARENT parameters below make the content fill rlContent.
        contentBinding = DataBindingUtil.inflate(inflater, setContentResId(), null, false);
        if (contentBinding != null && contentBinding.getRoot() != null) {
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentBinding.getRoot().setLayoutParams(contentParams);
            rootBinding.rlContent.addView(contentBinding.getRoot());
        }
        return rootBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inherited flag, set before lazyLoad is called so that lazy loading treats the view as
        // ready.
        dataInited = true;
        // The view model is created before onFragStart so subclass setup code can use it; the
        // bindings already exist because onCreateView runs earlier in the fragment lifecycle.
        viewModel = createViewModel();
        onFragStart(savedInstanceState);
        lazyLoad();
    }

    public VM getmViewModel() {
        return viewModel;
    }

    public AV getmContentBinding() {
        return contentBinding;
    }

    @Override
    public Fragment getFragment() {
        return this;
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
     * The caller must bind the activity view before any subclass code calls getMainActivityView,
     * which otherwise returns null.
     */
    public void bindMainActivityView(MainActivityView activityView) {
        this.mainActivityView = activityView;
    }

    /**
     * 获取Mainactivity的处理回调
     *
     * @return
     */
    @Override
    public MainActivityView getMainActivityView() {
        return mainActivityView;
    }

    /**
     * 获取模式
     *
     * @return
     */
    @Override
    public int getMode() {
        return mode;
    }

    /**
     * 设置模式
     *
     * @param mode
     */
    @Override
    public void setMode(@IntRange(from = 0, to = 9) int mode) {
        this.mode = mode;
    }

    /**
     * 子类重写此方法获取数据
     */
    @Override
    public void getAmounts() {
        // The default only writes a log line; subclasses override it to load their own data.
        LogUtils2.i("getAmounts()");
    }

    /**
     * 重新加载
     */
    @Override
    public void errorRefresh(View view) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 显示内容区域
     */
    @Override
    public void showContent(int state) {
        // Only writes the inherited contentState field; no view is shown or hidden here.
        if (contentState != state) {
            contentState = state;
        }
    }

    /**
     * 显示提示
     *
     * @param msg
     */
    @Override
    public void showTip(String msg) {
        SnackbarUtils2.LongSnackbar(rootBinding.rlContent, msg).show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void noAuth() {

    }

    /**
     * 网络连接发生变化
     *
     * @param isConnected 是否连接网络
     */
    @Override
    public void onNetChange(boolean isConnected) {
        showNetworkSnackbar(rootBinding.rlContent, isConnected);
    }

    /**
     * 显示加载数据的操作
     *
     * @param show 是否显示
     * @param type 类型
     */
    @Override
    public void showProgress(boolean show, int type) {
        // With show true, type 0 shows the progress indicator and type 1 sets the content state to
        // 0, while any other type does nothing. With show false, the type is ignored, progress is
        // hidden and the state becomes 1; for example, showProgress(false, 0) ends with
        // contentState equal to 1.
        if (show) {
            switch (type) {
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

    @Override
    public void onDestroy() {
        // Each field is released and then set to null, so the destroyed fragment keeps no view
        // model, binding or drawable alive.
        super.onDestroy();
        if (viewModel != null) {
            viewModel.unBind();
            viewModel = null;
        }
        if (rootBinding != null) {
            rootBinding.unbind();
            rootBinding = null;
        }
        if (contentBinding != null) {
            contentBinding.unbind();
            contentBinding = null;
        }
        if (animationDrawableRef != null) {
            animationDrawableRef.clear();
            animationDrawableRef = null;
        }
    }

    /**
     * Called once for each onActivityCreated, and the result is stored in viewModel.
     */
    protected abstract VM createViewModel();
}

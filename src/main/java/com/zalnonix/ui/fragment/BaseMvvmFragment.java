/*
 * Base fragment with state shared by list fragments: a progress dialog, a loading dialog, the
 * current content state, a soft reference to the loading animation, and the error and loading
 * text-and-image beans. setUserVisibleHint records visibility and calls onUserVisible, which calls
 * lazyLoad; lazyLoad implementations can use isLazyLoadBlocked so loading proceeds only once the
 * fragment is visible, data is initialized and lazy loading is enabled. Network state is shown as
 * a snackbar on a given view, or as a dialog when no view is given. onDestroy dismisses both
 * dialogs and stops the animation.
 */
package com.zalnonix.ui.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalnonix.utils.SnackbarUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.ui.dialog.LoadingDialog;
import com.zalnonix.utils.NetworkUtils2;
import com.zalnonix.utils.ResourceUtils;

import java.lang.ref.SoftReference;

// 处理fragment显示&懒加载&网络状态
public class BaseMvvmFragment extends Fragment {
    protected ProgressDialog progressDialog;
    protected LoadingDialog loadingDialog;
    /**
     * Content state code set by subclasses through their showContent; it starts at 0.
     */
    protected int contentState;

    protected SoftReference<AnimationDrawable> loadingDrawableRef;

    //错误提示
    protected ErrorBean errorBean;
    //加载资源
    protected LoadBean loadBean;

    //fragment是否可见
    protected boolean userVisible = false;
    //是否准备好数据
    protected boolean dataInited = false;
    //是否懒加载
    protected boolean lazyLoadEnabled = true;


    /**
     * A default bean is created first if none exists; then only a non-empty message and a non-null
     * image are copied, so blank fields keep earlier values. s must not be null.
     */
    public void setErrorBean(ErrorBean s) {
        if (errorBean == null) {
            errorBean = new ErrorBean((getResources().getString(R.string.load_error))
                    , ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error));
        }
        if (!TextUtils.isEmpty(s.getMsg())) {
            errorBean.setMsg(s.getMsg());
        }
        if (s.getImg() != null) {
            errorBean.setImg(s.getImg());
        }
    }

    public void setErrorBean(String msg) {
        if (errorBean == null) {
            errorBean = new ErrorBean((getResources().getString(R.string.load_error))
                    , ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error));
        }
        if (!TextUtils.isEmpty(msg)) {
            errorBean.setMsg(msg);
        }
    }

    public void setErrorBean(int resId) {
        if (errorBean == null) {
            errorBean = new ErrorBean((getResources().getString(R.string.load_error))
                    , ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error));
        }
        // The string is resolved from the id, and an empty result leaves the previous message in
        // place.
        String s = ResourceUtils.getString(getActivity(), resId);
        if (!TextUtils.isEmpty(s)) {
            errorBean.setMsg(s);
        }
    }

    /**
     * 设置LoadBean
     *
     * @param s
     */
    public void setLoadBean(LoadBean s) {
        // Same merge rule as setErrorBean: empty message or null image in s leaves the current
        // values.
        if (loadBean == null) {
            loadBean = new LoadBean(getResources().getString(R.string.loading)
                    , ContextCompat.getDrawable(getActivity(), R.drawable.bg_anim_common_loading));
        }
        if (!TextUtils.isEmpty(s.getMsg())) {
            loadBean.setMsg(s.getMsg());
        }
        if (s.getImg() != null) {
            loadBean.setImg(s.getImg());
        }
    }

    /**
     * 设置边距
     *
     * @param v      要设置的view
     * @param left   左边边距
     * @param top    上边边距
     * @param right  右边边距
     * @param bottom 底部边距
     */
    public void setMargins(View v, int left, int top, int right, int bottom) {
        // Views whose params are not margin params are left unchanged; requestLayout is needed for
        // the new margins to take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

    /**
     * 显示加载框
     *
     * @param isShow true:显示 false：隐藏
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            // The dialog is created once and reused; it closes on back but not on an outside
            // touch.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage("加载中...");
            }
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * 显示网络错误SnackBar
     *
     * @param view
     * @param isConnect
     */
    protected void showNetworkSnackbar(View view, boolean isConnect) {
        if (view != null) {
            // Disconnected shows an indefinite snackbar whose action opens network settings;
            // connected dismisses it.
            if (!isConnect) {
                SnackbarUtils.with(view)
                        .setMessage("当前网络连接不可用")
                        .setMessageColor(Color.WHITE)
                        .setDuration(SnackbarUtils.LENGTH_INDEFINITE)
                        .setAction("去打开", ResourceUtils.getColor(getActivity(), R.color.colorAccent), v -> onOpenNetClick(v))
                        .show();
            } else {
                SnackbarUtils.dismiss();
            }
        } else {
            // 没有可用的view时改用对话框提示
            getActivity().runOnUiThread(() -> showLoadingDialog(isConnect));
        }
    }

    private void onOpenNetClick(View view) {
        SnackbarUtils.dismiss();
        NetworkUtils2.openNetIntent(getActivity());
    }

    /**
     * 显示自定义LoadingDailog
     *
     * @param isShow
     */
    private void showLoadingDialog(boolean isShow) {
        // The argument is the connection state, so false (offline) shows the dialog and true hides
        // it.
        if (!isShow) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                // hide keeps the dialog for reuse; it is only dismissed in onDestroy.
                loadingDialog.hide();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visible hint calls lazyLoad, which can happen before onActivityCreated. Subclasses
        // can use isLazyLoadBlocked to detect that.
        if (getUserVisibleHint()) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    /**
     * 不可见
     */
    protected void onUserInvisible() {

    }

    /**
     * 可见
     */
    protected void onUserVisible() {
        lazyLoad();
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {
    }

    /**
     * 判断是否不满足懒加载条件
     * return true 不满足
     */
    protected boolean isLazyLoadBlocked() {
        // True when any condition fails: visible but not yet through onActivityCreated gives true,
        // so loading should wait.
        return !userVisible || !dataInited || !lazyLoadEnabled;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // A running animation is stopped before the reference is dropped.
        if (loadingDrawableRef != null) {
            if (loadingDrawableRef.get() != null) {
                if (loadingDrawableRef.get().isRunning()) {
                    loadingDrawableRef.get().stop();
                }
            }
            loadingDrawableRef = null;
        }
    }
}

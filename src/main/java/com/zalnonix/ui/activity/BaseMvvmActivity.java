/*
 * Provides the base activity, which fixes the screen to portrait and keeps the action bar, error
 * and loading beans that subclasses fill in. It also offers a progress dialog, a wait dialog and a
 * network snackbar. Each bean setter creates its bean with default text and image on first use,
 * then overwrites only the parts the caller supplies. The activity is passed to RequestManager on
 * pause and resume, and onDestroy releases dialogs and stops the cached loading animation.
 * contentState is shared with subclasses and starts at a value that matches no display state.
 */
package com.zalnonix.ui.activity;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalnonix.utils.SnackbarUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.ui.dialog.LoadingDialog;
import com.zalnonix.utils.NetworkUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.request.RequestManager;

import java.lang.ref.SoftReference;

/**
 * description : 结合databinding 与mvvm框架
 */
public abstract class BaseMvvmActivity extends AppCompatActivity {

    /**
     * Created lazily by showLoadingDialog and reused by every later call until onDestroy clears
     * it.
     */
    protected ProgressDialog progressDialog;

    /**
     * Used only when showNetworkSnackbar has no anchor view; it is hidden rather than dismissed
     * when the network returns, so the same dialog can be shown again.
     */
    protected LoadingDialog waitDialog;

    /**
     * Filled by subclasses; as a soft reference its target may be cleared under memory pressure,
     * so get() can return null.
     */
    protected SoftReference<AnimationDrawable> loadingAnimRef;

    protected ErrorBean errorBean;

    protected LoadBean loadBean;

    /**
     * Shared with subclasses that bind it to the action bar view; the setters below mutate this
     * one instance once it exists.
     */
    protected ActionBarBean actionBarBean;

    //初始值不对应任何显示状态
    protected int contentState = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the orientation to portrait when the activity is created.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Merges the given bean into the current one. An empty title keeps the existing title, but
     * left, right and rightTv are copied as given, so a bean with a null left sets left to null
     * and drops the default back icon from the bean.
     */
    public void setActionBarBean(ActionBarBean actionBarBean) {
        if (this.actionBarBean == null) {
            this.actionBarBean = new ActionBarBean(getResources().getString(R.string.app_name), ContextCompat.getDrawable(this, R.drawable.ic_back_white), null);
        }
        if (!TextUtils.isEmpty(actionBarBean.getTitle())) {
            this.actionBarBean.setTitle(actionBarBean.getTitle());
        }
        this.actionBarBean.setLeft(actionBarBean.getLeft());
        this.actionBarBean.setRight(actionBarBean.getRight());
        this.actionBarBean.setRightTv(actionBarBean.getRightTv());
    }

    /**
     * Only the title changes here, and a null or empty string leaves the current title as it is.
     */
    public void setActionBarBean(String title) {
        if (this.actionBarBean == null) {
            this.actionBarBean = new ActionBarBean(getResources().getString(R.string.app_name), ContextCompat.getDrawable(this, R.drawable.ic_back_white), null);
        }
        if (!TextUtils.isEmpty(title)) {
            this.actionBarBean.setTitle(title);
        }
    }

    /**
     * Resolves the title through ResourceUtils first; an empty result keeps the current title.
     */
    public void setActionBarBean(int titleResId) {
        if (this.actionBarBean == null) {
            this.actionBarBean = new ActionBarBean(getResources().getString(R.string.app_name), ContextCompat.getDrawable(this, R.drawable.ic_back_white), null);
        }
        String title = ResourceUtils.getString(this, titleResId);
        if (!TextUtils.isEmpty(title)) {
            this.actionBarBean.setTitle(title);
        }
    }

    /**
     * Creates the default error bean if none exists, then copies only a non-empty message and a
     * non-null image, so a bean carrying just an image keeps the current message.
     */
    public void setErrorBean(ErrorBean errorBean) {
        if (this.errorBean == null) {
            this.errorBean = new ErrorBean(getResources().getString(R.string.load_error), ContextCompat.getDrawable(this, R.drawable.ic_load_error));
        }
        if (!TextUtils.isEmpty(errorBean.getMsg())) {
            this.errorBean.setMsg(errorBean.getMsg());
        }
        if (errorBean.getImg() != null) {
            this.errorBean.setImg(errorBean.getImg());
        }
    }

    public void setErrorBean(String msg) {
        if (this.errorBean == null) {
            this.errorBean = new ErrorBean(getResources().getString(R.string.load_error), ContextCompat.getDrawable(this, R.drawable.ic_load_error));
        }
        if (!TextUtils.isEmpty(msg)) {
            this.errorBean.setMsg(msg);
        }
    }

    /**
     * Called by showContent in BaseListMoreActivity to switch between the load-error and no-data
     * messages on the same bean.
     */
    public void setErrorBean(int msgResId) {
        if (this.errorBean == null) {
            this.errorBean = new ErrorBean(getResources().getString(R.string.load_error), ContextCompat.getDrawable(this, R.drawable.ic_load_error));
        }
        String msg = ResourceUtils.getString(this, msgResId);
        if (!TextUtils.isEmpty(msg)) {
            this.errorBean.setMsg(msg);
        }
    }

    /**
     * Same merge rule as setErrorBean: only non-empty text and a non-null image replace the
     * defaults.
     */
    public void setLoadBean(LoadBean loadBean) {
        if (this.loadBean == null) {
            this.loadBean = new LoadBean(getResources().getString(R.string.loading), ContextCompat.getDrawable(this, R.drawable.bg_anim_common_loading));
        }
        if (!TextUtils.isEmpty(loadBean.getMsg())) {
            this.loadBean.setMsg(loadBean.getMsg());
        }
        if (loadBean.getImg() != null) {
            this.loadBean.setImg(loadBean.getImg());
        }
    }

    /**
     * 设置view的边距
     *
     * @param view
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setMargins(View view, int left, int top, int right, int bottom) {
        // Does nothing when the view's layout params are not margin params; otherwise
        // requestLayout makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * 显示progressBar
     *
     * @param isShow
     */
    protected void showLoadingDialog(boolean isShow) {
        // The dialog can be dismissed with back but not by touching outside; asking to show it
        // while showing, or to hide it while hidden, changes nothing.
        if (isShow) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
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
     * 设置网络状态(具体一般为跳转到网络设置页面)
     * 没有提示view时改为显示或隐藏等待对话框
     *
     * @param tipView homeView
     */
    protected void showNetworkSnackbar(View tipView, boolean isCon) {
        // With an anchor view, a lost connection shows an indefinite snackbar whose action opens
        // network settings, and a restored connection dismisses it. Without an anchor, the
        // connection flag is passed to showWaitDialog as isHide on the UI thread, so offline shows
        // the wait dialog and online hides it.
        if (tipView != null) {
            if (!isCon) {
                SnackbarUtils.with(tipView)
                        .setMessage("当前网络连接不可用")
                        .setMessageColor(Color.WHITE)
                        .setDuration(SnackbarUtils.LENGTH_INDEFINITE)
                        .setAction("去打开",
                                ResourceUtils.getColor(this, R.color.colorAccent),
                                v -> openNetworkSettings(v))
                        .show();
            } else {
                SnackbarUtils.dismiss();
            }
        } else {
            runOnUiThread(() -> showWaitDialog(isCon));
        }
    }

    /**
     * 打开网络设置界面
     *
     * @param view
     */
    private void openNetworkSettings(View view) {
        SnackbarUtils.dismiss();
        NetworkUtils2.openNetIntent(this);
    }

    private void showWaitDialog(boolean isHide) {
        if (!isHide) {
            if (waitDialog == null) {
                waitDialog = new LoadingDialog(this);
            }
            if (waitDialog != null && !waitDialog.isShowing()) {
                waitDialog.show();
            }
        } else {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.hide();
            }
        }
    }


    //----------------------------------------pause request---------------------------------
    @Override
    protected void onPause() {
        super.onPause();
        // Passes this activity to RequestManager.pauseRequests; onResume makes the matching
        // resumeRequests call.
        RequestManager.pauseRequests(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RequestManager.resumeRequests(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still open and stops the loading animation if it is running, then
        // nulls each field; get() is called anew for each check, so a reference cleared between
        // calls fails the null test instead of throwing.
        super.onDestroy();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        if (loadingAnimRef != null) {
            if (loadingAnimRef.get() != null && loadingAnimRef.get().isRunning()) {
                loadingAnimRef.get().stop();
            }
            loadingAnimRef = null;
        }
    }
}

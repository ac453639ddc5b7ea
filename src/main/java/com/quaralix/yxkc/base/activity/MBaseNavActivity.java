/*
 * Base activity for screens with a navigation drawer: it builds the toolbar, drawer, content area,
 * progress views and error panel from one shared layout, then lets subclasses supply the title and
 * content views. It also implements the view callbacks for network requests. The chosen progress
 * type (1 inline bar, 2 dialog, 3 pull-to-refresh) decides how showProgress displays loading and
 * which of the refresh gesture or the error panel accepts input. Pull-to-refresh and taps on the
 * error panel both lead to onReconnection. Failure callbacks report through snackbars anchored on
 * the content area, and most of them are muted when showErrorTips is false.
 */
package com.quaralix.yxkc.base.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.base.activity.view.BaseView;
import com.quaralix.yxkc.base.bean.BaseHttpMsg;
import com.quaralix.yxkc.base.mvp.view.ProgressErrorView;
import com.quaralix.yxkc.utils.SnackbarUtil;

/**
 * 滑动菜单-activity基础封装
 */
public abstract class MBaseNavActivity extends BaseMvpActivity implements BaseView,ProgressErrorView {

    /**
     * Toolbar that is installed as the support action bar and wired to the drawer toggle.
     */
    private Toolbar toolbar;
    private FrameLayout titleContainer;
    private TextView titleView;
    /**
     * View returned by addTitleView; may be null, in which case the title container stays empty.
     */
    private View customTitleView;
    public AppBarLayout appBarLayout;

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;//滑动菜单

    private ActionBar actionBar;
    private SwipeRefreshLayout refreshLayout;
    private FrameLayout contentLayout;//内容布局
    private View contentView;
    private ProgressBar progressBar;
    private ProgressDialog progressDialog;
    private LinearLayout errorLayout;
    private ImageView errorImage;
    private TextView errorText;

    private boolean hasSucceeded;
    /**
     * Loading style: 1 inline progress bar, 2 progress dialog, 3 pull-to-refresh spinner; other
     * values make showProgress do nothing.
     */
    private int progressType;
    /**
     * When false, onFailure, responseError and responseFailure show no snackbar; the network and
     * no-auth messages ignore it.
     */
    private boolean showErrorTips = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById lookup there depends
        // on it.
        setContentView(R.layout.base_nav_activity);
        initView(savedInstanceState);
    }


    private void initView(Bundle savedInstanceState) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);//布局参数

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleContainer = (FrameLayout) findViewById(R.id.content_base_title);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        // The subclass hook builds the custom title inside the title container; a null result adds
        // nothing.
        customTitleView = addTitleView(getLayoutInflater(),titleContainer,savedInstanceState);
        if(customTitleView != null){
            titleContainer.addView(customTitleView,params);
        }
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // Hook called once appBarLayout is found, so an override can set its scroll behaviour
        // before the toolbar becomes the action bar.
        setScrollFlags();
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getSupportActionBar().setElevation(0f);//Z轴阴影设置为0
        actionBar = getSupportActionBar();//拿到ActionBar;
        // The action bar's own title is blanked so that only titleView, which setTitle writes to,
        // shows a title.
        actionBar.setTitle("");//设置标题
        // The same hook drives both the up arrow and whether the home button can be clicked.
        actionBar.setDisplayHomeAsUpEnabled(setDisplayHomeAsUpEnabled());//显示返回按钮
        actionBar.setHomeButtonEnabled(setDisplayHomeAsUpEnabled());//按钮可以被点击

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);//侧滑控件
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);//拿到侧滑开关
        // Syncs the toggle icon with the drawer's current open or closed state.
        drawerToggle.syncState();//开关初始化
        drawerLayout.setDrawerListener(drawerToggle);//添加开关动画监听
        navigationView = (NavigationView) findViewById(R.id.navigation_view);//标题导航

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        contentLayout = (FrameLayout) findViewById(R.id.content_base);
        progressBar = (ProgressBar) findViewById(R.id.base_progress_bar);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载中...");
        errorLayout = (LinearLayout) findViewById(R.id.base_error_layout);
        errorImage = (ImageView) findViewById(R.id.base_error_img);
        errorText = (TextView) findViewById(R.id.base_error_text);
        // Must run after refreshLayout and errorLayout are found, since setProgressType calls
        // setEnabled on both.
        setProgressType(1);//布局线性加载
        contentView = addCreateView(getLayoutInflater(),contentLayout,savedInstanceState);
        // The subclass content fills the whole content frame, using the MATCH_PARENT params built
        // at the top.
        contentLayout.addView(contentView,params);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        // A pull gesture reloads through onReconnection, the same path as a tap on the error
        // panel.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReconnection();
            }
        });
        errorLayout.setOnClickListener(new View.OnClickListener() {//网络异常重连按钮
            @Override
            public void onClick(View view) {
                onReconnection();
            }
        });
    }


    public void setScrollFlags(){//设置可以收缩的titlebar
    }

    @Override
    public void showSucceed(BaseHttpMsg baseHttpMsg) {//操作成功时(可以提供提示和改变UI的方式)
        hasSucceeded = hasSucceeded;
        contentView.setVisibility(View.VISIBLE);//显示主要内容布局
        errorLayout.setVisibility(View.GONE);//隐藏异常类型view
    }

    @Override
    public void showProgress(boolean show) {//展示加载进度
        // Example: with type 1, showProgress(true) hides contentView and shows the bar, and
        // showProgress(false) reverses both.
        switch (progressType) {//切换加载类型
            case 1://布局线性加载
                if (show) {
                    // contentView is null-checked here, unlike showSucceed, which uses it
                    // directly.
                    if (contentView != null)contentView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    if (contentView != null)contentView.setVisibility(View.VISIBLE);
                }
                break;
            case 2://对话框加载
                if (show) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
                break;
            case 3://下拉刷新加载
                // In type 3 the refresh spinner itself is the progress indicator, switched on or
                // off by show.
                refreshLayout.setRefreshing(show);
                break;
        }
    }

    @Override
    public void showNetworkError() {//未连接到网络时(默认显示提示),可单独重写
        SnackbarUtil.LongSnackbar(contentLayout, "未连接到网络").show();
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {//服务器操作失败(这里采用Snackbar提示)
        // Loading is ended before the message so the spinner, bar or dialog never stays on after a
        // failed request.
        showProgress(false);//隐藏加载进度
        if (showErrorTips) SnackbarUtil.LongSnackbar(contentLayout, "连接服务器失败").show();
    }

    @Override
    public void responseNoAuth() {//响应未授权
        SnackbarUtil.LongSnackbar(contentLayout, "未登录").show();
    }

    @Override
    public void responseError(String errMessage) {//响应错误
        if (showErrorTips) SnackbarUtil.LongSnackbar(contentLayout,errMessage).show();
    }

    @Override
    public void responseFailure(String errMessage) {//响应失败
        if (showErrorTips) SnackbarUtil.LongSnackbar(contentLayout,errMessage).show();
    }

    @Override
    public void onReconnection() {//网络请求异常时,重新加载
        // Only type 1 hides the error panel here; types 2 and 3 leave it as it is.
        if (progressType == 1) errorLayout.setVisibility(View.GONE);//隐藏异常类型view
    }

    @Override
    public void setProgressType(int type) {//设置加载类型
        this.progressType = type;
        switch (type) {
            case 1:
            case 2:
                // Types 1 and 2 turn off the pull gesture and keep the error panel clickable for
                // retrying.
                refreshLayout.setEnabled(false);
                errorLayout.setEnabled(true);
                break;
            case 3:
                // Type 3 reverses this: retrying is done by pulling, so the error panel ignores
                // taps.
                refreshLayout.setEnabled(true);
                errorLayout.setEnabled(false);
                break;
        }
    }

    @Override
    public void showError(boolean show) {//是否开启异常提示
        showErrorTips = show;
    }

    /**
     * Overload taking a String; it writes to the toolbar TextView instead of the action bar title,
     * which initView left empty.
     */
    public void setTitle(String title){//设置标题
        titleView.setText(title);
    }

    public void setErrorText(String errorMessage){//手动设置错误文字
        errorText.setText(errorMessage);
    }

    public void setErrorImageDrawable(Drawable drawable){//手动设置错误图片
        errorImage.setImageDrawable(drawable);
    }

    @NonNull
    public boolean setDisplayHomeAsUpEnabled(){//是否显示ActionBar左上角的返回按钮
        // Returns true here, so the up arrow is shown and clickable unless a subclass returns
        // false.
        return true;
    }

    public FloatingActionButton getFloatingActionButton(){//返回右下角按钮
        // Returns null in this class.
        return null;
    }

    @Override
    public void startActivity(Intent intent) {
        // An intent that matches no activity shows a snackbar instead of throwing
        // ActivityNotFoundException to the caller.
        try{
            super.startActivity(intent);
        }catch (ActivityNotFoundException e){
            SnackbarUtil.LongSnackbar(contentLayout,"找不到对应的页面").show();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try{
            // Same handling as startActivity, for launches that expect a result.
            super.startActivityForResult(intent, requestCode);
        }catch (ActivityNotFoundException e){
            SnackbarUtil.LongSnackbar(contentLayout,"找不到对应的页面").show();
        }
    }
}

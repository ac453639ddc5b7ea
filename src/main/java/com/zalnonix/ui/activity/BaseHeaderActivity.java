/*
 * Builds a screen whose header image fades into the toolbar as the user scrolls, above a content
 * area with shared loading, error and empty state views. onCreate sets the base layout and
 * inflates the subclass's header and content layouts into it. It then prepares the state views and
 * toolbar and loads and blurs the header image, and only after that creates the view model and
 * calls onActivityStart. Vertical scroll positions from the nested scroll view go to
 * updateHeaderAlpha, which measures them against slideRange (derived from headerHeight) to set the
 * alpha of the toolbar's header image. showContent keeps the content root and the loading, error
 * and state layouts consistent for one of four states, and showProgress routes either into it or
 * into the loading dialog.
 */
package com.zalnonix.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.transition.ArcMotion;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalnonix.ui.R;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.ui.binding.BaseHeaderBinding;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.SlideHeaderView;
import com.zalnonix.ui.widget.SharedElementTransition;
import com.zalnonix.utils.DimensUtils;
import com.zalnonix.utils.SnackbarUtils2;
import com.zalnonix.utils.request.BlurTransformation;
import com.zalnonix.utils.statusbar.StatusBarUtils;

import java.lang.ref.SoftReference;

/**
 * <p>
 * 类名: BaseHeaderActivity
 * </p>
 * <p>
 * 描述: 带可滑动imageView的Activity
 * </p>
 *
 * @param <AV> 主要内容处
 * @param <HV> 头部
 * @param <VM>vm
 */
public abstract class BaseHeaderActivity<HV extends ViewDataBinding, AV extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseMvvmActivity implements SlideHeaderView {

    /**
     * Root binding of activity_base_header; the views this class wires up come from its
     * headerLayout, titleLayout, headerToolbar, loadLayout and nestedScrollView.
     */
    protected BaseHeaderBinding binding;
    /**
     * Binding of the subclass's content layout from setContentResId, added to titleLayout in
     * onCreate; the code null-checks it before each use.
     */
    protected AV contentBinding;
    /**
     * Binding of the subclass's header layout from setHeaderResId, added to headerLayout in
     * onCreate.
     */
    protected HV headerBinding;
    /**
     * Assigned from createViewModel near the end of onCreate and cleared in onDestroy after
     * unBind, so it is null before onCreate reaches that point and after destruction.
     */
    private VM viewModel;
    /* ========================anim start========================== */
    private int slideRange;
    /**
     * Layout height in pixels of the subclass's header background view, read in
     * initSlideShapeTheme; it keeps its default of 0 when that view is null, and computeSlideRange
     * subtracts from it.
     */
    private int headerHeight;
    /* ========================anim end========================== */

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps below read their views from this binding, so it has to be set first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_header);
        //---------------header和content-------------------------
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), setHeaderResId(), null, false);
        // Both bindings are inflated with no parent and attachToParent false, so each root gets
        // explicit RelativeLayout params before it is added.
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), setContentResId(), null, false);
        // The header root takes the full width and wraps its own height.
        if (headerBinding != null && headerBinding.getRoot() != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerBinding.getRoot().setLayoutParams(params);
            binding.headerLayout.addView(headerBinding.getRoot());
        }

        if (contentBinding != null && contentBinding.getRoot() != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentBinding.getRoot().setLayoutParams(params);
            // The content root goes into titleLayout, the same view that showTip and onNetChange
            // use as their snackbar anchor.
            binding.titleLayout.addView(contentBinding.getRoot());
        }

        //-------------------show state init----------------------------
        showContent(1);
        // showContent(1) above has already run before these beans exist; the beans are then bound
        // into loadLayout for the error and loading views.
        errorBean = new ErrorBean(getResources().getString(R.string.load_error)
                , ContextCompat.getDrawable(this, R.drawable.ic_load_error));
        loadBean = new LoadBean(getResources().getString(R.string.loading)
                , ContextCompat.getDrawable(this, R.drawable.bg_anim_common_loading));

        binding.loadLayout.setError(errorBean);
        binding.loadLayout.setLoad(loadBean);
        // Taps on the error view go to errorRefresh, which is empty here, so a subclass must
        // override it to retry.
        binding.loadLayout.errorLayout.setOnClickListener(v -> errorRefresh(v));
        //-----------------toolbar init-----------------------------
        initToolbar();
        // isMotion is false, so no shared-element transition is installed from onCreate; the
        // ImageView passed in is a new one from getHeaderPicView unless a subclass overrides it.
        setMotion(getHeaderPicView(), false);
        //-----------------header ui init---------------------------
        initSlideShapeTheme(getHeaderImgUrl(), getHeaderBgView());
        // Created after all views are set up and just before onActivityStart, so start-up code in
        // the subclass can rely on getmViewModel.
        viewModel = createViewModel();
        //---------------donOthers-------------
        onActivityStart(savedInstanceState);
    }

    /**
     * Installs the layout's toolbar as the support action bar with a white back arrow and no
     * built-in title; the title text and icon come from actionBarBean bound to headerToolbar, and
     * the navigation tap goes to openNetworkSettings.
     */
    private void initToolbar() {
        setSupportActionBar(binding.headerToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        }
        binding.headerToolbar.toolbar.setTitleTextAppearance(this, R.style.ToolBar_Title);
        binding.headerToolbar.toolbar.setSubtitleTextAppearance(this, R.style.Toolbar_SubTitle);
        actionBarBean = new ActionBarBean(getResources().getString(R.string.app_name)
                , ContextCompat.getDrawable(this, R.drawable.ic_back_white), null);
        binding.headerToolbar.setBean(actionBarBean);
        binding.headerToolbar.toolbar.setNavigationOnClickListener(v -> openNetworkSettings(v));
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
     * toolbar导航点击，默认返回
     *
     * @param view view
     */
    protected void openNetworkSettings(View view) {
        // Default toolbar navigation action; override it to change what the arrow does.
        onBackPressed();
    }

    /* ==========================================header相关========================================== */
    public abstract int setHeaderResId();

    /**
     * Layout resource id inflated into titleLayout in onCreate; setHeaderResId supplies the layout
     * for headerLayout in the same way.
     */
    public abstract int setContentResId();

    /**
     * By default returns a new ImageView that is not in any layout, on each call; subclasses
     * return the header picture that should act as the shared element.
     */
    @Override
    public ImageView getHeaderPicView() {
        return new ImageView(this);
    }

    /**
     * Only when isMotion is true on Lollipop or later: builds one SharedElementTransition that
     * follows an arc path with fast-out-slow-in easing, targets only headerView, and sets it as
     * both the window's enter and return shared-element transition. Otherwise the method does
     * nothing.
     */
    @Override
    public void setMotion(ImageView headerView, boolean isMotion) {
        //变形
        if (isMotion && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //圆弧动画
            ArcMotion arcMotion = new ArcMotion();
            //设置运动的最小弧度
            arcMotion.setMinimumHorizontalAngle(50f);
            // Both minimum arc angles are 50 degrees, so the path curves whether the move is
            // mostly horizontal or mostly vertical.
            arcMotion.setMinimumVerticalAngle(50f);
            //设置速度变化
            Interpolator interpolator = AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in);
            /**===================专门用于图片过渡================================*/
            SharedElementTransition sharedElementTransition = new SharedElementTransition();
            sharedElementTransition.setPathMotion(arcMotion);
            sharedElementTransition.setInterpolator(interpolator);
            sharedElementTransition.addTarget(headerView);

            // The same object serves for enter and return, so the return plays the same arc and
            // easing.
            getWindow().setSharedElementEnterTransition(sharedElementTransition);
            getWindow().setSharedElementReturnTransition(sharedElementTransition);
        }
    }

    /**
     * Starts the blurred image load, then sets a top margin on the toolbar's headerImage so that
     * its bottom edge lands status bar plus toolbar height below its parent's top. With a 300 px
     * image, a 56 px toolbar and a 24 px status bar, marginTop is 80 and the top margin is -(300 -
     * 80) = -220. The header background is pulled up by the status bar height, and its height
     * becomes headerHeight. computeSlideRange must run after that read.
     */
    @Override
    public void initSlideShapeTheme(String imgUrl, ImageView headerBgView) {
        //imgurl初始化
        setImgHeaderBg(imgUrl);
        //header scroll ui init   toolbar的高度
        int toolbarHeight = binding.headerToolbar.toolbar.getLayoutParams().height;
        //toolbar+statusbar的高度
        int marginTop = toolbarHeight + StatusBarUtils.getStatusBarHeight(this);
        //imageview的layoutParams
        ViewGroup.LayoutParams headImgLayoutParams = binding.headerToolbar.headerImage.getLayoutParams();
        //toolbar上的img 图片滑动
        ((ViewGroup.MarginLayoutParams) binding.headerToolbar.headerImage.getLayoutParams()).setMargins(0, -(headImgLayoutParams.height - marginTop), 0, 0);
        // Hidden at first; updateHeaderAlpha raises the drawable's alpha as the page scrolls.
        binding.headerToolbar.headerImage.setImageAlpha(0);
        //statusbar 透明
        StatusBarUtils.setTranslucentImageHeader(this, 0, binding.headerToolbar.toolbar);
        //header  偏移
        if (headerBgView != null) {
            ((ViewGroup.MarginLayoutParams) headerBgView.getLayoutParams()).setMargins(0, -StatusBarUtils.getStatusBarHeight(this), 0, 0);

            // The layout height is read here, so the header background needs an explicit pixel
            // height; MATCH_PARENT or WRAP_CONTENT would read as a negative constant.
            headerHeight = headerBgView.getLayoutParams().height;
        }
        setupScrollListener();
        // Must follow the headerHeight assignment above, because the range is computed from it.
        computeSlideRange();
    }

    /**
     * Loads imgUrl with Glide, blurs it through BlurTransformation with arguments 23 and 4, and
     * falls back to stackblur_default on failure. A null or empty URL skips loading and leaves
     * headerImage as it was.
     */
    @Override
    public void setImgHeaderBg(String imgUrl) {
        //网络图片
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this)
                    .load(imgUrl)
                    .error(R.drawable.stackblur_default)
                    .bitmapTransform(new BlurTransformation(this, 23, 4))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false leaves the failure to Glide, which then shows the
                            // error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // On success the toolbar background turns transparent, so the blurred
                            // image can show through it as it fades in.
                            binding.headerToolbar.toolbar.setBackgroundColor(Color.TRANSPARENT);

                            // Alpha is reset to 0 before the image is made visible, so it appears
                            // only as scrolling raises it.
                            binding.headerToolbar.headerImage.setImageAlpha(0);

                            binding.headerToolbar.headerImage.setVisibility(View.VISIBLE);
                            // Returning false lets Glide put the drawable into headerImage itself.
                            return false;
                        }
                    })
                    .into((binding.headerToolbar.headerImage));
        }
    }

    /* ====================================header~end~header==================================== */

    /* ====================================deal with scroll sliding anim ui ui==================================== */

    /**
     * 计算滚动的范围，通过header总高度-（状态栏+导航栏高度）-额外滑动距离
     */
    private void computeSlideRange() {
        // Status bar height plus nav_bar_height, truncated to int after the float dimension is
        // added.
        int stateNavHeight = (int) (DimensUtils.getDimens(R.dimen.nav_bar_height) + StatusBarUtils.getStatusBarHeight(this));
        // For example, with a 600 px header, a 56 px nav bar, a 24 px status bar and a 40 px
        // base_header_activity_slide_more, slideRange is 600 - 80 - 40 = 480 px of scroll for the
        // image to go from transparent to opaque.
        slideRange = headerHeight - stateNavHeight - (int) DimensUtils.getDimens(R.dimen.base_header_activity_slide_more);
    }

    /**
     * NestedScrollView的回调函数
     *
     * @param x  x
     * @param y  y
     * @param ox ox
     * @param oy oy
     */
    void onScrollChanged(int x, int y, int ox, int oy) {
        //NestedScrollView的滑动距离
        int offset = y;
        // Only the vertical scroll position is used; x and the old positions are ignored.
        updateHeaderAlpha(offset);
    }

    /**
     * Routes the nested scroll view's scroll callback to onScrollChanged and on to the header
     * fade.
     */
    private void setupScrollListener() {
        //nestedScrollview滑动座位anim的入口
        binding.nestedScrollView.setScrollInterface((v, x, y, oX, oY) -> onScrollChanged(x, y, oX, oY));
    }

    /**
     * 上滑时，toolbar上的图片随滑动距离逐渐显示
     *
     * @param offset offset
     */
    private void updateHeaderAlpha(int offset) {
        // Negative offsets are treated as 0, so the computed alpha never drops below 0.
        if (offset < 0) {
            offset = 0;
        }
        //0-1
        float alpha = Math.abs(offset) * 1.0f / slideRange;
        // There is nothing to fade until Glide has set a drawable.
        Drawable drawable = binding.headerToolbar.headerImage.getDrawable();
        if (drawable == null) {
            return;
        }
        // Within the range, alpha scales linearly: with slideRange 480 and offset 120, alpha is
        // 0.25 and the drawable gets (int)(0.25 * 255) = 63. Beyond the range it is pinned at 255.
        if (offset <= slideRange) {
            // mutate gives this drawable its own state, so the alpha change does not spread to
            // other drawables loaded from the same resource.
            drawable.mutate().setAlpha((int) (alpha * 255));
            binding.headerToolbar.headerImage.setImageDrawable(drawable);
        } else {
            drawable.mutate().setAlpha(255);
            binding.headerToolbar.headerImage.setImageDrawable(drawable);
        }
    }

    /* ===================================deal with scroll sliding anim end=================================== */

    @Override
    public AppCompatActivity getmActivity() {
        return this;
    }

    /**
     * 加载对话框动画拿到
     *
     * @return AnimationDrawable
     */
    protected AnimationDrawable getLoadingAnimation() {
        // The loading image's drawable is wrapped lazily in a SoftReference on first use; the cast
        // requires loadingImage to hold an AnimationDrawable.
        if (loadingAnimRef == null) {
            loadingAnimRef = new SoftReference<>(((AnimationDrawable) binding.loadLayout.loadingImage.getDrawable()));
        }
        // Returns null if the drawable was null or the reference has been cleared, which is why
        // every caller in showContent checks for null.
        return loadingAnimRef.get();
    }

    /* ===================================base ui ================================== */

    /**
     * snackbar 提示
     *
     * @param msg 文字
     */
    @Override
    public void showTip(String msg) {
        // A long snackbar anchored to titleLayout, the container of the content view.
        SnackbarUtils2.LongSnackbar(binding.titleLayout, msg).show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * 状态来控制界面的显示
     *
     * @param state 0 加载中, 1 内容, 2 错误, 3 无数据
     */
    @Override
    public void showContent(int state) {
        // A call with the state already held in contentState returns at once, so contentState has
        // to match what is on screen. A value outside 0 to 3 is stored but changes no views.
        if (contentState != state) {
            contentState = state;
            switch (state) {
                // Content: shows the content root, hides the loading, error and state layouts, and
                // stops the loading animation.
                case 1:
                    if (contentBinding != null) {
                        if (contentBinding.getRoot().getVisibility() != View.VISIBLE) {
                            contentBinding.getRoot().setVisibility(View.VISIBLE);
                        }
                    }
                    if (binding.loadLayout.loadingLayout.getVisibility() != View.GONE) {
                        binding.loadLayout.loadingLayout.setVisibility(View.GONE);
                    }

                    if (getLoadingAnimation() != null) {
                        if (getLoadingAnimation().isRunning()) {
                            getLoadingAnimation().stop();
                        }
                    }
                    if (binding.loadLayout.errorLayout.getVisibility() != View.GONE) {
                        binding.loadLayout.errorLayout.setVisibility(View.GONE);
                    }
                    if (binding.loadLayout.stateLayout.getVisibility() != View.GONE) {
                        binding.loadLayout.stateLayout.setVisibility(View.GONE);
                    }

                    break;
                // Loading: shows the state and loading layouts, starts the animation, and hides
                // the error layout and the content root.
                case 0:
                    if (binding.loadLayout.stateLayout.getVisibility() != View.VISIBLE) {
                        binding.loadLayout.stateLayout.setVisibility(View.VISIBLE);
                    }
                    if (binding.loadLayout.loadingLayout.getVisibility() != View.VISIBLE) {
                        binding.loadLayout.loadingLayout.setVisibility(View.VISIBLE);
                    }

                    if (getLoadingAnimation() != null) {
                        if (!getLoadingAnimation().isRunning()) {
                            getLoadingAnimation().start();
                        }
                    }
                    if (binding.loadLayout.errorLayout.getVisibility() != View.GONE) {
                        binding.loadLayout.errorLayout.setVisibility(View.GONE);
                    }
                    if (contentBinding != null) {
                        if (contentBinding.getRoot().getVisibility() != View.GONE) {
                            contentBinding.getRoot().setVisibility(View.GONE);
                        }
                    }

                    break;
                // Error: shows the state and error layouts, hides loading and stops its animation,
                // hides the content root, and sets the message to load_error.
                case 2:
                    if (binding.loadLayout.stateLayout.getVisibility() != View.VISIBLE) {
                        binding.loadLayout.stateLayout.setVisibility(View.VISIBLE);
                    }
                    if (binding.loadLayout.errorLayout.getVisibility() != View.VISIBLE) {
                        binding.loadLayout.errorLayout.setVisibility(View.VISIBLE);
                    }

                    if (binding.loadLayout.loadingLayout.getVisibility() != View.GONE) {
                        binding.loadLayout.loadingLayout.setVisibility(View.GONE);
                    }

                    if (getLoadingAnimation() != null) {
                        if (getLoadingAnimation().isRunning()) {
                            getLoadingAnimation().stop();
                        }
                    }
                    if (contentBinding != null) {
                        if (contentBinding.getRoot().getVisibility() != View.GONE) {
                            contentBinding.getRoot().setVisibility(View.GONE);
                        }
                    }

                    setErrorBean(R.string.load_error);

                    break;
                // No data: the same views as state 2; only the message differs, load_no_data.
                case 3:
                    if (binding.loadLayout.stateLayout.getVisibility() != View.VISIBLE) {
                        binding.loadLayout.stateLayout.setVisibility(View.VISIBLE);
                    }

                    if (binding.loadLayout.errorLayout.getVisibility() != View.VISIBLE) {
                        binding.loadLayout.errorLayout.setVisibility(View.VISIBLE);
                    }

                    if (binding.loadLayout.loadingLayout.getVisibility() != View.GONE) {
                        binding.loadLayout.loadingLayout.setVisibility(View.GONE);
                    }

                    if (getLoadingAnimation() != null) {
                        if (getLoadingAnimation().isRunning()) {
                            getLoadingAnimation().stop();
                        }
                    }

                    if (contentBinding != null) {
                        if (contentBinding.getRoot().getVisibility() != View.GONE) {
                            contentBinding.getRoot().setVisibility(View.GONE);
                        }
                    }

                    setErrorBean(R.string.load_no_data);
                    break;
            }
        }
    }


    /**
     * 显示和隐藏toolbar
     *
     * @param show show
     */
    @Override
    public void showToolbar(boolean show) {
        // Shows or hides the support action bar installed in initToolbar.
        if (show) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }

    /**
     * 错误点击事件
     * do nothing
     */
    @Override
    public void errorRefresh(View view) {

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
        // The network snackbar is anchored to titleLayout, like showTip.
        showNetworkSnackbar(binding.titleLayout, isConnected);
    }

    /**
     * 显示等待dialog的入口
     *
     * @param show show
     * @param mode 0 加载对话框, 1 全屏加载
     */
    @Override
    public void showProgress(boolean show, int mode) {
        // Mode 1 switches the page to the loading state, mode 0 opens the loading dialog, and any
        // other mode does nothing. Hiding always closes the dialog and returns to content,
        // whichever mode was used to show it.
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
     * 销毁viewmodel
     */
    @Override
    protected void onDestroy() {
        // The view model is unbound and then dropped, so getmViewModel returns null after
        // destruction.
        super.onDestroy();
        if (viewModel != null) {
            viewModel.unBind();
            viewModel = null;
        }
    }

    /**
     * createViewModel
     *
     * @return observableViewModel
     */
    protected abstract VM createViewModel();


}

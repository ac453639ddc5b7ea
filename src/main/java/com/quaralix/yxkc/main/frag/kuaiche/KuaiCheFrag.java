/*
 * Drives the KuaiChe page of the main screen: it inflates frag_main_kuaiche, creates a
 * KuaiCheViewModel over the generated binding and, on start, binds error and loading beans before
 * letting the view model initialise. Mode changes and price requests from the host are forwarded
 * to the view model whenever one exists. The view model calls back into this fragment's show
 * methods, and showContent maps content states 0, 1 and 2 onto the loading, priced and error
 * layouts. One instance is kept in a static field and released in onDestroy, and each show method
 * here changes a view only when its visibility differs from the target.
 */
package com.quaralix.yxkc.main.frag.kuaiche;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.FragMainKuaicheBinding;
import com.quaralix.yxkc.main.base.frag.BaseMainFrag;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.ui.mvvm.BaseViewModel;

import java.lang.ref.SoftReference;

/**
 * 快车
 */
public class KuaiCheFrag extends BaseMainFrag implements KuaiCheFragView {

    /**
     * Shared by every getInstance caller. The first call creates the fragment and later calls
     * return that same object until it is destroyed.
     */
    private static KuaiCheFrag instance;

    /**
     * Clears the shared instance only when it is this object, so a newer fragment stored by
     * getInstance is not dropped when an older one is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Creates the shared fragment on first use; once onDestroy has cleared the field, the next
     * call builds a fresh one.
     */
    public static KuaiCheFrag getInstance() {
        if (instance == null) {
            instance = new KuaiCheFrag();
        }
        return instance;
    }

    /**
     * contentBinding is cast to FragMainKuaicheBinding throughout this class, so this layout must
     * keep generating that binding type.
     */
    @Override
    public int setContentResId() {
        return R.layout.frag_main_kuaiche;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createKuaiCheViewModel();
    }

    /**
     * Protected so a subclass can supply its own view model; the cast relies on the layout
     * returned by setContentResId.
     */
    protected KuaiCheViewModel createKuaiCheViewModel() {
        return new KuaiCheViewModel((FragMainKuaicheBinding) contentBinding, this);
    }

    /**
     * Error and loading beans and the error click handler are installed first, then the view
     * model's init binds OrderParams and attaches the radio group listeners.
     */
    @Override
    public void onFragStart(Bundle savedInstanceState) {
        setupErrorAndLoad();
        ((KuaiCheViewModel) getmViewModel()).init();
    }

    /////////////////////////////////////////
    //           其他 ui 对外接口                                                   //
    ////////////////////////////////////////

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // When isLazyLoadBlocked reports false, lazyLoadEnabled is switched off after the base lazy
        // load has run.
        if (!isLazyLoadBlocked()) {
            lazyLoadEnabled = false;
        }
    }

    /**
     * The base records the mode first; the forward to the view model is skipped while
     * getmViewModel returns null, so such a mode reaches only the base.
     */
    @Override
    public void setMode(@IntRange(from = 0, to = 9) int mode) {
        super.setMode(mode);
        if (getmViewModel() != null) {
            ((KuaiCheViewModel) getmViewModel()).onModeChanged(mode);
        }
    }

    /**
     * After base handling the view model requests prices; with no view model nothing is requested
     * here.
     */
    @Override
    public void getAmounts() {
        super.getAmounts();
        if (getmViewModel() != null) {
            ((KuaiCheViewModel) getmViewModel()).loadAmounts();
        }
    }
    ////////////////////////////////////////////
    //           内容显示框架                                                     //
    ///////////////////////////////////////////

    private void setupErrorAndLoad() {
        // Reads strings via getResources and drawables via getActivity, so this must run while the
        // fragment is attached, as it does from onFragStart.
        errorBean = new ErrorBean(getResources().getString(R.string.tip_load_error_amount),
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error));
        loadBean = new LoadBean(getResources().getString(R.string.loading),
                ContextCompat.getDrawable(getActivity(), R.drawable.anim_loading));
        ((FragMainKuaicheBinding) contentBinding).setError(errorBean);
        ((FragMainKuaicheBinding) contentBinding).setLoad(loadBean);
        // 错误点击
        ((FragMainKuaicheBinding) contentBinding).layoutError.setOnClickListener(this::errorRefresh);
    }

    /**
     * Bound to the error layout's click in setupErrorAndLoad: after base handling it retries
     * through getAmounts, which reaches the view model's loadAmounts.
     */
    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        getAmounts();
    }

    /**
     * Caches the loading image's drawable behind a SoftReference and re-reads it from imgLoading
     * when the reference was never set or has been cleared. The cast assumes imgLoading holds an
     * AnimationDrawable; with no drawable set it returns null, which every caller checks.
     */
    protected AnimationDrawable getLoadingDrawable() {
        if (animationDrawableRef == null || animationDrawableRef.get() == null) {
            animationDrawableRef = new SoftReference<>((AnimationDrawable) ((FragMainKuaicheBinding) contentBinding).imgLoading.getDrawable());
        }
        return (AnimationDrawable) animationDrawableRef.get();
    }

    /**
     * After base handling, 0 shows the spinner and hides the order button, 1 shows the button and
     * hides spinner and error, and 2 shows the error and hides the button; any other value gets
     * only the base behaviour.
     */
    @Override
    public void showContent(int type) {
        super.showContent(type);
        switch (type) {
            case 0:
                showAmountCreateBtn(false);

                // showLoading(true) also hides the error layout, so state 0 needs no separate
                // showError(false).
                showLoading(true);
                break;
            case 1:
                showAmountCreateBtn(true);

                showLoading(false);
                showError(false);
                break;
            case 2:
                // showError(true) also hides the spinner and stops its animation, so state 2 needs
                // no showLoading(false).
                showError(true);

                showAmountCreateBtn(false);
                break;
        }
    }

    /**
     * Shows or hides the time radio group, the divider and the address block together.
     */
    @Override
    public void showTimeAddress(boolean reservation) {
        if (reservation) {
            if (((FragMainKuaicheBinding) contentBinding).rgTime.getVisibility() != View.VISIBLE) {
                ((FragMainKuaicheBinding) contentBinding).rgTime.setVisibility(View.VISIBLE);
            }
            if (((FragMainKuaicheBinding) contentBinding).dividerTimeAddress.getVisibility() != View.VISIBLE) {
                ((FragMainKuaicheBinding) contentBinding).dividerTimeAddress.setVisibility(View.VISIBLE);
            }
            if (((FragMainKuaicheBinding) contentBinding).layoutAddress.getVisibility() != View.VISIBLE) {
                ((FragMainKuaicheBinding) contentBinding).layoutAddress.setVisibility(View.VISIBLE);
            }
        } else {
            if (((FragMainKuaicheBinding) contentBinding).rgTime.getVisibility() != View.GONE) {
                ((FragMainKuaicheBinding) contentBinding).rgTime.setVisibility(View.GONE);
            }
            if (((FragMainKuaicheBinding) contentBinding).dividerTimeAddress.getVisibility() != View.GONE) {
                ((FragMainKuaicheBinding) contentBinding).dividerTimeAddress.setVisibility(View.GONE);
            }
            if (((FragMainKuaicheBinding) contentBinding).layoutAddress.getVisibility() != View.GONE) {
                ((FragMainKuaicheBinding) contentBinding).layoutAddress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles only the time radio group, leaving the divider and address block as they are.
     */
    @Override
    public void showTime(boolean reservation) {
        if (reservation) {
            if (((FragMainKuaicheBinding) contentBinding).rgTime.getVisibility() != View.VISIBLE) {
                ((FragMainKuaicheBinding) contentBinding).rgTime.setVisibility(View.VISIBLE);
            }
        } else {
            if (((FragMainKuaicheBinding) contentBinding).rgTime.getVisibility() != View.GONE) {
                ((FragMainKuaicheBinding) contentBinding).rgTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles only the address block.
     */
    @Override
    public void showAddress(boolean selected) {
        if (selected) {
            if (((FragMainKuaicheBinding) contentBinding).layoutAddress.getVisibility() != View.VISIBLE) {
                ((FragMainKuaicheBinding) contentBinding).layoutAddress.setVisibility(View.VISIBLE);
            }
        } else {
            if (((FragMainKuaicheBinding) contentBinding).layoutAddress.getVisibility() != View.GONE) {
                ((FragMainKuaicheBinding) contentBinding).layoutAddress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides the order container and its button together.
     */
    @Override
    public void showAmountCreateBtn(boolean showAmount) {
        if (showAmount) {
            if (((FragMainKuaicheBinding) contentBinding).llCreateOrder.getVisibility() != View.VISIBLE) {
                ((FragMainKuaicheBinding) contentBinding).llCreateOrder.setVisibility(View.VISIBLE);
            }
            if (((FragMainKuaicheBinding) contentBinding).btnCreateOrder.getVisibility() != View.VISIBLE) {
                ((FragMainKuaicheBinding) contentBinding).btnCreateOrder.setVisibility(View.VISIBLE);
            }
        } else {
            if (((FragMainKuaicheBinding) contentBinding).llCreateOrder.getVisibility() != View.GONE) {
                ((FragMainKuaicheBinding) contentBinding).llCreateOrder.setVisibility(View.GONE);
            }
            if (((FragMainKuaicheBinding) contentBinding).btnCreateOrder.getVisibility() != View.GONE) {
                ((FragMainKuaicheBinding) contentBinding).btnCreateOrder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Showing the spinner also hides the error layout, keeps the amount container visible and
     * starts the animation only if it is not already running; hiding it stops a running animation
     * but leaves the error layout and container untouched.
     */
    @Override
    public void showLoading(boolean show) {
        if (show) {
            if (((FragMainKuaicheBinding) contentBinding).layoutLoading.getVisibility() != View.VISIBLE) {
                ((FragMainKuaicheBinding) contentBinding).layoutLoading.setVisibility(View.VISIBLE);
            }
            // A null drawable skips the start instead of failing.
            if (getLoadingDrawable() != null && !getLoadingDrawable().isRunning()) {
                getLoadingDrawable().start();
            }
            if (((FragMainKuaicheBinding) contentBinding).layoutError.getVisibility() != View.GONE) {
                ((FragMainKuaicheBinding) contentBinding).layoutError.setVisibility(View.GONE);
            }
            if (((FragMainKuaicheBinding) contentBinding).layoutAmountContainer.getVisibility() != View.VISIBLE) {
                ((FragMainKuaicheBinding) contentBinding).layoutAmountContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (((FragMainKuaicheBinding) contentBinding).layoutLoading.getVisibility() != View.GONE) {
                ((FragMainKuaicheBinding) contentBinding).layoutLoading.setVisibility(View.GONE);
            }
            if (getLoadingDrawable() != null && getLoadingDrawable().isRunning()) {
                getLoadingDrawable().stop();
            }
        }
    }

    /**
     * Showing the error hides the spinner, stops its animation and keeps the amount container
     * visible; hiding it touches only the error layout.
     */
    @Override
    public void showError(boolean show) {
        if (show) {
            if (((FragMainKuaicheBinding) contentBinding).layoutError.getVisibility() != View.VISIBLE) {
                ((FragMainKuaicheBinding) contentBinding).layoutError.setVisibility(View.VISIBLE);
            }
            if (((FragMainKuaicheBinding) contentBinding).layoutLoading.getVisibility() != View.GONE) {
                ((FragMainKuaicheBinding) contentBinding).layoutLoading.setVisibility(View.GONE);
            }
            if (getLoadingDrawable() != null && getLoadingDrawable().isRunning()) {
                getLoadingDrawable().stop();
            }
            if (((FragMainKuaicheBinding) contentBinding).layoutAmountContainer.getVisibility() != View.VISIBLE) {
                ((FragMainKuaicheBinding) contentBinding).layoutAmountContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (((FragMainKuaicheBinding) contentBinding).layoutError.getVisibility() != View.GONE) {
                ((FragMainKuaicheBinding) contentBinding).layoutError.setVisibility(View.GONE);
            }
        }
    }
}

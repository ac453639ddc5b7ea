/*
 * Runs the order panel of the main screen as a fragment and keeps one shared instance, which is
 * released when that fragment is destroyed. On start it binds the error and loading beans into the
 * layout, then initialises a ZhuanCheViewModel built over the same binding with this fragment as
 * its view. Mode changes and amount requests from the base class go to that view model, which
 * calls back the show methods here to toggle sections of the layout. showContent turns a state
 * code into a mix of those calls, and getLoadingDrawable caches the loading animation they start
 * and stop.
 */
package com.quaralix.yxkc.main.frag.zhuanche;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.FragMainZhuancheBinding;
import com.quaralix.yxkc.main.base.frag.BaseMainFrag;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;

import java.lang.ref.SoftReference;

public class ZhuanCheFrag extends BaseMainFrag implements ZhuanCheView {

    /**
     * Shared instance handed out by getInstance; onDestroy sets it back to null so the next call
     * builds a fresh fragment.
     */
    private static ZhuanCheFrag instance;

    @Override
    protected com.zalnonix.ui.mvvm.BaseViewModel createViewModel() {
        return createZhuanCheViewModel();
    }

    /**
     * Created on the first call. Later calls return that same object until it is destroyed, so
     * all callers share one fragment and its state.
     */
    public static ZhuanCheFrag getInstance() {
        if (instance == null) {
            instance = new ZhuanCheFrag();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static slot is cleared only while it still points to this fragment, so destroying
        // some other ZhuanCheFrag does not drop the current shared one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public int setContentResId() {
        return R.layout.frag_main_zhuanche;
    }

    /**
     * The view model gets this fragment's binding and the fragment itself as its view, so it
     * drives the same views the show methods here toggle; createViewModel delegates to this
     * method.
     */
    protected ZhuanCheViewModel createZhuanCheViewModel() {
        return new ZhuanCheViewModel((FragMainZhuancheBinding) contentBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        // The error and loading beans are bound before the view model's init, which then sets its
        // own binding variables and radio listeners.
        initLoadViews();
        ((ZhuanCheViewModel) getmViewModel()).init();
    }

    private void initLoadViews() {
        // Both beans are built from string and drawable resources; a tap on the error layout
        // retries through errorRefresh, which ends in getAmounts.
        errorBean = new ErrorBean(getResources().getString(R.string.tip_load_error_amount),
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error));
        loadBean = new LoadBean(getResources().getString(R.string.loading),
                ContextCompat.getDrawable(getActivity(), R.drawable.anim_loading));
        ((FragMainZhuancheBinding) contentBinding).setError(errorBean);
        ((FragMainZhuancheBinding) contentBinding).setLoad(loadBean);
        ((FragMainZhuancheBinding) contentBinding).errorLayout.setOnClickListener(view -> errorRefresh(view));
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        // After the base handling, prices are requested again, so the error view acts as a retry
        // button for the amount request.
        getAmounts();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // After the base call, lazy loading is switched off whenever isLazyLoadBlocked() reports
        // false.
        if (!isLazyLoadBlocked())
            lazyLoadEnabled = false;
    }

    @Override
    public void setMode(@IntRange(from = 0, to = 9) int mode) {
        super.setMode(mode);
        // The view model may not exist yet, hence the null check; changeMode acts only on modes 0
        // and 1 and ignores the rest of the 0 to 9 range.
        if (getmViewModel() != null)
            ((ZhuanCheViewModel) getmViewModel()).changeMode(mode);
    }

    @Override
    public void getAmounts() {
        super.getAmounts();
        // Same null guard; calculateAmount sends a request only when all four start and end
        // coordinates in the shared order params are non-zero.
        if (getmViewModel() != null)
            ((ZhuanCheViewModel) getmViewModel()).calculateAmount();
    }

    /**
     * Returns the loading image's AnimationDrawable, held in a SoftReference and read again from
     * the image view whenever the reference is unset or has been cleared. The cast assumes that
     * drawable is an AnimationDrawable; if the image has no drawable the result is null, which
     * every caller here checks before starting or stopping it.
     */
    protected AnimationDrawable getLoadingDrawable() {
        if (animationDrawableRef == null || animationDrawableRef.get() == null) {
            animationDrawableRef = new SoftReference<>((AnimationDrawable) ((FragMainZhuancheBinding) contentBinding).loadingImage.getDrawable());
        }
        return (AnimationDrawable) animationDrawableRef.get();
    }

    @Override
    public void showContent(int type) {
        super.showContent(type);
        // Code 0 hides the amount row and button and shows loading, which also hides the error
        // layout; 1 shows amount and button and hides loading and error; 2 hides amount and button
        // and shows the error view, which also hides loading. Any other code gets only the base
        // handling.
        switch (type) {
            case 0://loading
                showAmountCreateBtn(false);
                showLoading(true);
                break;

            case 1://normal
                showAmountCreateBtn(true);
                showLoading(false);
                showError(false);
                break;

            case 2://error
                showAmountCreateBtn(false);
                showError(true);
                break;
        }
    }

    @Override
    public void showTimeAddress(boolean show) {
        // Toggles the time group, the time-address row and the address row together. Like every
        // show method here, each view is changed only when its visibility differs from the target,
        // so repeated calls leave it untouched.
        if (show) {
            if (((FragMainZhuancheBinding) contentBinding).timeGroup.getVisibility() != View.VISIBLE)
                ((FragMainZhuancheBinding) contentBinding).timeGroup.setVisibility(View.VISIBLE);
            if (((FragMainZhuancheBinding) contentBinding).timeAddressLayout.getVisibility() != View.VISIBLE)
                ((FragMainZhuancheBinding) contentBinding).timeAddressLayout.setVisibility(View.VISIBLE);
            if (((FragMainZhuancheBinding) contentBinding).addressLayout.getVisibility() != View.VISIBLE)
                ((FragMainZhuancheBinding) contentBinding).addressLayout.setVisibility(View.VISIBLE);
        } else {
            if (((FragMainZhuancheBinding) contentBinding).timeGroup.getVisibility() != View.GONE)
                ((FragMainZhuancheBinding) contentBinding).timeGroup.setVisibility(View.GONE);
            if (((FragMainZhuancheBinding) contentBinding).timeAddressLayout.getVisibility() != View.GONE)
                ((FragMainZhuancheBinding) contentBinding).timeAddressLayout.setVisibility(View.GONE);
            if (((FragMainZhuancheBinding) contentBinding).addressLayout.getVisibility() != View.GONE)
                ((FragMainZhuancheBinding) contentBinding).addressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTime(boolean show) {
        // Toggles only the time group and leaves the address rows as they are.
        if (show) {
            if (((FragMainZhuancheBinding) contentBinding).timeGroup.getVisibility() != View.VISIBLE)
                ((FragMainZhuancheBinding) contentBinding).timeGroup.setVisibility(View.VISIBLE);
        } else {
            if (((FragMainZhuancheBinding) contentBinding).timeGroup.getVisibility() != View.GONE)
                ((FragMainZhuancheBinding) contentBinding).timeGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddress(boolean show) {
        // Toggles only the address row; changeMode(1) uses this to hide it.
        if (show) {
            if (((FragMainZhuancheBinding) contentBinding).addressLayout.getVisibility() != View.VISIBLE)
                ((FragMainZhuancheBinding) contentBinding).addressLayout.setVisibility(View.VISIBLE);
        } else {
            if (((FragMainZhuancheBinding) contentBinding).addressLayout.getVisibility() != View.GONE)
                ((FragMainZhuancheBinding) contentBinding).addressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAmountCreateBtn(boolean show) {
        // The amount row and the confirm button are always shown or hidden together.
        if (show) {
            if (((FragMainZhuancheBinding) contentBinding).orderAmountLayout.getVisibility() != View.VISIBLE)
                ((FragMainZhuancheBinding) contentBinding).orderAmountLayout.setVisibility(View.VISIBLE);
            if (((FragMainZhuancheBinding) contentBinding).confirmButton.getVisibility() != View.VISIBLE)
                ((FragMainZhuancheBinding) contentBinding).confirmButton.setVisibility(View.VISIBLE);
        } else {
            if (((FragMainZhuancheBinding) contentBinding).orderAmountLayout.getVisibility() != View.GONE)
                ((FragMainZhuancheBinding) contentBinding).orderAmountLayout.setVisibility(View.GONE);
            if (((FragMainZhuancheBinding) contentBinding).confirmButton.getVisibility() != View.GONE)
                ((FragMainZhuancheBinding) contentBinding).confirmButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Showing loading also hides the error layout and makes the shared load container visible.
        // Hiding it removes the loading layout and stops the animation but leaves the container
        // and the error layout as they were.
        if (show) {
            if (((FragMainZhuancheBinding) contentBinding).loadingLayout.getVisibility() != View.VISIBLE)
                ((FragMainZhuancheBinding) contentBinding).loadingLayout.setVisibility(View.VISIBLE);
            // The animation is started only if it is not already running, so a second call does
            // not restart it.
            if (getLoadingDrawable() != null && !getLoadingDrawable().isRunning())
                getLoadingDrawable().start();
            if (((FragMainZhuancheBinding) contentBinding).errorLayout.getVisibility() != View.GONE)
                ((FragMainZhuancheBinding) contentBinding).errorLayout.setVisibility(View.GONE);
            if (((FragMainZhuancheBinding) contentBinding).loadLayout.getVisibility() != View.VISIBLE)
                ((FragMainZhuancheBinding) contentBinding).loadLayout.setVisibility(View.VISIBLE);
        } else {
            if (((FragMainZhuancheBinding) contentBinding).loadingLayout.getVisibility() != View.GONE)
                ((FragMainZhuancheBinding) contentBinding).loadingLayout.setVisibility(View.GONE);
            if (getLoadingDrawable() != null && getLoadingDrawable().isRunning())
                getLoadingDrawable().stop();
        }
    }

    @Override
    public void showError(boolean show) {
        // Showing the error hides the loading layout, stops its animation and makes the shared
        // load container visible; hiding it touches only the error layout.
        if (show) {
            if (((FragMainZhuancheBinding) contentBinding).errorLayout.getVisibility() != View.VISIBLE)
                ((FragMainZhuancheBinding) contentBinding).errorLayout.setVisibility(View.VISIBLE);
            if (((FragMainZhuancheBinding) contentBinding).loadingLayout.getVisibility() != View.GONE)
                ((FragMainZhuancheBinding) contentBinding).loadingLayout.setVisibility(View.GONE);
            if (getLoadingDrawable() != null && getLoadingDrawable().isRunning())
                getLoadingDrawable().stop();
            if (((FragMainZhuancheBinding) contentBinding).loadLayout.getVisibility() != View.VISIBLE)
                ((FragMainZhuancheBinding) contentBinding).loadLayout.setVisibility(View.VISIBLE);
        } else {
            if (((FragMainZhuancheBinding) contentBinding).errorLayout.getVisibility() != View.GONE)
                ((FragMainZhuancheBinding) contentBinding).errorLayout.setVisibility(View.GONE);
        }
    }
}

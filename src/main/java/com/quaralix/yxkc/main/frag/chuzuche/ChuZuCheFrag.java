/*
 * Hosts a screen that loads amounts and then shows a fee row and a confirm button. A
 * RentCarViewModel drives the screen and calls back through the ChuZuCheView methods. onFragStart
 * first binds the error and loading beans and the retry tap, then calls init on the view model.
 * showContent maps states 0, 1 and 2 to loading, loaded and failed by switching the loading, error
 * and fee views. Each visibility helper only calls setVisibility when the state actually changes.
 * One static instance is shared through getInstance and cleared on destroy.
 */
package com.quaralix.yxkc.main.frag.chuzuche;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.FragMainChuzucheBinding;
import com.quaralix.yxkc.main.base.frag.BaseMainFrag;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.ui.mvvm.BaseViewModel;

import java.lang.ref.SoftReference;

public class ChuZuCheFrag extends BaseMainFrag implements ChuZuCheView {

    /**
     * One shared instance. Every getInstance call returns the same fragment until it is destroyed,
     * which clears the static field.
     */
    private static ChuZuCheFrag instance;

    /**
     * Subclasses can supply another view model by overriding createChuZuCheViewModel.
     */
    @Override
    protected BaseViewModel createViewModel() {
        return createChuZuCheViewModel();
    }

    public static ChuZuCheFrag getInstance() {
        if (instance == null)
            instance = new ChuZuCheFrag();
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared only when it still points at this fragment, so destroying an older
        // copy cannot drop a newer shared one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public int setContentResId() {
        return R.layout.frag_main_chuzuche;
    }

    protected RentCarViewModel createChuZuCheViewModel() {
        // The cast relies on setContentResId returning frag_main_chuzuche, whose binding class is
        // FragMainChuzucheBinding.
        return new RentCarViewModel(((FragMainChuzucheBinding) contentBinding), this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        // The beans and the retry listener are set before init, so the view model can already
        // switch to the loading or error state.
        setupLoadingViews();
        ((RentCarViewModel) getmViewModel()).init();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Lazy loading stays on only while isLazyLoadBlocked says so; otherwise it is switched off
        // after this first call.
        if (!isLazyLoadBlocked())
            lazyLoadEnabled = false;
    }

    @Override
    public void setMode(@IntRange(from = 0, to = 9) int mode) {
        // The mode is forwarded only once a view model exists; earlier calls reach the base class
        // alone.
        super.setMode(mode);
        if (getmViewModel() != null)
            ((RentCarViewModel) getmViewModel()).setViewState(mode);
    }

    @Override
    public void getAmounts() {
        super.getAmounts();
        // Amounts are requested again only when the view model exists.
        if (getmViewModel() != null)
            ((RentCarViewModel) getmViewModel()).requestAmounts();
    }

    private void setupLoadingViews() {
        // errorBean and loadBean are inherited fields; binding them lets the layout show the error
        // text and the loading image.
        errorBean = new ErrorBean(getResources().getString(R.string.tip_load_error_amount), ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error));
        loadBean = new LoadBean(getResources().getString(R.string.loading), ContextCompat.getDrawable(getActivity(), R.drawable.anim_loading));

        ((FragMainChuzucheBinding) contentBinding).setError(errorBean);
        ((FragMainChuzucheBinding) contentBinding).setLoad(loadBean);

        ((FragMainChuzucheBinding) contentBinding).llError.setOnClickListener(view -> errorRefresh(view));
    }

    @Override
    public void errorRefresh(View v) {
        super.errorRefresh(v);
        // Tapping the error area runs the base handling and then requests the amounts again.
        getAmounts();
    }

    protected AnimationDrawable getLoadingDrawable() {
        // The animation is kept in a soft reference and read again from imgLoading once it is
        // cleared. If the image has no drawable, the result is null, which every caller checks.
        if (animationDrawableRef == null || animationDrawableRef.get() == null) {
            animationDrawableRef = new SoftReference<>((AnimationDrawable) ((FragMainChuzucheBinding) contentBinding).imgLoading.getDrawable());
        }
        return (AnimationDrawable) animationDrawableRef.get();
    }

    @Override
    public void showContent(int state) {
        super.showContent(state);
        // Any state other than 0, 1 or 2 gets only the base class handling. Loaded hides both the
        // loading and the error views but leaves the rlLoad container as it was.
        switch (state) {
            case 0: // 加载中
                showAmountCreateBtn(false);
                showLoading(true);
                break;
            case 1: // 加载成功
                showAmountCreateBtn(true);
                showLoading(false);
                showError(false);
                break;
            case 2: // 加载失败
                showError(true);
                showAmountCreateBtn(false);
                break;
        }
    }

    @Override
    public void showTimeAddress(boolean show) {
        // The time selector, the time-and-address block and the address block are shown or hidden
        // together.
        if (show) {
            if (((FragMainChuzucheBinding) contentBinding).rgTime.getVisibility() != View.VISIBLE)
                ((FragMainChuzucheBinding) contentBinding).rgTime.setVisibility(View.VISIBLE);
            if (((FragMainChuzucheBinding) contentBinding).llTimeAddr.getVisibility() != View.VISIBLE)
                ((FragMainChuzucheBinding) contentBinding).llTimeAddr.setVisibility(View.VISIBLE);
            if (((FragMainChuzucheBinding) contentBinding).llAddress.getVisibility() != View.VISIBLE)
                ((FragMainChuzucheBinding) contentBinding).llAddress.setVisibility(View.VISIBLE);
        } else {
            if (((FragMainChuzucheBinding) contentBinding).rgTime.getVisibility() != View.GONE)
                ((FragMainChuzucheBinding) contentBinding).rgTime.setVisibility(View.GONE);
            if (((FragMainChuzucheBinding) contentBinding).llTimeAddr.getVisibility() != View.GONE)
                ((FragMainChuzucheBinding) contentBinding).llTimeAddr.setVisibility(View.GONE);
            if (((FragMainChuzucheBinding) contentBinding).llAddress.getVisibility() != View.GONE)
                ((FragMainChuzucheBinding) contentBinding).llAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTime(boolean show) {
        if (show) {
            if (((FragMainChuzucheBinding) contentBinding).rgTime.getVisibility() != View.VISIBLE)
                ((FragMainChuzucheBinding) contentBinding).rgTime.setVisibility(View.VISIBLE);
        } else {
            if (((FragMainChuzucheBinding) contentBinding).rgTime.getVisibility() != View.GONE)
                ((FragMainChuzucheBinding) contentBinding).rgTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddress(boolean show) {
        if (show) {
            if (((FragMainChuzucheBinding) contentBinding).llAddress.getVisibility() != View.VISIBLE)
                ((FragMainChuzucheBinding) contentBinding).llAddress.setVisibility(View.VISIBLE);
        } else {
            if (((FragMainChuzucheBinding) contentBinding).llAddress.getVisibility() != View.GONE)
                ((FragMainChuzucheBinding) contentBinding).llAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAmountCreateBtn(boolean show) {
        // The fee row and the confirm button always change together.
        if (show) {
            if (((FragMainChuzucheBinding) contentBinding).llFee.getVisibility() != View.VISIBLE)
                ((FragMainChuzucheBinding) contentBinding).llFee.setVisibility(View.VISIBLE);
            if (((FragMainChuzucheBinding) contentBinding).btnConfirm.getVisibility() != View.VISIBLE)
                ((FragMainChuzucheBinding) contentBinding).btnConfirm.setVisibility(View.VISIBLE);
        } else {
            if (((FragMainChuzucheBinding) contentBinding).llFee.getVisibility() != View.GONE)
                ((FragMainChuzucheBinding) contentBinding).llFee.setVisibility(View.GONE);
            if (((FragMainChuzucheBinding) contentBinding).btnConfirm.getVisibility() != View.GONE)
                ((FragMainChuzucheBinding) contentBinding).btnConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Showing the loading view also starts its animation, hides the error view and makes the
        // rlLoad container visible. Hiding it only hides the loading view and stops the animation.
        if (show) {
            if (((FragMainChuzucheBinding) contentBinding).llLoading.getVisibility() != View.VISIBLE)
                ((FragMainChuzucheBinding) contentBinding).llLoading.setVisibility(View.VISIBLE);//显示加载界面

            if (getLoadingDrawable() != null && !getLoadingDrawable().isRunning())
                getLoadingDrawable().start();//开始播放加载动画
            if (((FragMainChuzucheBinding) contentBinding).llError.getVisibility() != View.GONE)
                ((FragMainChuzucheBinding) contentBinding).llError.setVisibility(View.GONE);
            if (((FragMainChuzucheBinding) contentBinding).rlLoad.getVisibility() != View.VISIBLE)
                ((FragMainChuzucheBinding) contentBinding).rlLoad.setVisibility(View.VISIBLE);
        } else {
            if (((FragMainChuzucheBinding) contentBinding).llLoading.getVisibility() != View.GONE)
                ((FragMainChuzucheBinding) contentBinding).llLoading.setVisibility(View.GONE);

            if (getLoadingDrawable() != null && getLoadingDrawable().isRunning())
                getLoadingDrawable().stop();
        }
    }

    @Override
    public void showError(boolean show) {
        // Showing the error also hides the loading view, stops its animation and keeps the rlLoad
        // container visible. Hiding it touches only the error view.
        if (show) {
            if (((FragMainChuzucheBinding) contentBinding).llError.getVisibility() != View.VISIBLE)
                ((FragMainChuzucheBinding) contentBinding).llError.setVisibility(View.VISIBLE);
            if (((FragMainChuzucheBinding) contentBinding).llLoading.getVisibility() != View.GONE)
                ((FragMainChuzucheBinding) contentBinding).llLoading.setVisibility(View.GONE);
            if (getLoadingDrawable() != null && getLoadingDrawable().isRunning())
                getLoadingDrawable().stop();
            if (((FragMainChuzucheBinding) contentBinding).rlLoad.getVisibility() != View.VISIBLE)
                ((FragMainChuzucheBinding) contentBinding).rlLoad.setVisibility(View.VISIBLE);
        } else {
            if (((FragMainChuzucheBinding) contentBinding).llError.getVisibility() != View.GONE)
                ((FragMainChuzucheBinding) contentBinding).llError.setVisibility(View.GONE);
        }
    }
}

/*
 * Runs the fare and order screen's view layer as one shared fragment. It builds its
 * DaiJiaViewModel from the layout binding and wires the error and loading placeholders in
 * onFragStart. It then exposes show* toggles that the view model calls through DaiJiaView.
 * showContent maps a numeric status onto those toggles, while setMode and getAmounts forward to
 * the view model only once it exists. Each visibility change first reads the current state, so a
 * call that would change nothing leaves the view alone. The loading animation is fetched lazily
 * through a soft reference and started or stopped together with the loading panel.
 */
package com.quaralix.yxkc.main.frag.daijia;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.FragMainDaijiaBinding;
import com.quaralix.yxkc.main.base.frag.BaseMainFrag;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.ui.mvvm.BaseViewModel;

import java.lang.ref.SoftReference;

public class DaiJiaFrag extends BaseMainFrag implements DaiJiaView {
    /**
     * Static slot behind getInstance; onDestroy empties it so a destroyed fragment is not handed
     * out again.
     */
    private static DaiJiaFrag instance;

    /**
     * Creates the fragment on first call only. Every later call returns that same object until it
     * is destroyed, so its fields carry over between uses.
     */
    public static DaiJiaFrag getInstance() {
        if (null == instance) {
            instance = new DaiJiaFrag();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The slot is cleared only if it still holds this object, so another DaiJiaFrag stored
        // there later is kept.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createDaiJiaViewModel();
    }

    @Override
    public int setContentResId() {
        return R.layout.frag_main_daijia;
    }

    /**
     * Protected so subclasses can supply another view model. The cast holds only if contentBinding
     * came from the frag_main_daijia layout returned by setContentResId.
     */
    protected DaiJiaViewModel createDaiJiaViewModel() {
        return new DaiJiaViewModel((FragMainDaijiaBinding) contentBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        // The placeholders are set up first, then the view model binds the order parameters and
        // the time listener.
        initErrorAndLoadViews();
        ((DaiJiaViewModel) getmViewModel()).init();
    }

    /**
     * Builds an error bean from the amount-load-failure text and icon and a load bean from the
     * loading text and animated drawable. It stores both in the inherited fields, pushes them into
     * the binding, and makes a tap on the error panel call errorRefresh.
     */
    private void initErrorAndLoadViews() {
        errorBean = new ErrorBean(getResources().getString(R.string.tip_load_error_amount),
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error));
        loadBean = new LoadBean(getResources().getString(R.string.loading),
                ContextCompat.getDrawable(getActivity(), R.drawable.anim_loading));

        ((FragMainDaijiaBinding) contentBinding).setError(errorBean);
        ((FragMainDaijiaBinding) contentBinding).setLoad(loadBean);

        ((FragMainDaijiaBinding) contentBinding).llError.setOnClickListener((v) -> errorRefresh(v));
    }

    @Override
    public void errorRefresh(View v) {
        super.errorRefresh(v);
        // A retry from the error panel asks for prices again, which reaches calcAmount on the view
        // model.
        getAmounts();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Once isLazyLoadBlocked() is false, lazy loading is switched off for later calls.
        if (!isLazyLoadBlocked()) {
            lazyLoadEnabled = false;
        }
    }

    @Override
    public void setMode(@IntRange(from = 0, to = 9) int mode) {
        super.setMode(mode);
        // With no view model yet, only super.setMode runs. The view model reacts only to modes 0
        // and 1.
        if (null != getmViewModel()) {
            ((DaiJiaViewModel) getmViewModel()).onModeChanged(mode);
        }
    }

    @Override
    public void getAmounts() {
        super.getAmounts();
        // Skips the price request when no view model exists; calcAmount may itself return early if
        // coordinates are missing.
        if (null != getmViewModel()) {
            ((DaiJiaViewModel) getmViewModel()).calcAmount();
        }
    }

    /**
     * Reads imgLoading's drawable again whenever the soft reference is absent or has been cleared.
     * The layout must give imgLoading an AnimationDrawable for the cast to succeed, and a null
     * drawable makes this return null.
     */
    protected AnimationDrawable getLoadingDrawable() {
        if (null == animationDrawableRef || null == animationDrawableRef.get()) {
            animationDrawableRef = new SoftReference<>((AnimationDrawable)
                    ((FragMainDaijiaBinding) contentBinding).imgLoading.getDrawable());
        }
        return (AnimationDrawable) animationDrawableRef.get();
    }

    @Override
    public void showContent(int status) {
        super.showContent(status);
        // Status 0 hides the order buttons and shows loading, which also hides the error panel.
        // Status 1 shows the buttons and hides both placeholders. Status 2 hides the buttons and
        // shows the error panel, which also hides loading. Any other value changes nothing here.
        switch (status) {
            case 0:
                showAmountCreateBtn(false);
                showLoading(true);
                break;
            case 1:
                showAmountCreateBtn(true);
                showLoading(false);
                showError(false);
                break;
            case 2:
                showAmountCreateBtn(false);
                showError(true);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the time radio group, the time-address row and the address row as one group; hidden
     * views use GONE so they take no layout space.
     */
    @Override
    public void showTimeAddress(boolean show) {
        FragMainDaijiaBinding binding = (FragMainDaijiaBinding) contentBinding;
        if (show) {
            if (binding.rgTime.getVisibility() != View.VISIBLE) {
                binding.rgTime.setVisibility(View.VISIBLE);
            }
            if (binding.llTimeAddress.getVisibility() != View.VISIBLE) {
                binding.llTimeAddress.setVisibility(View.VISIBLE);
            }
            if (binding.llAddress.getVisibility() != View.VISIBLE) {
                binding.llAddress.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.rgTime.getVisibility() != View.GONE) {
                binding.rgTime.setVisibility(View.GONE);
            }
            if (binding.llTimeAddress.getVisibility() != View.GONE) {
                binding.llTimeAddress.setVisibility(View.GONE);
            }
            if (binding.llAddress.getVisibility() != View.GONE) {
                binding.llAddress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the time radio group changes; the address rows keep their state.
     */
    @Override
    public void showTime(boolean show) {
        FragMainDaijiaBinding binding = (FragMainDaijiaBinding) contentBinding;
        if (show) {
            if (binding.rgTime.getVisibility() != View.VISIBLE) {
                binding.rgTime.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.rgTime.getVisibility() != View.GONE) {
                binding.rgTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the address row changes; mode 1 in the view model uses this to hide it alone.
     */
    @Override
    public void showAddress(boolean show) {
        FragMainDaijiaBinding binding = (FragMainDaijiaBinding) contentBinding;
        if (show) {
            if (binding.llAddress.getVisibility() != View.VISIBLE) {
                binding.llAddress.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.llAddress.getVisibility() != View.GONE) {
                binding.llAddress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The order buttons row and the cancel button are always shown or hidden as a pair.
     */
    @Override
    public void showAmountCreateBtn(boolean show) {
        FragMainDaijiaBinding binding = (FragMainDaijiaBinding) contentBinding;
        if (show) {
            if (binding.llOrderButtons.getVisibility() != View.VISIBLE) {
                binding.llOrderButtons.setVisibility(View.VISIBLE);
            }
            if (binding.btnCancel.getVisibility() != View.VISIBLE) {
                binding.btnCancel.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.llOrderButtons.getVisibility() != View.GONE) {
                binding.llOrderButtons.setVisibility(View.GONE);
            }
            if (binding.btnCancel.getVisibility() != View.GONE) {
                binding.btnCancel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoading(boolean show) {
        FragMainDaijiaBinding binding = (FragMainDaijiaBinding) contentBinding;
        // Showing loading also hides the error panel and makes rlLoad visible. Hiding it stops the
        // animation but leaves rlLoad and the error panel as they are.
        if (show) {
            if (binding.llLoading.getVisibility() != View.VISIBLE) {
                binding.llLoading.setVisibility(View.VISIBLE);
            }
            // getLoadingDrawable can return null, so it is checked first; the isRunning test keeps
            // a running animation from being restarted.
            if (null != getLoadingDrawable() && !getLoadingDrawable().isRunning()) {
                getLoadingDrawable().start();
            }

            if (binding.llError.getVisibility() != View.GONE) {
                binding.llError.setVisibility(View.GONE);
            }
            if (binding.rlLoad.getVisibility() != View.VISIBLE) {
                binding.rlLoad.setVisibility(View.VISIBLE);
            }

        } else {
            if (binding.llLoading.getVisibility() != View.GONE) {
                binding.llLoading.setVisibility(View.GONE);
            }
            if (null != getLoadingDrawable() && getLoadingDrawable().isRunning()) {
                getLoadingDrawable().stop();
            }
        }
    }

    @Override
    public void showError(boolean show) {
        FragMainDaijiaBinding binding = (FragMainDaijiaBinding) contentBinding;
        // Mirrors showLoading: showing the error hides loading, stops its animation and makes
        // rlLoad visible. Hiding it removes only the error panel.
        if (show) {
            if (binding.llError.getVisibility() != View.VISIBLE) {
                binding.llError.setVisibility(View.VISIBLE);
            }

            if (binding.llLoading.getVisibility() != View.GONE) {
                binding.llLoading.setVisibility(View.GONE);
            }
            if (null != getLoadingDrawable() && getLoadingDrawable().isRunning()) {
                getLoadingDrawable().stop();
            }

            if (binding.rlLoad.getVisibility() != View.VISIBLE) {
                binding.rlLoad.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.llError.getVisibility() != View.GONE) {
                binding.llError.setVisibility(View.GONE);
            }
        }
    }
}

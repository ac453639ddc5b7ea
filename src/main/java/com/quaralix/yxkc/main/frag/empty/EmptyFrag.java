/*
 * Provides a main-screen fragment that inflates frag_empty and pairs it with an EmptyViewModel
 * whose init does nothing, so the page shows only its static layout. Each display hook the base
 * class requires, from time and address to loading and error, is a no-op, so callers may invoke
 * them without any effect.
 */
package com.quaralix.yxkc.main.frag.empty;

import android.os.Bundle;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.FragEmptyBinding;
import com.quaralix.yxkc.main.base.frag.BaseMainFrag;
import com.zalnonix.ui.mvvm.BaseViewModel;

public class EmptyFrag extends BaseMainFrag {

    @Override
    protected BaseViewModel createViewModel() {
        return createEmptyViewModel();
    }

    @Override
    public int setContentResId() {
        return R.layout.frag_empty;
    }

    protected EmptyViewModel createEmptyViewModel() {
        return new EmptyViewModel((FragEmptyBinding) contentBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        ((EmptyViewModel) getmViewModel()).init();
    }

    @Override
    public void showTimeAddress(boolean reservation) {

    }

    @Override
    public void showTime(boolean reservation) {

    }

    @Override
    public void showAddress(boolean selected) {

    }

    @Override
    public void showAmountCreateBtn(boolean showAmount) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showError(boolean show) {

    }
}

/*
 * Supplies the view model for the empty fragment; it hands binding and view to the base class and
 * its init step does nothing.
 */
package com.quaralix.yxkc.main.frag.empty;

import com.quaralix.yxkc.binding.FragEmptyBinding;
import com.quaralix.yxkc.main.base.frag.BaseMainFragView;
import com.zalnonix.ui.mvvm.BaseViewModel;

public class EmptyViewModel extends BaseViewModel<FragEmptyBinding, BaseMainFragView> {

    public EmptyViewModel(FragEmptyBinding binding, BaseMainFragView view) {
        super(binding, view);
    }

    @Override
    protected void init() {

    }
}

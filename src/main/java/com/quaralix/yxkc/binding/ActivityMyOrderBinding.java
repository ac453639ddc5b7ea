/*
 * Connects the order menu layout to a MyOrderViewModel by attaching two click commands to two text
 * rows inside a linear layout. All three bound views are found by binding tag, and each tag is
 * cleared after lookup. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings reads and clears the bits under the lock; if any were set, it re-reads both
 * commands and hands them to the click adapter.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.order.MyOrderViewModel;
import com.zalnonix.ui.widget.text.SuperTextView;

public class ActivityMyOrderBinding extends android.databinding.ViewDataBinding {

    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private final static android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map: the root and both rows are reached through their binding tags.
        sViewsWithIds = null;
    }

    // views
    public final SuperTextView stvFirst;
    public final SuperTextView stvSecond;
    private final LinearLayout rootLayout;
    // variables
    private MyOrderViewModel viewModel;

    /**
     * 0x1 means the view model was replaced and 0x2 a full invalidation; executeBindings acts on
     * either.
     */
    private long dirtyFlags = -1;

    public ActivityMyOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 the first row and 2 the second.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stvFirst = (SuperTextView) bindings[1];
        this.stvFirst.setTag(null);
        this.stvSecond = (SuperTextView) bindings[2];
        this.stvSecond.setTag(null);
        setRootTag(root);
        // Ensures an initial pass even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((MyOrderViewModel) variable);
                break;
            default:
                // Any other id returns false without touching the binding.
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MyOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed, so a pending full invalidation survives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public MyOrderViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step lets a setter that runs meanwhile
            // schedule a fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.quaralix.yxkc.menu.order.MyOrderViewModel viewModel = this.viewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelHistoryCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelIncompleteCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model, both rows get a null command passed to the adapter.
                if (viewModel != null) {
                    // read viewModel.openHistoryCommand
                    viewModelHistoryCommand = viewModel.openHistoryCommand;
                    // read viewModel.openReservationCommand
                    viewModelIncompleteCommand = viewModel.openReservationCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // stvFirst takes openHistoryCommand and stvSecond takes openReservationCommand, as
            // read above.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvFirst, viewModelHistoryCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvSecond, viewModelIncompleteCommand);
        }
    }

    public static ActivityMyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyOrderBinding>inflate(inflater, R.layout.activity_my_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyOrderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_my_order, null, false), bindingComponent);
    }
    public static ActivityMyOrderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged with anything but this layout's name, or with no tag, is rejected with a
        // RuntimeException.
        if (!"layout/activity_my_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyOrderBinding(bindingComponent, view);
    }
}

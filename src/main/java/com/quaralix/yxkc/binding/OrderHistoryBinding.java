/*
 * Gives typed access to the views of the order history layout without binding any data. The
 * constructor maps the app bar, tab layout, balance text and pager into fields, and callers work
 * on those views directly. The layout has no variables or observables, so setVariable declines
 * every id, onFieldChange never reports a change, and executeBindings only clears the single dirty
 * bit set by invalidateAll.
 */
package com.quaralix.yxkc.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;

public class OrderHistoryBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts four views into slots 1 to 4 of the mapped array so mapBindings can find them by id;
     * slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.abl, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.vp_history, 4);
    }

    public final AppBarLayout appBar;
    public final TabLayout tabLayout;
    public final TextView balanceText;
    public final ViewPager historyPager;
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports work until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public OrderHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 0 means this binding registers no observables.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.balanceText = (TextView) bindings[3];
        this.historyPager = (ViewPager) bindings[4];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    public static OrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_history, root, attachToRoot, bindingComponent);
    }

    public static OrderHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_history, null, false), bindingComponent);
    }

    public static OrderHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag names another layout, or that has a null tag, with a
        // RuntimeException.
        if (!"layout/activity_order_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderHistoryBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since a full refresh is the only kind of change tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a caller trying to set a variable learns this layout
        // declares none.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only resets the mask; no view values are written here, so the views keep whatever
        // callers set on them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}

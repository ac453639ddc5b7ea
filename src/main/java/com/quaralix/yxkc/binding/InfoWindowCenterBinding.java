/*
 * Holds direct references to the views of an info-window layout, namely a loading image, a content
 * row with left and right texts and a divider, without binding any data into them. It has no
 * variables and no observed objects, so setVariable and onFieldChange always return false and
 * executeBindings only clears the dirty flag. Callers fill the views themselves through the public
 * fields.
 */
package com.quaralix.yxkc.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;

public class InfoWindowCenterBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Every view except the root is found by resource id, in slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_window, 1);
        sViewsWithIds.put(R.id.img_loading, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_left, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
    }

    public final ImageView imgLoading;
    public final LinearLayout llContent;
    public final LinearLayout llRoot;
    public final RelativeLayout rlWindow;
    public final TextView tvLeft;
    public final TextView tvRight;
    public final View viewLine;

    private long mDirtyFlags = -1;

    public InfoWindowCenterBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots, since nothing here is observable.
        super(bindingComponent, root, 0);
        // Seven slots: the root at index 0 comes from its binding tag, and the rest come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgLoading = (ImageView) bindings[2];
        this.llContent = (LinearLayout) bindings[3];
        this.llRoot = (LinearLayout) bindings[0];
        // Only the root had a binding tag, so only its tag is cleared.
        this.llRoot.setTag(null);
        this.rlWindow = (RelativeLayout) bindings[1];
        this.tvLeft = (TextView) bindings[4];
        this.tvRight = (TextView) bindings[6];
        this.viewLine = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough: it only keeps hasPendingBindings true until the next
            // executeBindings pass.
            mDirtyFlags = 0x1;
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
        // No variable ids exist for this layout, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // There is nothing to write; clearing the flag just ends the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static InfoWindowCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InfoWindowCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (InfoWindowCenterBinding) DataBindingUtil.inflate(inflater, R.layout.view_info_window_center, root, attachToRoot, bindingComponent);
    }

    public static InfoWindowCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InfoWindowCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_info_window_center, null, false), bindingComponent);
    }

    public static InfoWindowCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InfoWindowCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from view_info_window_center, reporting the tag
        // that was found.
        if (!"layout/view_info_window_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InfoWindowCenterBinding(bindingComponent, view);
    }
}

/*
 * Holds the views of the main drawer layout, which has no variables or binding expressions. It
 * exposes the drawer root and six children as public fields, so other code fills and wires them
 * directly. The dirty mask only records whether a full pass is pending, and executeBindings clears
 * it without touching any view. The static methods create the binding from an inflater or from a
 * view that is already inflated and correctly tagged.
 */
package com.quaralix.yxkc.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;

public class ActivityMainBaseBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All six children are found by id in slots 1 to 6, with the root in slot 0; that is why
        // the constructor clears only the root's tag.
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.iv_client, 4);
        sViewsWithIds.put(R.id.tv_nickName, 5);
        sViewsWithIds.put(R.id.rv_menu, 6);
    }

    public final DrawerLayout drawerLayout;
    public final ImageView ivClient;
    public final LinearLayout llContainer;
    public final LinearLayout llContent;
    public final RecyclerView rvMenu;
    public final Toolbar toolbar;
    public final TextView tvNickName;
    // 待刷新的脏标记
    private long mDirtyFlags = -1L;

    public ActivityMainBaseBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, so no field change is ever reported.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // The root was found through its layout tag, which is cleared once mapping is done.
        this.drawerLayout.setTag(null);
        this.ivClient = (ImageView) bindings[4];
        this.llContainer = (LinearLayout) bindings[1];
        this.llContent = (LinearLayout) bindings[3];
        this.rvMenu = (RecyclerView) bindings[6];
        this.toolbar = (Toolbar) bindings[2];
        this.tvNickName = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, set for a full refresh.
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
        // No variables exist in this layout, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // 将值赋给控件及设置监听器等
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot resets pending state; no value is bound afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMainBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This goes through DataBindingUtil with the given parent, which creates the binding for
        // activity_main_base.
        return (ActivityMainBaseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main_base, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates with no parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_main_base, null, false), bindingComponent);
    }

    public static ActivityMainBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's root tag throws, and the message includes its
        // actual tag.
        if (!"layout/activity_main_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBaseBinding(bindingComponent, view);
    }
}

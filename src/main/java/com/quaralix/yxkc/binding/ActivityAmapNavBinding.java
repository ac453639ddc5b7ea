/*
 * Binds the activity_amap_nav layout to a typed holder that exposes its map navigation view
 * through the Android data binding framework. All the static inflate and bind factories end in the
 * constructor. The constructor maps the view tree into an array and picks out the root and the
 * navigation view by index. The layout has no variables, so the dirty flag only records that a
 * first pass was requested, and executeBindings clears it without touching any view.
 */
package com.quaralix.yxkc.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.amap.api.navi.AMapNaviView;
import com.quaralix.yxkc.R;

public class ActivityAmapNavBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array is where mapBindings places the view with id navi_view, and
        // the constructor reads the navigation view back from that slot.
        viewsWithIds.put(R.id.navi_view, 1);
    }
    private final RelativeLayout root;

    // views
    /** The naviView. */
    public final AMapNaviView naviView;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until invalidateAll or
     * executeBindings replaces the value. Bit 0x1 is the only flag this class ever sets.
     */
    private long dirtyFlags = -1;

    public ActivityAmapNavBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for two slots: slot 0 holds the root layout and slot 1 holds the navigation view
        // registered in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // The root's tag is cleared once it is mapped; setRootTag below then stores this binding
        // on the view passed in.
        this.root.setTag(null);
        this.naviView = (AMapNaviView) bindings[1];
        setRootTag(root);

        // Sets the single dirty bit and requests a rebind, which schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // There are no layout variables, so every variable id is rejected and false is
            // returned.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
            // Takes the flags and zeroes them under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one; no expressions are bound, so nothing else
            // follows.
            long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityAmapNavBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAmapNavBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAmapNavBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_amap_nav,
            root, attachToRoot, bindingComponent);
    }
    public static ActivityAmapNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAmapNavBinding inflate(LayoutInflater inflater,
        android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then goes through bind so
        // the tag check still runs.
        return bind(inflater.inflate(R.layout.activity_amap_nav, null, false), bindingComponent);
    }
    public static ActivityAmapNavBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAmapNavBinding bind(View view,
        android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries the tag layout/activity_amap_nav_0. Any
        // other tag, including a null tag, raises a RuntimeException that names the tag it found.
        if (!"layout/activity_amap_nav_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAmapNavBinding(bindingComponent, view);
    }
}

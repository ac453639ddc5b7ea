/*
 * Shows a PoiItem's title and snippet in a list row, and exposes a recent-icon view that has no
 * binding of its own. setPoi stores the item, sets bit 0x1 and requests a rebind. executeBindings
 * then copies the title and snippet into their text views. No object is registered for
 * notifications, so later changes inside the same PoiItem appear only after setPoi is called
 * again.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.quaralix.yxkc.R;

public class ItemChooseAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_recent is located by its id at binding index 3 rather than by a binding tag. That is
        // why its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.iv_recent, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView snippetText;
    @NonNull
    public final android.widget.ImageView recentIcon;
    // variables
    @Nullable
    private PoiItem poi;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies in the 0x3 mask used by executeBindings, so a full invalidate
                // rewrites both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.poi is accepted; other ids return false.
            case BR.poi:
                setPoi((PoiItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPoi(@Nullable PoiItem poi) {
        // Unlike the observable-bean bindings, nothing is registered here, since the constructor
        // declares zero observable slots.
        this.poi = poi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poi);
        super.requestRebind();
    }
    @Nullable
    public PoiItem getPoi() {
        return poi;
    }

    public ItemChooseAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, matching onFieldChange, which ignores every notification.
        super(bindingComponent, root, 0);
        // Four views are mapped: 0 rootLayout, 1 titleText, 2 snippetText, and 3 recentIcon found
        // through sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.snippetText = (android.widget.TextView) bindings[2];
        this.snippetText.setTag(null);
        this.recentIcon = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot because no slot is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed under the lock, so a setPoi during the pass queues another
            // pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // poi
        PoiItem poi = this.poi;
        // poi.title
        java.lang.String poiTitle = null;
        // poi.snippet
        java.lang.String poiSnippet = null;


        if ((dirtyFlags & 0x3L) != 0) {


                // A null poi leaves both strings null, which clears both text views.
                if (poi != null) {
                    // read poi.title
                    poiTitle = poi.getTitle();
                    // read poi.snippet
                    poiSnippet = poi.getSnippet();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, poiTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.snippetText, poiSnippet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poi
        flag 1 (0x2L): null
    flag mapping end*/

    public static ItemChooseAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChooseAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemChooseAddressBinding) DataBindingUtil.inflate(inflater, R.layout.item_choose_address, root, attachToRoot, bindingComponent);
    }

    public static ItemChooseAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChooseAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_choose_address, null, false), bindingComponent);
    }

    public static ItemChooseAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChooseAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check stops a foreign view from being cast into this binding's view slots.
        if (!"layout/item_choose_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChooseAddressBinding(bindingComponent, view);
    }
}

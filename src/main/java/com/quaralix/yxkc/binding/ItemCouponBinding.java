/*
 * Renders a coupon card from a CouponBean: a title, plus a type label, background and amount
 * colour that depend on couponType. A couponType of 1 picks the common string, drawable and
 * colour, and any other value picks the discount ones. The bean is observed in slot 0.
 * Notifications for couponTitle or couponType set separate bits, so executeBindings rewrites only
 * the views tied to that property.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.bean.CouponBean;

public class ItemCouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // conditionText and timeText are found by id at indexes 5 and 6 and receive no bound
        // values, so their tags are not cleared.
        sViewsWithIds.put(R.id.tv_condition, 5);
        sViewsWithIds.put(R.id.tv_coupon_time, 6);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView typeText;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView conditionText;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    private CouponBean bean;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in the 0xf, 0xb and 0xd masks, so a full invalidate refreshes both
                // the type-dependent views and the title.
                mDirtyFlags = 0x8L;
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
            // Only BR.bean is accepted; other ids return false.
            case BR.bean:
                setBean((CouponBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBean(@Nullable CouponBean bean) {
        // Registers the bean in slot 0 before storing it, so its property notifications reach
        // onChangeBean.
        updateRegistration(0, bean);
        this.bean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public CouponBean getBean() {
        return bean;
    }

    public ItemCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven views are mapped: 0 cardView, 1 rootLayout, 2 typeText, 3 amountText, 4 titleText,
        // plus 5 and 6 found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.typeText = (android.widget.TextView) bindings[2];
        this.typeText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.conditionText = (android.widget.TextView) bindings[5];
        this.amountText = (android.widget.TextView) bindings[3];
        this.amountText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[6];
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((CouponBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(CouponBean Bean, int fieldId) {
        switch (fieldId) {
            // A whole-bean change sets 0x1, which both the 0xb and 0xd masks contain, so every
            // bound view is refreshed.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // bean.couponTitle
            case BR.couponTitle: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // bean.couponType
            case BR.couponType: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set during the pass remain for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bean
        CouponBean bean = this.bean;
        // bean.couponType == 1 ? R.string.coupon_common : R.string.coupon_discount
        java.lang.String typeName = null;
        // bean.couponType == 1
        boolean beanCouponType1 = false;
        // bean.couponTitle
        java.lang.String beanCouponTitle = null;
        // bean.couponType
        int beanCouponType = 0;
        // bean.couponType == 1 ? R.drawable.bg_coupon_type_common : R.drawable.bg_coupon_type_discount
        Drawable typeBackground = null;
        // bean.couponType == 1 ? R.color.color_coupon_common_start : R.color.color_coupon_discount_end
        int amountTextColor = 0;


        if ((dirtyFlags & 0xfL) != 0) {



                // With a null bean, couponType stays 0, which is not 1. The discount label,
                // background and colour are applied and the title is cleared.
                if (bean != null) {
                    // read bean.couponTitle
                    beanCouponTitle = bean.getCouponTitle();
                    // read bean.couponType
                    beanCouponType = bean.getCouponType();
                }


                // Example: a couponType notification gives dirtyFlags 0x2. That passes 0xf and
                // 0xb, so the type is compared with 1; a value of 2 yields false. The 0xd check
                // below fails, so titleText keeps its text.
                if ((dirtyFlags & 0xbL) != 0) {

                        // read bean.couponType == 1
                        beanCouponType1 = (beanCouponType) == (1);
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if(beanCouponType1) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }

                    // The colour is resolved through amountText and the drawable through
                    // rootLayout, so each resource is looked up from the view that will show it.
                    amountTextColor = beanCouponType1 ? getColorFromResource(amountText, R.color.color_coupon_common_start) : getColorFromResource(amountText, R.color.color_coupon_discount_end);
                    typeBackground = beanCouponType1 ? getDrawableFromResource(rootLayout, R.drawable.bg_coupon_type_common) : getDrawableFromResource(rootLayout, R.drawable.bg_coupon_type_discount);
                    typeName = beanCouponType1 ? typeText.getResources().getString(R.string.coupon_common) : typeText.getResources().getString(R.string.coupon_discount);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, typeName);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, typeBackground);
            // The colour is set directly on the view, not through an adapter.
            this.amountText.setTextColor(amountTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, beanCouponTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.couponType
        flag 2 (0x4L): bean.couponTitle
        flag 3 (0x8L): null
        flags 4-9 (0x10L-0x200L): branches of bean.couponType == 1
    flag mapping end*/

    public static ItemCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCouponBinding) DataBindingUtil.inflate(inflater, R.layout.item_coupon, root, attachToRoot, bindingComponent);
    }

    public static ItemCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_coupon, null, false), bindingComponent);
    }

    public static ItemCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponBinding(bindingComponent, view);
    }
}

/*
 * Fills a balance-detail card with the no, amount, remark and createTime strings of a
 * BalanceDetailBean. setDetailBean registers the bean in slot 0, sets bit 0x1 and requests a
 * rebind. executeBindings then reads all four getters and writes all four text views whenever bit
 * 0x1 or 0x2 is set. The views are never updated one field at a time: a notification from the bean
 * is honoured only as a whole-bean change.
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

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.bean.BalanceDetailBean;

public class ItemBalanceDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView noText;
    @NonNull
    private final android.widget.TextView amountText;
    @NonNull
    private final android.widget.TextView remarkText;
    @NonNull
    public final android.widget.TextView createTimeText;
    // variables
    @Nullable
    private BalanceDetailBean detailBean;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask, so a full invalidate rewrites all four texts.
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
            // Only BR.detailBean is accepted; any other id returns false.
            case BR.detailBean:
                setDetailBean((BalanceDetailBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDetailBean(@Nullable BalanceDetailBean detailBean) {
        // Registers the bean before storing it, so its notifications reach onFieldChange as slot
        // 0. Passing null leaves the slot with no bean to observe.
        updateRegistration(0, detailBean);
        this.detailBean = detailBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailBean);
        super.requestRebind();
    }
    @Nullable
    public BalanceDetailBean getDetailBean() {
        return detailBean;
    }

    public ItemBalanceDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five tagged views are mapped: 0 cardView, 1 createTimeText, 2 noText, 3 amountText and 4
        // remarkText. Each tag is cleared after lookup.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.noText = (android.widget.TextView) bindings[2];
        this.noText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[3];
        this.amountText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[4];
        this.remarkText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[1];
        this.createTimeText.setTag(null);
        setRootTag(root);
        // Queues the first bind, which with flag 0x2 writes every text.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed object; other ids return false.
            case 0 :
                return onChangeDetailBean((BalanceDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailBean(BalanceDetailBean DetailBean, int fieldId) {
        switch (fieldId) {
            // Only whole-bean notifications set 0x1. A notification for a single property falls
            // through, returns false and triggers no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Snapshot and clear under the lock, so bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // detailBean
        BalanceDetailBean detailBean = this.detailBean;
        // detailBean.no
        java.lang.String detailBeanNo = null;
        // detailBean.remark
        java.lang.String detailBeanRemark = null;
        // detailBean.createTime
        java.lang.String detailBeanCreateTime = null;
        // detailBean.amount
        java.lang.String detailBeanAmount = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all four locals stay null, so the four text views are cleared
                // rather than left showing old values.
                if (detailBean != null) {
                    // read detailBean.no
                    detailBeanNo = detailBean.getNo();
                    // read detailBean.remark
                    detailBeanRemark = detailBean.getRemark();
                    // read detailBean.createTime
                    detailBeanCreateTime = detailBean.getCreateTime();
                    // read detailBean.amount
                    detailBeanAmount = detailBean.getAmount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four texts are written together under the same 0x3 mask, so none of them can
            // fall out of step with the others.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noText, detailBeanNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, detailBeanAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, detailBeanRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, detailBeanCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailBean
        flag 1 (0x2L): null
    flag mapping end*/

    public static ItemBalanceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBalanceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBalanceDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_balance_detail, root, attachToRoot, bindingComponent);
    }

    public static ItemBalanceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBalanceDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_balance_detail, null, false), bindingComponent);
    }

    public static ItemBalanceDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBalanceDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's tag string causes a RuntimeException instead
        // of a binding built on the wrong views.
        if (!"layout/item_balance_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBalanceDetailBinding(bindingComponent, view);
    }
}

/*
 * Binds a RefereeBean's real name and phone to two text views on the item_referee card, and
 * exposes the head image as a plain field for other code to fill. setBean registers for the bean's
 * changes and sets bit 0x1. onBeanChanged sets 0x2 for the name and 0x4 for the phone, and
 * invalidateAll sets 0x8. executeBindings clears the bits under the lock and writes each text view
 * only when its mask matches.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.bean.RefereeBean;

public class ItemRefereeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no expression, mapped to their slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The head image has no expression, so it is found by id into slot 3, the last of the four
        // slots.
        sViewsWithIds.put(R.id.img_head, 3);
    }

    // views
    public final ImageView ivHead;
    private final CardView cardView;
    private final TextView tvName;
    private final TextView tvPhone;
    // variables
    private RefereeBean bean;

    public ItemRefereeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the card root, 1 the name view, 2 the phone view and 3 the head image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[3];
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPhone = (TextView) bindings[2];
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits: 0x1 for the bean, 0x2 for real_name, 0x4 for phone and 0x8 for a full refresh. The
     * constructor replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                        mDirtyFlags = 0x8L;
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
        switch (variableId) {
            case BR.bean:
                setBean((RefereeBean) variable);
                return true;
        }
        return false;
    }

    public void setBean(RefereeBean bean) {
        // Moves the listener to the new bean under local id 0, which matches case 0 in
        // onFieldChange.
        updateRegistration(0, bean);
        this.bean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public RefereeBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((RefereeBean) object, fieldId);
        }
        return false;
    }
    private boolean onBeanChanged(RefereeBean Bean, int fieldId) {
        // A single-property event dirties only its own view; ids other than these three return
        // false and do nothing.
        switch (fieldId) {
            case BR._all: { // whole bean
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.phone: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.real_name: {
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
        // Copies and clears the flags in one locked step, so changes that arrive mid-pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final com.quaralix.yxkc.menu.bean.RefereeBean bean = this.bean;
        // Mask 0xd is 0x8 | 0x4 | 0x1, so the phone is read on a full refresh, a phone change or a
        // new bean; 0xb does the same for the name using 0x2. A null bean yields null text.
        final java.lang.String beanPhone = (dirtyFlags & 0xdL) != 0 ? (bean != null ? bean.getPhone() : null) : null;
        final java.lang.String beanRealName = (dirtyFlags & 0xbL) != 0 ? (bean != null ? bean.getReal_name() : null) : null;


        // Worked case: a real_name event leaves 0x2, which matches 0xb but not 0xd, so only tvName
        // is rewritten.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.tvName, beanRealName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvPhone, beanPhone);
        }
    }
    public static ItemRefereeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRefereeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemRefereeBinding)DataBindingUtil.inflate(inflater, R.layout.item_referee, root, attachToRoot, bindingComponent);
    }
    public static ItemRefereeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRefereeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_referee, null, false), bindingComponent);
    }
    public static ItemRefereeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRefereeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not the item_referee root before the constructor casts its
        // children.
        if (!"layout/item_referee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRefereeBinding(bindingComponent, view);
    }
}

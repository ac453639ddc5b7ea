/*
 * Binds a HistoryBean to the text views of the item_order_history card: order number, addresses,
 * amounts, times, pay status, distance, score and content. setBean stores the bean, registers for
 * its property changes and sets bit 0x1. onBeanChanged maps each changed property to its own bit
 * in mDirtyFlags. executeBindings, run later by the binding framework, takes and clears those bits
 * under the object lock and rewrites only the views whose mask matches. Bit 0x2000 is the
 * full-refresh bit set by invalidateAll, so each mask combines it with 0x1 and one per-field bit.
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
import com.quaralix.yxkc.menu.bean.HistoryBean;

public class ItemOrderHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no expression; they are found by id rather than by binding
     * tag, and the value is their slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow image has no expression, so it is found by id into slot 13, the last of the 14
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.iv_arrow_down, 13);
    }

    // views
    public final ImageView ivArrowDown;
    private final CardView cardView;
    private final TextView tvContent;
    private final TextView tvDistance;
    public final TextView tvCreateTime;
    public final TextView tvDestination;
    public final TextView tvOrderNo;
    public final TextView tvOtherCharges;
    public final TextView tvPayStatus;
    public final TextView tvRealPay;
    public final TextView tvRemoteFee;
    public final TextView tvReservationAddress;
    public final TextView tvRoadToll;
    public final TextView tvScore;
    // variables
    private HistoryBean bean;

    public ItemOrderHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is how many observable fields this binding watches; the bean is that one,
        // registered as local field 0 in setBean.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the views by slot: the card root is slot 0 and the
        // text views fill slots 1 through 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivArrowDown = (ImageView) bindings[13];
        this.cardView = (CardView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.cardView.setTag(null);
        this.tvContent = (TextView) bindings[12];
        this.tvContent.setTag(null);
        this.tvDistance = (TextView) bindings[7];
        this.tvDistance.setTag(null);
        this.tvCreateTime = (TextView) bindings[5];
        this.tvCreateTime.setTag(null);
        this.tvDestination = (TextView) bindings[3];
        this.tvDestination.setTag(null);
        this.tvOrderNo = (TextView) bindings[1];
        this.tvOrderNo.setTag(null);
        this.tvOtherCharges = (TextView) bindings[10];
        this.tvOtherCharges.setTag(null);
        this.tvPayStatus = (TextView) bindings[6];
        this.tvPayStatus.setTag(null);
        this.tvRealPay = (TextView) bindings[4];
        this.tvRealPay.setTag(null);
        this.tvRemoteFee = (TextView) bindings[8];
        this.tvRemoteFee.setTag(null);
        this.tvReservationAddress = (TextView) bindings[2];
        this.tvReservationAddress.setTag(null);
        this.tvRoadToll = (TextView) bindings[9];
        this.tvRoadToll.setTag(null);
        this.tvScore = (TextView) bindings[11];
        this.tvScore.setTag(null);
        // Tags the root with this binding so the framework can find the binding from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a bean
        // is set.
        invalidateAll();
    }

    /**
     * Bits of pending work: 0x1 is a bean replaced or changed as a whole, 0x2 to 0x1000 are one
     * bean property each, and 0x2000 is a full refresh. The initializer's -1 sets every bit, but
     * the constructor's invalidateAll replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                        // Assigns rather than ORs: 0x2000 is in every mask in executeBindings, so
                        // this one bit already forces every view to be rewritten.
                        mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means changes that a rebind has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The bean is the only variable in this layout; returning false tells the caller the id
        // does not belong here.
        switch (variableId) {
            case BR.bean:
                setBean((HistoryBean) variable);
                return true;
        }
        return false;
    }

    public void setBean(HistoryBean bean) {
        // Moves the property listener from any previous bean to this one under local id 0, which
        // is why onFieldChange handles only case 0.
        updateRegistration(0, bean);
        this.bean = bean;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new bean, or null, refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that its bean variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public HistoryBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((HistoryBean) object, fieldId);
        }
        return false;
    }
    private boolean onBeanChanged(HistoryBean Bean, int fieldId) {
        // Each property id sets only its own bit, so the next pass touches a single view; BR._all
        // sets 0x1 and refreshes them all. For example, a score change sets 0x800 and only the
        // 0x2801 mask matches. Unknown ids return false and trigger nothing.
        switch (fieldId) {
            case BR._all: { // whole bean
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.content: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.create_time: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.destination: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.distance: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.orderNo: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.other_charges: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.pay_status: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.real_pay: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.remote_fee: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.reservation_address: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.road_toll: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.score: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being written sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Reads the field once so every view in this pass sees the same bean.
        final com.quaralix.yxkc.menu.bean.HistoryBean bean = this.bean;
        // Each value is computed only if its mask matches; otherwise it stays null or false and
        // its view is not touched. Mask 0x3001 is 0x2000 for full refresh, 0x1000 for content and
        // 0x1 for the bean.
        final java.lang.String beanContent = (dirtyFlags & 0x3001L) != 0 ? (bean != null ? bean.getContent() : null) : null;
        final boolean beanContentEmpty = (dirtyFlags & 0x3001L) != 0 ? android.text.TextUtils.isEmpty(beanContent) : false;
        // With a null bean the numeric getters are skipped and 0 is used, so the score shows "0"
        // and the amounts below are formatted from 0.0, while text fields get null.
        final java.lang.String beanScore = (dirtyFlags & 0x2801L) != 0 ? String.valueOf((bean != null ? bean.getScore() : 0)) : null;
        final java.lang.String beanDestination = (dirtyFlags & 0x2009L) != 0 ? (bean != null ? bean.getDestination() : null) : null;
        // Amounts go through TextFormatUtils.chineseAmount and the distance through distanceKM
        // before they are shown.
        final java.lang.String beanOtherCharges = (dirtyFlags & 0x2401L) != 0 ? com.quaralix.yxkc.contact.TextFormatUtils.chineseAmount((bean != null ? bean.getOther_charges() : 0.)) : null;
        final java.lang.String beanPayStatus = (dirtyFlags & 0x2041L) != 0 ? (bean != null ? bean.getPay_status() : null) : null;
        final java.lang.String beanRealPay = (dirtyFlags & 0x2011L) != 0 ? com.quaralix.yxkc.contact.TextFormatUtils.chineseAmount((bean != null ? bean.getReal_pay() : 0.)) : null;
        final java.lang.String beanDistance = (dirtyFlags & 0x2081L) != 0 ? com.quaralix.yxkc.contact.TextFormatUtils.distanceKM((bean != null ? bean.getDistance() : 0.)) : null;
        final java.lang.String beanCreateTime = (dirtyFlags & 0x2021L) != 0 ? (bean != null ? bean.getCreate_time() : null) : null;
        final java.lang.String beanRemoteFee = (dirtyFlags & 0x2101L) != 0 ? com.quaralix.yxkc.contact.TextFormatUtils.chineseAmount((bean != null ? bean.getRemote_fee() : 0.)) : null;
        final java.lang.String beanOrderNo = (dirtyFlags & 0x2003L) != 0 ? (bean != null ? bean.getOrderNo() : null) : null;
        final java.lang.String beanReservationAddress = (dirtyFlags & 0x2005L) != 0 ? (bean != null ? bean.getReservation_address() : null) : null;
        final java.lang.String beanRoadToll = (dirtyFlags & 0x2201L) != 0 ? com.quaralix.yxkc.contact.TextFormatUtils.chineseAmount((bean != null ? bean.getRoad_toll() : 0.)) : null;
        // TextUtils.isEmpty is true for both null and "", so a bean without content, or no bean at
        // all, hides tvContent with GONE.
        final int beanContentEmptyViewGone = (dirtyFlags & 0x3001L) != 0 ? beanContentEmpty ? android.view.View.GONE : android.view.View.VISIBLE : 0;

        // Text and visibility share the content mask, so they always change together.
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, beanContent);
            this.tvContent.setVisibility(beanContentEmptyViewGone);
        }
        // Worked case: after setBean the flags are 0x1, which matches every mask here, so all
        // twelve text views are rewritten. After a distance change alone the flags are 0x80 and
        // only this block runs.
        if ((dirtyFlags & 0x2081L) != 0) {
            TextViewBindingAdapter.setText(this.tvDistance, beanDistance);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            TextViewBindingAdapter.setText(this.tvCreateTime, beanCreateTime);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            TextViewBindingAdapter.setText(this.tvDestination, beanDestination);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderNo, beanOrderNo);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            TextViewBindingAdapter.setText(this.tvOtherCharges, beanOtherCharges);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            TextViewBindingAdapter.setText(this.tvPayStatus, beanPayStatus);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            TextViewBindingAdapter.setText(this.tvRealPay, beanRealPay);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            TextViewBindingAdapter.setText(this.tvRemoteFee, beanRemoteFee);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            TextViewBindingAdapter.setText(this.tvReservationAddress, beanReservationAddress);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            TextViewBindingAdapter.setText(this.tvRoadToll, beanRoadToll);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.tvScore, beanScore);
        }
    }
    /**
     * Uses the framework's default DataBindingComponent.
     */
    public static ItemOrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_order_history into the given parent and returns this
        // binding type for it.
        return (ItemOrderHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_history, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is detached and goes straight through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.item_order_history, null, false), bindingComponent);
    }
    public static ItemOrderHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of item_order_history carries this tag; any other view is rejected with a
        // RuntimeException before the constructor casts its children.
        if (!"layout/item_order_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderHistoryBinding(bindingComponent, view);
    }
}

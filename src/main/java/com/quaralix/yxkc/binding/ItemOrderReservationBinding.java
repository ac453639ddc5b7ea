/*
 * Binds a ReservationBean to the four text views of the item_order_reservation card: order number,
 * set-out time, from and to. It keeps just two dirty bits, 0x1 for a new or wholly changed bean
 * and 0x2 for a full refresh, so every pass rewrites all four views together. setBean registers
 * for the bean's changes and sets 0x1. executeBindings later takes the bits, reads the bean once,
 * and sets each view's text and visibility. Three of the texts are a string resource followed by
 * the bean value, and each view is hidden when its value is null.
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
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.bean.ReservationBean;

public class ItemOrderReservationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone; all five views come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final CardView cardView;
    private final TextView tvOrderNo;
    private final TextView tvSetOutTime;
    private final TextView tvFrom;
    private final TextView tvTo;
    // variables
    private ReservationBean bean;

    public ItemOrderReservationBinding(DataBindingComponent bindingComponent, View root) {
        // One observable field, the bean, is watched as local field 0.
        super(bindingComponent, root, 1);
        // Five slots: the card root at 0, then order number, set-out time, from and to at 1
        // through 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvOrderNo = (TextView) bindings[1];
        this.tvOrderNo.setTag(null);
        this.tvSetOutTime = (TextView) bindings[2];
        this.tvSetOutTime.setTag(null);
        this.tvFrom = (TextView) bindings[3];
        this.tvFrom.setTag(null);
        this.tvTo = (TextView) bindings[4];
        this.tvTo.setTag(null);
        // Tags the root with this binding, then marks everything dirty so the first pass fills
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bits 0x1 and 0x2 are set through this field; the constructor replaces the initial -1
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                        // Sets the full-refresh bit; the single mask 0x3 in executeBindings covers
                        // both it and 0x1.
                        mDirtyFlags = 0x2L;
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
        // The bean is the only variable here; other ids return false.
        switch (variableId) {
            case BR.bean:
                setBean((ReservationBean) variable);
                return true;
        }
        return false;
    }

    public void setBean(ReservationBean bean) {
        // Moves the property listener from any previous bean to this one, so onFieldChange
        // receives its events under local id 0.
        updateRegistration(0, bean);
        this.bean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that its bean variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public ReservationBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((ReservationBean) object, fieldId);
        }
        return false;
    }
    private boolean onBeanChanged(ReservationBean Bean, int fieldId) {
        // Only whole-bean notifications (BR._all) cause a rebind; a notification for a single
        // property id returns false and leaves the views as they are.
        switch (fieldId) {
            case BR._all: { // whole bean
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
        // Takes and clears the flags in one locked step, so changes made during the pass schedule
        // another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
		// These defaults remain when the mask does not match, and in that case nothing is written
		// to the views.
		java.lang.String beanDestinationStringGetResourcesString = null;
        java.lang.String beanSetouttimeStringGetResourcesString = null;
        int beanDestinationNullViewGone = 0;
        int beanSetouttimeNullViewGone = 0;
        java.lang.String beanOrderNo = null;
        int beanOrderNoNullViewGone = 0;
        com.quaralix.yxkc.menu.bean.ReservationBean bean = this.bean;
        int beanReservationAddressNullViewGone = 0;
        java.lang.String beanDestination = null;
        java.lang.String beanSetouttime = null;
        java.lang.String beanReservationAddressStringGetResourcesString = null;
        java.lang.String beanReservationAddress = null;


        // A new bean, a whole-bean change or a full refresh each rewrites everything; there is no
        // per-field mask.
        if ((dirtyFlags & 0x3L) != 0) {
			
                    // With a null bean every value stays null, so all four views end up hidden.
                    if (bean != null) {
                        // read bean.destination
                        beanDestination = bean.getDestination();
                        // read bean.setouttime
                        beanSetouttime = bean.getSetouttime();
                        // read bean.orderNo
                        beanOrderNo = bean.getOrderNo();
                        // read bean.reservation_address
                        beanReservationAddress = bean.getReservation_address();
                    }
                    // read bean.destination == null
                    boolean beanDestinationNull = beanDestination == null;
                    // read bean.setouttime == null
                    boolean beanSetouttimeNull = beanSetouttime == null;
                    // read bean.orderNo == null
                    boolean beanOrderNoNull = beanOrderNo == null;
                    // read bean.reservation_address == null
                    boolean beanReservationAddressNull = beanReservationAddress == null;
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanDestinationNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanSetouttimeNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanOrderNoNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanReservationAddressNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // The text is the string resource followed by the value, for example the
                    // R.string.to text plus the destination. When the value is null the view is
                    // set to GONE below, so the combined text is not shown.
                    beanDestinationStringGetResourcesString = (((tvTo.getResources().getString(R.string.to))) + (beanDestination));
                    beanSetouttimeStringGetResourcesString = (((tvSetOutTime.getResources().getString(R.string.tip_reservation_setOutTime))) + (beanSetouttime));
                        // read bean.destination == null ? View.GONE : View.VISIBLE
                        beanDestinationNullViewGone = beanDestinationNull ? android.view.View.GONE : android.view.View.VISIBLE;
                        // read bean.setouttime == null ? View.GONE : View.VISIBLE
                        beanSetouttimeNullViewGone = beanSetouttimeNull ? android.view.View.GONE : android.view.View.VISIBLE;
                        // read bean.orderNo == null ? View.GONE : View.VISIBLE
                        beanOrderNoNullViewGone = beanOrderNoNull ? android.view.View.GONE : android.view.View.VISIBLE;
                    // Same pattern for the reservation address, with the R.string.from text in
                    // front.
                    beanReservationAddressStringGetResourcesString = (((tvFrom.getResources().getString(R.string.from))) + (beanReservationAddress));
                        // read bean.reservation_address == null ? View.GONE : View.VISIBLE
                        beanReservationAddressNullViewGone = beanReservationAddressNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }

        // The order number is shown as is, while the other three get prefixed text. Each view's
        // visibility is set right after its text, so both come from the same snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderNo, beanOrderNo);
            this.tvOrderNo.setVisibility(beanOrderNoNullViewGone);
            TextViewBindingAdapter.setText(this.tvSetOutTime, beanSetouttimeStringGetResourcesString);
            this.tvSetOutTime.setVisibility(beanSetouttimeNullViewGone);
            TextViewBindingAdapter.setText(this.tvFrom, beanReservationAddressStringGetResourcesString);
            this.tvFrom.setVisibility(beanReservationAddressNullViewGone);
            TextViewBindingAdapter.setText(this.tvTo, beanDestinationStringGetResourcesString);
            this.tvTo.setVisibility(beanDestinationNullViewGone);
        }
    }
    public static ItemOrderReservationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderReservationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil, which returns this binding type.
        return (ItemOrderReservationBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_reservation, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderReservationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderReservationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.item_order_reservation, null, false), bindingComponent);
    }
    public static ItemOrderReservationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderReservationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of item_order_reservation, with a RuntimeException
        // that names the tag it found.
        if (!"layout/item_order_reservation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderReservationBinding(bindingComponent, view);
    }
}

/*
 * Keeps one invoice list item in sync with an InvoiceBean, covering a check box, the number,
 * reservation address, destination, creation time and paid amount. The paid amount is shown
 * through TextFormatUtils.chineseAmount. setBean registers the bean as observed slot 0, so later
 * property notifications reach onFieldChange and then onBeanChanged, which sets one dirty bit per
 * property. executeBindings takes and clears those bits under the object lock, reads only the
 * getters whose bits are set, and pushes the values to the matching views. Each view's mask
 * combines its own bit, the whole-bean bit 0x1 and the invalidate-all bit 0x80.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.contact.TextFormatUtils;
import com.quaralix.yxkc.menu.bean.InvoiceBean;

public class ItemInvoiceBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    /** The checkBox. */
    private final AppCompatCheckBox checkBox;
    /** The root. */
    private final LinearLayout root;
    /** The noText. */
    private final TextView noText;
    /** The reservationText. */
    private final TextView reservationText;
    /** The destinationText. */
    private final TextView destinationText;
    /** The createTimeText. */
    private final TextView createTimeText;
    /** The realPayText. */
    public final TextView realPayText;
    // variables
    /** The bean. */
    private InvoiceBean bean;

    /**
     * Bit layout: 0x1 whole bean, 0x2 checked, 0x4 no, 0x8 realPay, 0x10 reservationAddress, 0x20
     * destination, 0x40 createTime, 0x80 invalidate all. Starting at -1 sets every bit, so the
     * binding counts as pending until the first pass runs.
     */
    private long dirtyFlags = -1;

    public ItemInvoiceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, reserves one observable slot, and the bean uses it at index 0.
        super(bindingComponent, root, 1);
        // Seven slots: the root at 0, then checkBox at 1, noText at 2, realPayText at 3,
        // reservationText at 4, destinationText at 5 and createTimeText at 6, as the lines below
        // read them.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.checkBox = (AppCompatCheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.noText = (TextView) bindings[2];
        this.noText.setTag(null);
        this.reservationText = (TextView) bindings[4];
        this.reservationText.setTag(null);
        this.destinationText = (TextView) bindings[5];
        this.destinationText.setTag(null);
        this.createTimeText = (TextView) bindings[6];
        this.createTimeText.setTag(null);
        this.realPayText = (TextView) bindings[3];
        this.realPayText.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every view mask, so the next pass rewrites all six views even
                // when no bean has been set.
                dirtyFlags = 0x80L;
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
        boolean variableSet = true;
        switch(variableId) {
            // 9 is the id this class handles as the bean, and any other id returns false with no
            // change. An object that is not an InvoiceBean fails the cast with a
            // ClassCastException.
            case 9 : // bean
                setBean((InvoiceBean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the bean.
     *
     * @param Bean the new bean
     */
    public void setBean(InvoiceBean Bean) {
        // Registers the new bean in observable slot 0 before storing it, so its property changes
        // arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so replacing the bean refreshes all six views. With a
            // null bean the strings become null, checked becomes false and realPay becomes 0.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    /**
     * Gets the bean.
     *
     * @return the bean
     */
    public InvoiceBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use, so a change from any other slot is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((InvoiceBean) object, fieldId);
        }
        return false;
    }
    /**
     * On bean changed.
     *
     * @param bean the bean
     * @param fieldId the field id
     * @return true, if on bean changed
     */
    private boolean onBeanChanged(InvoiceBean bean, int fieldId) {
        // Each known property ORs in its own bit and returns true. An unknown field id returns
        // false and leaves the flags as they were.
        switch (fieldId) {
            case BR._all: { // all properties
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.checked: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.destination: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.reservationAddress: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.realPay: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.createTime: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.no: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy shadows the field, so everything below works on a snapshot taken under
        // the lock while new notifications collect in the cleared field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variable values
        // bean.destination
        java.lang.String beanDestination = null;
        // bean.checked
        boolean beanChecked = false;
        // bean.reservationAddress
        java.lang.String beanReservationAddress = null;
        // bean.realPay
        double beanRealPay = 0;
        // bean
        com.quaralix.yxkc.menu.bean.InvoiceBean bean = this.bean;
        // bean.no
        java.lang.String beanNo = null;
        // bean.createTime
        java.lang.String beanCreateTime = null;

        // Example: a realPay notification sets 0x8. 0x8 & 0x89 is nonzero, so only getRealPay is
        // read and only realPayText is written. 0x8 & 0x85 is zero, so noText keeps its text.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x85L) != 0) {

                    if (bean != null) {
                        // read bean.no
                        beanNo = bean.getNo();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (bean != null) {
                        // read bean.destination
                        beanDestination = bean.getDestination();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (bean != null) {
                        // read bean.realPay
                        beanRealPay = bean.getRealPay();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (bean != null) {
                        // read bean.reservationAddress
                        beanReservationAddress = bean.getReservationAddress();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (bean != null) {
                        // read bean.createTime
                        beanCreateTime = bean.getCreateTime();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (bean != null) {
                        // read bean.checked
                        beanChecked = bean.isChecked();
                    }
            }
        }
        // Every view is written after all reads, under the same mask that guarded the read of its
        // value, so a view is only touched when its value was just refreshed.
        if ((dirtyFlags & 0x83L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, beanChecked);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.noText, beanNo);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.reservationText, beanReservationAddress);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.destinationText, beanDestination);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, beanCreateTime);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // realPay is a double that defaults to 0 when the bean is null, so in that case the
            // formatter is called with 0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.realPayText,
                    TextFormatUtils.chineseAmount(beanRealPay));
        }
    }
    public static ItemInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        android.databinding.DataBindingComponent bindingComponent) {
        return (ItemInvoiceBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_invoice,
            root, attachToRoot, bindingComponent);
    }
    public static ItemInvoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemInvoiceBinding inflate(LayoutInflater inflater,
        android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_invoice, null, false), bindingComponent);
    }
    public static ItemInvoiceBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemInvoiceBinding bind(View view,
        android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from item_invoice carries this tag. Any other view, or a null tag,
        // raises a RuntimeException before a binding is built.
        if (!"layout/item_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInvoiceBinding(bindingComponent, view);
    }
}

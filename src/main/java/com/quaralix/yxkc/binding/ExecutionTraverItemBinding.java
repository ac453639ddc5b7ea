/*
 * Binds one execution-trip list item: it maps the item's views once, watches an observable
 * ExecutionTraverBean, and copies the bean's name, cities, addresses, phone state and three
 * amounts into those views. setBean and per-property change callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits and
 * rewrites only the views whose bits are set. Bit 0x1 stands for the bean itself, bits 0x2 to
 * 0x200 for single properties and 0x400 for a full refresh, so every update mask contains 0x401
 * plus one property bit. A zero amount or a null address or phone hides the matching views.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.contact.TextFormatUtils;
import com.quaralix.yxkc.main.bean.ExecutionTraverBean;

public class ExecutionTraverItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Views found by resource id rather than by a binding tag, each mapped to its slot (11 to 18)
     * in the bindings array; they receive no data here and are only exposed as fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_orderStatus, 11);
        sViewsWithIds.put(R.id.tv_cancel, 12);
        sViewsWithIds.put(R.id.tv_city, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.cv_header, 15);
        sViewsWithIds.put(R.id.img_header, 16);
        sViewsWithIds.put(R.id.iv_phone, 17);
        sViewsWithIds.put(R.id.rg_pd, 18);
    }

    /**
     * Current bean, possibly null; it is read only in executeBindings, where null leaves every
     * value at its default.
     */
    private ExecutionTraverBean bean;

    public final CardView cvHeader;
    public final ImageView imgHeader;
    public final ImageView ivPhone;
    public final AppCompatRadioButton rbBaoChe;
    public final AppCompatRadioButton rbJiHuo;
    public final AppCompatRadioButton rbPinChe;
    public final RadioGroup rgPd;
    private final CardView rootCard;

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x400;
     * every read and write is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1;

    public final TextView tvCancel;
    public final TextView tvCity;
    private final TextView tvEndAddress;
    private final TextView tvEndCity;
    private final TextView tvName;
    public final TextView tvOrderStatus;
    private final TextView tvStartAddress;
    private final TextView tvStartCity;
    public final TextView tvTime;
    private final View viewLine;
    private final RelativeLayout rlContainer;

    public ExecutionTraverItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed-object slot, which setBean fills at index 0 with the bean.
        super(bindingComponent, root, 1);
        // 19 slots: indices 0 to 10 are views tagged in the layout for binding, and 11 to 18 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.cvHeader = (CardView) bindings[15];
        this.imgHeader = (ImageView) bindings[16];
        this.ivPhone = (ImageView) bindings[17];
        this.rootCard = (CardView) bindings[0];
        // Each tagged view has its binding tag cleared once captured; views found only by id keep
        // their tags.
        this.rootCard.setTag(null);
        this.viewLine = (View) bindings[1];
        this.viewLine.setTag(null);
        this.rlContainer = (RelativeLayout) bindings[2];
        this.rlContainer.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvStartCity = (TextView) bindings[4];
        this.tvStartCity.setTag(null);
        this.tvStartAddress = (TextView) bindings[5];
        this.tvStartAddress.setTag(null);
        this.tvEndCity = (TextView) bindings[6];
        this.tvEndCity.setTag(null);
        this.tvEndAddress = (TextView) bindings[7];
        this.tvEndAddress.setTag(null);
        this.rbBaoChe = (AppCompatRadioButton) bindings[9];
        this.rbBaoChe.setTag(null);
        this.rbJiHuo = (AppCompatRadioButton) bindings[10];
        this.rbJiHuo.setTag(null);
        this.rbPinChe = (AppCompatRadioButton) bindings[8];
        this.rbPinChe.setTag(null);
        this.rgPd = (RadioGroup) bindings[18];
        this.tvCancel = (TextView) bindings[12];
        this.tvCity = (TextView) bindings[13];
        this.tvOrderStatus = (TextView) bindings[11];
        this.tvTime = (TextView) bindings[14];
        setRootTag(root);
        // Schedules a first full bind, so the views show default values even before any bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, the full-refresh bit, which appears in every mask tested in
            // executeBindings. Assigning instead of ORing drops pending per-property bits, since
            // this bit already covers them.
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pending state is just any nonzero dirty bit; there are no included child bindings
            // to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.bean is accepted; an object of another type fails at the cast with
        // ClassCastException, and any other id returns false so the caller knows the variable is
        // unknown here.
        switch (variableId) {
            // bean
            case BR.bean:
                setBean((ExecutionTraverBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBean(ExecutionTraverBean Bean) {
        // Moves observation slot 0 to the new bean, so its property-change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized (this) {
            // Bit 0x1 is in every mask, so replacing the bean refreshes all bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    public ExecutionTraverBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return markBeanDirty((ExecutionTraverBean) object, fieldId);
        }
        return false;
    }

    private boolean markBeanDirty(ExecutionTraverBean object, int fieldId) {
        // Each known property id ORs in its own bit, and returning true has the base class
        // schedule a rebind. Example: a BR.endCity change sets 0x20, and in executeBindings only
        // the 0x421 test passes, so tvEndCity alone is rewritten. Other ids return false and cause
        // no rebind.
        switch (fieldId) {
            // any property of the bean
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // baoCheAmount
            case BR.baoCheAmount: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // endAddress
            case BR.endAddress: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // endCity
            case BR.endCity: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // jiHuoAmount
            case BR.jiHuoAmount: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // name
            case BR.name: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // phone
            case BR.phone: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // pinCheAmount
            case BR.pinCheAmount: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // startAddress
            case BR.startAddress: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // startCity
            case BR.startCity: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These defaults apply when the bean is null or a value is not recomputed: null texts,
        // zero amounts and visibility 0.
        long dirtyFlags = 0;
        String beanName = null;
        String beanEndAddress = null;
        int beanEndAddressNullVisibility = 0;
        String beanStartCity = null;
        double jiHuoAmount = 0;
        double pinCheAmount = 0;
        String beanEndCity = null;
        double baoCheAmount = 0;
        SpannableString SpannableStringBeanJiHuoAmountJAVALANGDOUBLE = null;
        int phoneVisibility = 0;
        String beanStartAddress = null;
        boolean beanJiHuoIsZero = false;
        boolean beanPhoneNull = false;
        boolean beanBaoCheIsZero = false;
        boolean beanPinCheIsZero = false;
        boolean beanStartAddressNull = false;
        boolean beanEndAddressNull = false;
        int rbJiHuoVisibility = 0;
        SpannableString SpannableStringBeanPinCheAmountJAVALANGDOUBLE = null;
        SpannableString SpannableStringBeanBaoCheAmountJAVALANGDOUBLE = null;
        int rbBaoCheVisibility = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rbPinCheVisibility = 0;
        int beanStartAddressNullVisibility = 0;
        final ExecutionTraverBean bean = this.bean;
        // 0x7ff covers every input bit from 0x1 to 0x400; when none is set, nothing is read from
        // the bean.
        if ((dirtyFlags & 0x7ff) != 0) {
            if ((dirtyFlags & 0x411) != 0) {
                if (bean != null) {
                    // With a null bean the address stays null, which later hides tvStartAddress.
                    beanStartAddress = bean.getStartAddress();
                }
                beanStartAddressNull = beanStartAddress == null;
                if ((dirtyFlags & 0x411) != 0) {
                    if (beanStartAddressNull) {
                        // These higher bits record the chosen branch in the local copy only;
                        // mDirtyFlags was already cleared.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x411) != 0) {
                // 0x8 equals View.GONE and 0x0 View.VISIBLE; only null hides the address, so an
                // empty string keeps the view visible.
                beanStartAddressNullVisibility = beanStartAddressNull ? 0x8 : 0x0;
            }
            if ((dirtyFlags & 0x409) != 0) {
                if (bean != null) {
                    beanStartCity = bean.getStartCity();
                }
            }
            if ((dirtyFlags & 0x601) != 0) {
                if (bean != null) {
                    jiHuoAmount = bean.getJiHuoAmount();
                }
                // The first argument to getTraverAmountTwoLines differs per button: 3 for rbJiHuo,
                // 1 for rbPinChe and 2 for rbBaoChe.
                SpannableStringBeanJiHuoAmountJAVALANGDOUBLE = TextFormatUtils.getTraverAmountTwoLines(3, jiHuoAmount);
                // Exact comparison: 0.0 and -0.0 hide the button, while any nonzero value such as
                // 0.001, or NaN, keeps it shown.
                beanJiHuoIsZero = 0.0 == jiHuoAmount;
                if ((dirtyFlags & 0x601) != 0) {
                    if (beanJiHuoIsZero) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x601) != 0) {
                rbJiHuoVisibility = beanJiHuoIsZero ? 0x8 : 0x0;
            }
            if ((dirtyFlags & 0x403) != 0) {
                // The phone text itself is never displayed here; only whether it is null matters.
                beanPhoneNull = (bean != null ? bean.getPhone() : null) == null;
                if ((dirtyFlags & 0x403) != 0) {
                    if (beanPhoneNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x403) != 0) {
                // Example: a bean with a null phone gives phoneVisibility 8, which hides both
                // viewLine and rlContainer.
                phoneVisibility = beanPhoneNull ? 0x8 : 0x0;
            }
            if ((dirtyFlags & 0x481) != 0) {
                if (bean != null) {
                    pinCheAmount = bean.getPinCheAmount();
                }
                SpannableStringBeanPinCheAmountJAVALANGDOUBLE = TextFormatUtils.getTraverAmountTwoLines(1, pinCheAmount);
                beanPinCheIsZero = 0.0 == pinCheAmount;
                if ((dirtyFlags & 0x481) != 0) {
                    if (beanPinCheIsZero) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x481) != 0) {
                rbPinCheVisibility = beanPinCheIsZero ? 0x8 : 0x0;
            }
            if ((dirtyFlags & 0x405) != 0) {
                if (bean != null) {
                    beanName = bean.getName();
                }
            }
            if ((dirtyFlags & 0x501) != 0) {
                if (bean != null) {
                    baoCheAmount = bean.getBaoCheAmount();
                }
                beanBaoCheIsZero = 0.0 == baoCheAmount;
                SpannableStringBeanBaoCheAmountJAVALANGDOUBLE = TextFormatUtils.getTraverAmountTwoLines(2, baoCheAmount);
                if ((dirtyFlags & 0x501) != 0) {
                    if (beanBaoCheIsZero) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x501) != 0) {
                rbBaoCheVisibility = beanBaoCheIsZero ? 0x8 : 0x0;
            }
            if ((dirtyFlags & 0x441) != 0) {
                if (bean != null) {
                    beanEndAddress = bean.getEndAddress();
                }
                beanEndAddressNull = beanEndAddress == null;
                if ((dirtyFlags & 0x441) != 0) {
                    if (beanEndAddressNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x441) != 0) {
                beanEndAddressNullVisibility = beanEndAddressNull ? 0x8 : 0x0;
            }
            if ((dirtyFlags & 0x421) != 0) {
                if (bean != null) {
                    beanEndCity = bean.getEndCity();
                }
            }
        }
        // Phone state drives two views together, the divider line and the container.
        if ((dirtyFlags & 0x403) != 0) {
            viewLine.setVisibility(phoneVisibility);
            rlContainer.setVisibility(phoneVisibility);
        }
        if ((dirtyFlags & 0x405) != 0) {
            TextViewBindingAdapter.setText(tvName, beanName);
        }
        if ((dirtyFlags & 0x409) != 0) {
            TextViewBindingAdapter.setText(tvStartCity, beanStartCity);
        }
        if ((dirtyFlags & 0x411) != 0) {
            TextViewBindingAdapter.setText(tvStartAddress, beanStartAddress);
            // The text is written even when the view is hidden, so it is already current if the
            // address later becomes non-null.
            this.tvStartAddress.setVisibility(beanStartAddressNullVisibility);
        }
        if ((dirtyFlags & 0x421) != 0) {
            TextViewBindingAdapter.setText(tvEndCity, beanEndCity);
        }
        if ((dirtyFlags & 0x441) != 0) {
            TextViewBindingAdapter.setText(tvEndAddress, beanEndAddress);
            this.tvEndAddress.setVisibility(beanEndAddressNullVisibility);
        }
        if ((dirtyFlags & 0x501) != 0) {
            TextViewBindingAdapter.setText(rbBaoChe, SpannableStringBeanBaoCheAmountJAVALANGDOUBLE);
            this.rbBaoChe.setVisibility(rbBaoCheVisibility);
        }
        if ((dirtyFlags & 0x601) != 0) {
            TextViewBindingAdapter.setText(rbJiHuo, SpannableStringBeanJiHuoAmountJAVALANGDOUBLE);
            this.rbJiHuo.setVisibility(rbJiHuoVisibility);
        }
        if ((dirtyFlags & 0x481) != 0) {
            TextViewBindingAdapter.setText(rbPinChe, SpannableStringBeanPinCheAmountJAVALANGDOUBLE);
            this.rbPinChe.setVisibility(rbPinCheVisibility);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default binding component; the result is attached
     * to root only when attachToRoot is true.
     */
    public static ExecutionTraverItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ExecutionTraverItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ExecutionTraverItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_traver_execution, root, attachToRoot, bindingComponent);
    }

    public static ExecutionTraverItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ExecutionTraverItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the new root directly, skipping DataBindingUtil's
        // lookup.
        return bind(inflater.inflate(R.layout.item_traver_execution, null, false), bindingComponent);
    }

    public static ExecutionTraverItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ExecutionTraverItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root binding tag, such as a view
        // inflated from another layout, and throws with the tag that was found.
        if (!"layout/item_traver_execution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExecutionTraverItemBinding(bindingComponent, view);
    }
}

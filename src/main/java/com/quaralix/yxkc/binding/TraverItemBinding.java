/*
 * Binds one trip list item to an observable TraverBean, showing name, cities, addresses, a
 * car-info line and three amount buttons. Only two input bits are tracked: 0x1 when the bean is
 * replaced or reports a whole-object change, and 0x2 for a full refresh. Whenever either bit is
 * set, executeBindings reads every bean value and rewrites every bound view in one pass. Addresses
 * that are null or empty and amounts equal to zero hide their views.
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
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.contact.TextFormatUtils;
import com.quaralix.yxkc.main.bean.TraverBean;

public class TraverItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by resource id in slots 10 to 14; they receive no data here and are only
        // exposed as fields.
        sViewsWithIds.put(R.id.cv_header, 10);
        sViewsWithIds.put(R.id.img_header, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.rg_pd, 13);
        sViewsWithIds.put(R.id.tv_confirm, 14);
    }

    public final CardView cvHeader;
    public final ImageView imgHeader;
    public final AppCompatRadioButton rbBaoChe;
    public final AppCompatRadioButton rbJiHuo;
    public final AppCompatRadioButton rbPinChe;
    public final RadioGroup rgPd;
    private final CardView rootCard;
    public final TextView tvCarInfo;
    public final TextView tvConfirm;
    private final TextView tvEndAddress;
    private final TextView tvEndCity;
    private final TextView tvName;
    private final TextView tvStartAddress;
    private final TextView tvStartCity;
    public final TextView tvTime;

    /**
     * Current bean, possibly null; read only in executeBindings.
     */
    private TraverBean bean;

    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 2; guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    public TraverItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, filled at index 0 by setBean.
        super(bindingComponent, root, 1);
        // 15 slots: indices 0 to 9 are views tagged for binding, and 10 to 14 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.cvHeader = (CardView) bindings[10];
        this.imgHeader = (ImageView) bindings[11];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvStartCity = (TextView) bindings[3];
        this.tvStartCity.setTag(null);
        this.tvStartAddress = (TextView) bindings[4];
        this.tvStartAddress.setTag(null);
        this.tvEndCity = (TextView) bindings[5];
        this.tvEndCity.setTag(null);
        this.tvEndAddress = (TextView) bindings[6];
        this.tvEndAddress.setTag(null);
        this.rbBaoChe = (AppCompatRadioButton) bindings[8];
        this.rbBaoChe.setTag(null);
        this.rbJiHuo = (AppCompatRadioButton) bindings[9];
        this.rbJiHuo.setTag(null);
        this.rbPinChe = (AppCompatRadioButton) bindings[7];
        this.rbPinChe.setTag(null);
        this.rgPd = (RadioGroup) bindings[13];
        this.tvCarInfo = (TextView) bindings[2];
        this.tvCarInfo.setTag(null);
        this.tvConfirm = (TextView) bindings[14];
        this.tvTime = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit; together with the bean bit 0x1 it forms the 0x3 mask that
            // gates every view update.
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        switch (variableId) {
            // bean
            case BR.bean:
                setBean((TraverBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBean(TraverBean Bean) {
        // Moves observation slot 0 to the new bean, so its change events reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized (this) {
            // Any bean replacement, including to null, refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    public TraverBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markBeanDirty((TraverBean) object, fieldId);
        }
        return false;
    }

    private boolean markBeanDirty(TraverBean object, int fieldId) {
        // Only a whole-object notification (BR._all) marks the item dirty; a notification for a
        // single property id returns false and leaves the views as they are.
        switch (fieldId) {
            // any property of the bean
            case BR._all: {
                synchronized (this) {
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
        double jiHuoAmount = 0;
        double baoCheAmount = 0;
        int rbJiHuoVisibility = 0;
        double pinCheAmount = 0;
        boolean beanStartAddressEmpty = false;
        String beanName = null;
        String beanEndCity = null;
        // Snapshot and clear under the lock, so a change during the view writes sets fresh bits
        // and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanStartAddressEmptyViewVISIBLEViewGONE = 0;
        String beanEndAddress = null;
        CharSequence beanCarInfo = null;
        int rbPinCheVisibility = 0;
        String beanStartAddress = null;
        String beanStartCity = null;
        final TraverBean bean = this.bean;
        int beanEndAddressEmptyViewVISIBLEViewGONE = 0;
        SpannableString SpannableStringBeanJiHuoAmountJAVALANGDOUBLE = null;
        boolean jiHuoIsZero = false;
        SpannableString SpannableStringBeanPinCheAmountJAVALANGDOUBLE = null;
        boolean pinCheIsZero = false;
        boolean beanEndAddressEmpty = false;
        boolean baoCheIsZero = false;
        SpannableString SpannableStringBeanBaoCheAmountJAVALANGDOUBLE = null;
        int rbBaoCheVisibility = 0;
        // Either the bean bit or the refresh bit causes all values to be recomputed, since there
        // are no per-property bits.
        if ((dirtyFlags & 0x3) != 0) {
            // With a null bean every string stays null and every amount 0, so all three amount
            // buttons and both addresses end up hidden.
            if (bean != null) {
                beanStartAddress = bean.getStartAddress();
                beanStartCity = bean.getStartCity();
                jiHuoAmount = bean.getJiHuoAmount();
                pinCheAmount = bean.getPinCheAmount();
                beanName = bean.getName();
                baoCheAmount = bean.getBaoCheAmount();
                beanEndAddress = bean.getEndAddress();
                beanEndCity = bean.getEndCity();
            }
            // getCarInfo is called with the bean even when it is null, so that helper receives
            // null when no bean is set.
            beanCarInfo = TextFormatUtils.getCarInfo(bean);
            // EmptyUtils.isEmpty is true for null and for an empty string, so "" hides the address
            // here as well.
            beanStartAddressEmpty = EmptyUtils.isEmpty(beanStartAddress);
            // Uses the WithoutColor formatter, with the same first arguments per button: 3 for
            // rbJiHuo, 1 for rbPinChe and 2 for rbBaoChe.
            SpannableStringBeanJiHuoAmountJAVALANGDOUBLE = TextFormatUtils.getTraverAmountTwoLinesWithoutColor(3, jiHuoAmount);
            // Exact comparison: 0.0 and -0.0 count as zero, while 0.001 or NaN keeps the button
            // shown.
            jiHuoIsZero = 0.0 == jiHuoAmount;
            SpannableStringBeanPinCheAmountJAVALANGDOUBLE = TextFormatUtils.getTraverAmountTwoLinesWithoutColor(1, pinCheAmount);
            pinCheIsZero = 0.0 == pinCheAmount;
            baoCheIsZero = 0.0 == baoCheAmount;
            SpannableStringBeanBaoCheAmountJAVALANGDOUBLE = TextFormatUtils.getTraverAmountTwoLinesWithoutColor(2, baoCheAmount);
            beanEndAddressEmpty = EmptyUtils.isEmpty(beanEndAddress);
            if ((dirtyFlags & 0x3) != 0) {
                if (beanStartAddressEmpty) {
                    // These higher bits record the chosen branch in the local copy only;
                    // mDirtyFlags was already cleared.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (jiHuoIsZero) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (pinCheIsZero) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (baoCheIsZero) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (beanEndAddressEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // 0x8 equals View.GONE and 0x0 View.VISIBLE. Example: a start address of "" gives 8
            // and hides tvStartAddress.
            beanStartAddressEmptyViewVISIBLEViewGONE = beanStartAddressEmpty ? 0x8 : 0x0;
            rbBaoCheVisibility = baoCheIsZero ? 0x8 : 0x0;
            beanEndAddressEmptyViewVISIBLEViewGONE = beanEndAddressEmpty ? 0x8 : 0x0;
            rbPinCheVisibility = pinCheIsZero ? 0x8 : 0x0;
            rbJiHuoVisibility = jiHuoIsZero ? 0x8 : 0x0;
        }
        // Every bound view is rewritten together, even if only one bean value differs.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(tvName, beanName);
            TextViewBindingAdapter.setText(tvStartCity, beanStartCity);
            TextViewBindingAdapter.setText(tvStartAddress, beanStartAddress);
            this.tvStartAddress.setVisibility(beanStartAddressEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(tvEndCity, beanEndCity);
            TextViewBindingAdapter.setText(tvEndAddress, beanEndAddress);
            this.tvEndAddress.setVisibility(beanEndAddressEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(rbBaoChe, SpannableStringBeanBaoCheAmountJAVALANGDOUBLE);
            this.rbBaoChe.setVisibility(rbBaoCheVisibility);
            TextViewBindingAdapter.setText(rbJiHuo, SpannableStringBeanJiHuoAmountJAVALANGDOUBLE);
            this.rbJiHuo.setVisibility(rbJiHuoVisibility);
            TextViewBindingAdapter.setText(rbPinChe, SpannableStringBeanPinCheAmountJAVALANGDOUBLE);
            this.rbPinChe.setVisibility(rbPinCheVisibility);
            TextViewBindingAdapter.setText(tvCarInfo, beanCarInfo);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default binding component; the result is attached
     * to root only when attachToRoot is true.
     */
    public static TraverItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TraverItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TraverItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_traver, root, attachToRoot, bindingComponent);
    }

    public static TraverItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TraverItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the new root directly.
        return bind(inflater.inflate(R.layout.item_traver, null, false), bindingComponent);
    }

    public static TraverItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TraverItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from item_traver, reporting the tag that was
        // found.
        if (!"layout/item_traver_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TraverItemBinding(bindingComponent, view);
    }
}

/*
 * Connects the views of the frag_main_daijia layout to five binding variables: a view model whose
 * commands become click handlers, an order amount whose presence shows the order buttons, error
 * and load beans that fill message texts and an icon, and order parameters that fill the time,
 * reservation and destination texts. Setters and property callbacks only OR bits into mDirtyFlags
 * and ask for a rebind. executeBindings later takes a copy of those bits, clears them, and updates
 * only the views whose bits are set. The constructor locates all 24 views once and marks
 * everything dirty, so the first pass binds every view.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.yxkc.R;
import com.kelin.mvvmlight.command.ReplyCommand;

public class FragMainDaijiaBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array, 14
     * through 23. Slots 0 to 13 hold the views that mapBindings finds through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_time, 14);
        sViewsWithIds.put(R.id.rb_now, 15);
        sViewsWithIds.put(R.id.rb_reservation, 16);
        sViewsWithIds.put(R.id.ll_time_addr, 17);
        sViewsWithIds.put(R.id.ll_address, 18);
        sViewsWithIds.put(R.id.rl_load, 19);
        sViewsWithIds.put(R.id.ll_error, 20);
        sViewsWithIds.put(R.id.ll_loading, 21);
        sViewsWithIds.put(R.id.img_loading, 22);
        sViewsWithIds.put(R.id.tv_amount, 23);
    }

    public final android.widget.Button btnCancel;
    public final android.widget.ImageView imgIcon;
    public final android.widget.ImageView imgLoading;
    public final android.widget.LinearLayout llAddress;
    public final android.widget.LinearLayout llOrderButtons;
    public final android.widget.LinearLayout llError;
    public final android.widget.LinearLayout llLoading;
    public final android.widget.LinearLayout llContent;
    public final android.widget.LinearLayout llTimeAddress;
    private final android.widget.RelativeLayout rlRoot;
    private final android.widget.ImageView imgLocate;
    private final android.widget.RelativeLayout rlContainer;
    private final android.widget.LinearLayout llPrice;
    private final android.widget.TextView tvReservationName;
    private final android.widget.LinearLayout llDestination;
    private final android.widget.TextView tvDestinationName;
    public final android.support.v7.widget.AppCompatRadioButton rbNow;
    public final android.support.v7.widget.AppCompatRadioButton rbReservation;
    public final android.widget.RadioGroup rgTime;
    public final android.widget.RelativeLayout rlLoad;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvErrorMsg;
    public final android.widget.TextView tvLoadingMsg;
    public final android.widget.TextView tvTime;
    private com.quaralix.yxkc.main.frag.daijia.DaiJiaViewModel mViewModel;
    private com.quaralix.yxkc.main.bean.OrderAmountBean mOrderAmount;
    private com.zalnonix.ui.bean.ErrorBean mError;
    private com.zalnonix.ui.bean.LoadBean mLoad;
    private com.quaralix.yxkc.main.bean.OrderParams mOrderParams;

    /**
     * The 4 passed to super is the number of observable slots, matching local field ids 0 to 3
     * used by updateRegistration. mapBindings walks the view tree once and fills a 24-slot array.
     * Each cast below must agree with the view type in the layout, or construction throws
     * ClassCastException.
     */
    public FragMainDaijiaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[13];
        // Clears the binding tag that located this view. Views reached through sViewsWithIds, such
        // as imgLoading, were found by id and have no such tag to clear.
        this.btnCancel.setTag(null);
        this.imgIcon = (android.widget.ImageView) bindings[8];
        this.imgIcon.setTag(null);
        this.imgLoading = (android.widget.ImageView) bindings[22];
        this.llAddress = (android.widget.LinearLayout) bindings[18];
        this.llOrderButtons = (android.widget.LinearLayout) bindings[11];
        this.llOrderButtons.setTag(null);
        this.llError = (android.widget.LinearLayout) bindings[20];
        this.llLoading = (android.widget.LinearLayout) bindings[21];
        this.llContent = (android.widget.LinearLayout) bindings[2];
        this.llContent.setTag(null);
        this.llTimeAddress = (android.widget.LinearLayout) bindings[17];
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.imgLocate = (android.widget.ImageView) bindings[1];
        this.imgLocate.setTag(null);
        this.rlContainer = (android.widget.RelativeLayout) bindings[12];
        this.rlContainer.setTag(null);
        this.llPrice = (android.widget.LinearLayout) bindings[4];
        this.llPrice.setTag(null);
        this.tvReservationName = (android.widget.TextView) bindings[5];
        this.tvReservationName.setTag(null);
        this.llDestination = (android.widget.LinearLayout) bindings[6];
        this.llDestination.setTag(null);
        this.tvDestinationName = (android.widget.TextView) bindings[7];
        this.tvDestinationName.setTag(null);
        this.rbNow = (android.support.v7.widget.AppCompatRadioButton) bindings[15];
        this.rbReservation = (android.support.v7.widget.AppCompatRadioButton) bindings[16];
        this.rgTime = (android.widget.RadioGroup) bindings[14];
        this.rlLoad = (android.widget.RelativeLayout) bindings[19];
        this.tvAmount = (android.widget.TextView) bindings[23];
        this.tvErrorMsg = (android.widget.TextView) bindings[9];
        this.tvErrorMsg.setTag(null);
        this.tvLoadingMsg = (android.widget.TextView) bindings[10];
        this.tvLoadingMsg.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Marks every view dirty and schedules the first executeBindings, so views show current
        // values even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags with 0x800. Every mask tested in executeBindings
        // includes this bit, so it alone forces every view to be rebound, and finer pending bits
        // add nothing.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for a variable id this layout does not declare, so a caller can tell the
        // value was not taken. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.quaralix.yxkc.main.frag.daijia.DaiJiaViewModel) variable);
                break;
            case BR.orderAmount:
                setOrderAmount((com.quaralix.yxkc.main.bean.OrderAmountBean) variable);
                break;
            case BR.error:
                setError((com.zalnonix.ui.bean.ErrorBean) variable);
                break;
            case BR.load:
                setLoad((com.zalnonix.ui.bean.LoadBean) variable);
                break;
            case BR.orderParams:
                setOrderParams((com.quaralix.yxkc.main.bean.OrderParams) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Unlike the other setters this calls no updateRegistration, so later changes inside the view
     * model are not observed. Only calling this setter again rebinds the six commands, through bit
     * 0x10.
     */
    public void setViewModel(com.quaralix.yxkc.main.frag.daijia.DaiJiaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.quaralix.yxkc.main.frag.daijia.DaiJiaViewModel getViewModel() {
        return mViewModel;
    }
    public void setOrderAmount(com.quaralix.yxkc.main.bean.OrderAmountBean OrderAmount) {
        // Moves slot 1's listener from the previous bean to this one before the field changes, so
        // later property changes of the new bean arrive at onFieldChange with localFieldId 1. A
        // null argument just removes the listener.
        updateRegistration(1, OrderAmount);
        this.mOrderAmount = OrderAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that the variable changed; requestRebind then schedules
        // executeBindings, which reads the new field.
        notifyPropertyChanged(BR.orderAmount);
        super.requestRebind();
    }
    public com.quaralix.yxkc.main.bean.OrderAmountBean getOrderAmount() {
        return mOrderAmount;
    }
    public void setError(com.zalnonix.ui.bean.ErrorBean Error) {
        // Slot 0 belongs to the error bean; its property changes route to onChangeError.
        updateRegistration(0, Error);
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }
    public com.zalnonix.ui.bean.ErrorBean getError() {
        return mError;
    }
    public void setLoad(com.zalnonix.ui.bean.LoadBean Load) {
        // Slot 2 belongs to the load bean; its property changes route to onChangeLoad.
        updateRegistration(2, Load);
        this.mLoad = Load;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.load);
        super.requestRebind();
    }
    public com.zalnonix.ui.bean.LoadBean getLoad() {
        return mLoad;
    }
    public void setOrderParams(com.quaralix.yxkc.main.bean.OrderParams OrderParams) {
        // Slot 3 belongs to the order parameters; their property changes route to
        // onChangeOrderParams.
        updateRegistration(3, OrderParams);
        this.mOrderParams = OrderParams;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.orderParams);
        super.requestRebind();
    }
    public com.quaralix.yxkc.main.bean.OrderParams getOrderParams() {
        return mOrderParams;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeError((com.zalnonix.ui.bean.ErrorBean) object, fieldId);
            case 1 :
                return onChangeOrderAmount((com.quaralix.yxkc.main.bean.OrderAmountBean) object, fieldId);
            case 2 :
                return onChangeLoad((com.zalnonix.ui.bean.LoadBean) object, fieldId);
            case 3 :
                return onChangeOrderParams((com.quaralix.yxkc.main.bean.OrderParams) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(com.zalnonix.ui.bean.ErrorBean Error, int fieldId) {
        // BR._all sets the whole-object bit 0x1, which rereads both text and drawable. img sets
        // 0x20 and refreshes only the icon; msg sets 0x40 and refreshes only the error text.
        // Changes to any other property return false and are ignored.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.img: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.msg: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderAmount(com.quaralix.yxkc.main.bean.OrderAmountBean OrderAmount, int fieldId) {
        // Only a whole-object change matters, because executeBindings reads nothing from this bean
        // except whether it is null.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoad(com.zalnonix.ui.bean.LoadBean Load, int fieldId) {
        // msg sets 0x80, which refreshes only tvLoadingMsg; other properties of the load bean are
        // ignored.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.msg: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderParams(com.quaralix.yxkc.main.bean.OrderParams OrderParams, int fieldId) {
        // Each named property has its own bit: 0x400 destination, 0x200 reservation and 0x100
        // set-out time. A change to one of them rewrites only its view, while BR._all (0x8)
        // rewrites all three.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.destinationName: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.reservationName: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.setOutTimeForShow: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long orderParamsSetOutTimeForShow = 0;
        ReplyCommand reLocationCommand = null;
        ReplyCommand locationCommand = null;
        ReplyCommand chooseEndCommand = null;
        ReplyCommand chooseSetOutTimeCommand = null;
        ReplyCommand containerClickCommand = null;
        ReplyCommand amountDetailCommand = null;
        com.zalnonix.ui.bean.ErrorBean error = mError;
        com.quaralix.yxkc.main.bean.OrderParams orderParams = mOrderParams;
        com.quaralix.yxkc.main.bean.OrderAmountBean orderAmount = mOrderAmount;
        java.lang.String orderParamsDestinationName = null;
        java.lang.String orderParamsReservationName = null;
        java.lang.String errorMsg = null;
        int orderParamsSetOutTimeForShowBooleanIntegerOnes =(int) 0;
        int orderParamsSetOutTimeForShowVisibleGone = 0;
        int orderAmountBooleanVisibleGone = 0;
        java.lang.String orderParamsSetOutTimeForShowInt0CharSequenceOrderParamsSetOutTimeForShowStringUtilsMillis2StringOrderParamsSetOutTimeForShow = null;
        com.zalnonix.ui.bean.LoadBean load = mLoad;
        java.lang.String loadMsg = null;
        android.graphics.drawable.Drawable errorImg = null;
        com.quaralix.yxkc.main.frag.daijia.DaiJiaViewModel viewModel = mViewModel;

        // 0x861 covers the error object, its img and msg bits and the all bit. The inner masks
        // split it, so a change of msg alone (0x40) rereads the text but not the drawable.
        if ((dirtyFlags & 0x861L) != 0) {
            if ((dirtyFlags & 0x841L) != 0) {
                    // A null error leaves errorMsg null, which clears tvErrorMsg below.
                    if (error != null) {
                        // read error.msg
                        errorMsg = error.getMsg();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                    if (error != null) {
                        // read error.img
                        errorImg = error.getImg();
                    }
            }
        }
        // Only whether orderAmount is null matters. Null gives 8, View.GONE; any bean gives 0,
        // View.VISIBLE.
        if ((dirtyFlags & 0x802L) != 0) {

                    // read orderAmount == null
                    boolean orderAmountIsNull = (orderAmount) == (null);
                // Bits 0x4000 and 0x8000 record the branch taken. They go into the local copy
                // only, so they never reach mDirtyFlags.
                if((dirtyFlags & 0x802L) != 0) {
                    if(orderAmountIsNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read orderAmount == null ? 8 : 0
                    orderAmountBooleanVisibleGone = (orderAmountIsNull) ? (8) : (0);
        }
        if ((dirtyFlags & 0x884L) != 0) {

                    // A null load leaves loadMsg null, which clears tvLoadingMsg.
                    if (load != null) {
                        // read load.msg
                        loadMsg = load.getMsg();
                    }
        }
        // 0xf08 covers the order parameters object, its three property bits and the all bit. The
        // inner masks pick out time (0x908), destination (0xc08) and reservation (0xa08).
        if ((dirtyFlags & 0xf08L) != 0) {
            if ((dirtyFlags & 0x908L) != 0) {

                // With null orderParams the time stays 0 and counts as no set-out time. For
                // example, null params give ones = 1, so llContent is hidden and tvTime gets null.
                if (orderParams != null) {
                    // read orderParams.setOutTimeForShow
                    orderParamsSetOutTimeForShow = orderParams.getSetOutTimeForShow();
                }

                // read ((orderParams.setOutTimeForShow) == (0)) ? 1 : 0
                orderParamsSetOutTimeForShowBooleanIntegerOnes = ((orderParamsSetOutTimeForShow) == (0)) ? 1 : 0;
                // 0x2000 and 0x20000 mark a zero time, while 0x1000 and 0x10000 mark a nonzero
                // one. Only 0x10000 is tested later, to decide whether the time is formatted.
                if((dirtyFlags & 0x908L) != 0) {
                    if(orderParamsSetOutTimeForShowBooleanIntegerOnes != 0) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read ((orderParams.setOutTimeForShow) == (0)) ? 8 : 0
                orderParamsSetOutTimeForShowVisibleGone = (orderParamsSetOutTimeForShowBooleanIntegerOnes != 0) ? 8 : 0;
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    // A null orderParams leaves the destination null, which clears
                    // tvDestinationName.
                    if (orderParams != null) {
                        // read orderParams.destinationName
                        orderParamsDestinationName = orderParams.getDestinationName();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                    // A null orderParams leaves the reservation name null, which clears
                    // tvReservationName.
                    if (orderParams != null) {
                        // read orderParams.reservationName
                        orderParamsReservationName = orderParams.getReservationName();
                    }
            }
        }
        // A null view model leaves every command null, so the clickCommand calls below receive
        // null for all six views. Each local takes the command of the view it is wired to below:
        // llContent is the time row (shown for a reservation), llDestination the start row.
        if ((dirtyFlags & 0x810L) != 0) {

                    if (viewModel != null) {
                        locationCommand = viewModel.chooseSetOutTimeCommand;
                        chooseSetOutTimeCommand = viewModel.chooseStartCommand;
                        reLocationCommand = viewModel.reLocCommand;
                        containerClickCommand = viewModel.createOrderCommand;
                        amountDetailCommand = viewModel.amountDetailCommand;
                        chooseEndCommand = viewModel.chooseEndCommand;
                    }
        }

        // the set-out time text is only shown when a set-out time is present
        orderParamsSetOutTimeForShowInt0CharSequenceOrderParamsSetOutTimeForShowStringUtilsMillis2StringOrderParamsSetOutTimeForShow = ((dirtyFlags & 0x10000L) != 0) ? TimeUtils.millis2String(orderParamsSetOutTimeForShow) : null;
        // Example: with time 1500000000000 and bit 0x908 set, the branch above set 0x10000, so
        // millis2String formatted it and this check keeps it. With time 0 the text is null. When
        // 0x908 is clear, tvTime is not written at all, so nulling here has no visible effect.
        if ((dirtyFlags & 0x908L) != 0) {
            if (orderParamsSetOutTimeForShowBooleanIntegerOnes != 0) {
                orderParamsSetOutTimeForShowInt0CharSequenceOrderParamsSetOutTimeForShowStringUtilsMillis2StringOrderParamsSetOutTimeForShow = null;
            }
        } else {
            orderParamsSetOutTimeForShowInt0CharSequenceOrderParamsSetOutTimeForShowStringUtilsMillis2StringOrderParamsSetOutTimeForShow = null;
        }
        // batch finished
        if ((dirtyFlags & 0x802L) != 0) {
            // api target 1

            this.btnCancel.setVisibility(orderAmountBooleanVisibleGone);
            // The cancel button and the button row always share the same visibility, and both are
            // hidden while no amount is set.
            this.llOrderButtons.setVisibility(orderAmountBooleanVisibleGone);
        }
        // Only a new view model (0x10) or a full invalidation reaches this block. Each view's
        // click goes through ViewBindingAdapter.clickCommand with the command chosen above.
        if ((dirtyFlags & 0x810L) != 0) {
            // api target 1

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnCancel, amountDetailCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llContent, locationCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.imgLocate, reLocationCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.rlContainer, containerClickCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llPrice, chooseEndCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llDestination, chooseSetOutTimeCommand);
        }
        // The icon follows the error bean's drawable. A null error or a null img clears the image.
        if ((dirtyFlags & 0x821L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgIcon, errorImg);
        }
        // The row's visibility and the time text use the same bit, so both always reflect the same
        // set-out time value.
        if ((dirtyFlags & 0x908L) != 0) {
            // api target 1

            this.llContent.setVisibility(orderParamsSetOutTimeForShowVisibleGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, orderParamsSetOutTimeForShowInt0CharSequenceOrderParamsSetOutTimeForShowStringUtilsMillis2StringOrderParamsSetOutTimeForShow);
        }
        // Runs on the reservation bit 0x200, a whole orderParams change or full invalidation.
        if ((dirtyFlags & 0xa08L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReservationName, orderParamsReservationName);
        }
        // Runs on the destination bit 0x400, a whole orderParams change or full invalidation.
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestinationName, orderParamsDestinationName);
        }
        // Runs on the error msg bit 0x40, a whole error change or full invalidation.
        if ((dirtyFlags & 0x841L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMsg, errorMsg);
        }
        // Runs on the load msg bit 0x80, a whole load change or full invalidation.
        if ((dirtyFlags & 0x884L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoadingMsg, loadMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component. root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    public static FragMainDaijiaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragMainDaijiaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns the binding for it. The cast
        // relies on this layout mapping to this class.
        return (FragMainDaijiaBinding) DataBindingUtil.inflate(inflater, R.layout.frag_main_daijia, root, attachToRoot, bindingComponent);
    }

    public static FragMainDaijiaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragMainDaijiaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params declared on the root are not applied, then
        // binds the result through the tag check in bind.
        return bind(inflater.inflate(R.layout.frag_main_daijia, null, false), bindingComponent);
    }

    public static FragMainDaijiaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragMainDaijiaBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout before the casts in the constructor could
        // fail. A missing tag also fails, and the message then shows null.
        if (!"layout/frag_main_daijia_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMainDaijiaBinding(bindingComponent, view);
    }
}

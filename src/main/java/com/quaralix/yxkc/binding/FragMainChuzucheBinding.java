/*
 * Connects the views of the rental-car screen layout to five bound objects: an error bean, a load
 * bean, an order amount, order parameters and a view model. The setters store a value, mark a bit
 * in a dirty mask and ask for a rebind. Property-change callbacks from the four observable objects
 * set finer bits through onFieldChange. executeBindings takes and clears that mask under a lock,
 * reads only the values whose bits are set, then updates texts, visibilities, an icon and click
 * commands on the affected views. Static inflate and bind factories build the instance, and bind
 * first checks that the root view carries the expected layout tag.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.yxkc.R;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class FragMainChuzucheBinding extends android.databinding.ViewDataBinding {

    /**
     * Stays null because the layout includes no other binding layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no bound expression, so mapBindings can still place them in
     * the bindings array at indices 17 to 28.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.Button btnConfirm;
    public final android.support.v7.widget.AppCompatCheckBox cbByMeter;
    public final android.widget.ImageView imgIcon;
    public final android.widget.ImageView imgLoading;
    public final android.widget.LinearLayout llAddress;
    public final android.widget.LinearLayout llFee;
    public final android.widget.LinearLayout llError;
    public final android.widget.LinearLayout llLoading;
    public final android.widget.LinearLayout llTime;
    public final android.widget.LinearLayout llTimeAddr;
    /**
     * The private views below are reached only through bound expressions, so they get no public
     * field; rlRoot is the root at index 0.
     */
    private final android.widget.RelativeLayout rlRoot;
    private final android.widget.ImageView ivReLoc;
    private final android.widget.RelativeLayout rlOption;
    private final android.widget.LinearLayout llStart;
    private final android.widget.TextView tvReservationName;
    private final android.widget.LinearLayout llEnd;
    private final android.widget.TextView tvDestinationName;
    public final android.support.v7.widget.AppCompatRadioButton rbNow;
    public final android.support.v7.widget.AppCompatRadioButton rbReservation;
    public final android.widget.RadioGroup rgTime;
    public final android.widget.RelativeLayout rlAddAmount;
    public final android.widget.RelativeLayout rlFee;
    public final android.widget.RelativeLayout rlLoad;
    public final android.widget.TextView tvDispatchFee;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvByMeter;
    public final android.widget.TextView tvErrorMsg;
    public final android.widget.TextView tvLoadMsg;
    public final android.widget.TextView tvTime;
    /**
     * Backing fields for the five layout variables; executeBindings copies them into locals before
     * reading them.
     */
    private com.zalnonix.ui.bean.ErrorBean error;
    private com.quaralix.yxkc.main.bean.OrderAmountBean orderAmount;
    private com.zalnonix.ui.bean.LoadBean load;
    private com.quaralix.yxkc.main.bean.OrderParams orderParams;
    private com.quaralix.yxkc.main.frag.chuzuche.RentCarViewModel viewModel;
    // one bit per changed variable or property; 0x1000 forces a full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Indices 0 to 16 are the bound views found by their tags in the constructor; the ids
        // below fill the rest of the 29-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quaralix.yxkc.R.id.rg_time, 17);
        sViewsWithIds.put(com.quaralix.yxkc.R.id.rb_now, 18);
        sViewsWithIds.put(com.quaralix.yxkc.R.id.rb_reservation, 19);
        sViewsWithIds.put(com.quaralix.yxkc.R.id.ll_time_addr, 20);
        sViewsWithIds.put(com.quaralix.yxkc.R.id.ll_address, 21);
        sViewsWithIds.put(com.quaralix.yxkc.R.id.rl_load, 22);
        sViewsWithIds.put(com.quaralix.yxkc.R.id.ll_error, 23);
        sViewsWithIds.put(com.quaralix.yxkc.R.id.ll_loading, 24);
        sViewsWithIds.put(com.quaralix.yxkc.R.id.img_loading, 25);
        sViewsWithIds.put(com.quaralix.yxkc.R.id.tv_by_meter, 26);
        sViewsWithIds.put(com.quaralix.yxkc.R.id.cb_by_meter, 27);
        sViewsWithIds.put(com.quaralix.yxkc.R.id.tv_amount, 28);
    }

    public FragMainChuzucheBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching the updateRegistration indices 0 to 3
        // used by the setters for error, orderAmount, load and orderParams.
        super(bindingComponent, root, 4);
        // Walks the view tree once and returns all 29 views by index, so later lookups need no
        // findViewById calls.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[16];
        // Each bound view has its placeholder tag cleared once it is located, which leaves getTag
        // free for other uses.
        this.btnConfirm.setTag(null);
        this.cbByMeter = (android.support.v7.widget.AppCompatCheckBox) bindings[27];
        this.imgIcon = (android.widget.ImageView) bindings[8];
        this.imgIcon.setTag(null);
        this.imgLoading = (android.widget.ImageView) bindings[25];
        this.llAddress = (android.widget.LinearLayout) bindings[21];
        this.llFee = (android.widget.LinearLayout) bindings[11];
        this.llFee.setTag(null);
        this.llError = (android.widget.LinearLayout) bindings[23];
        this.llLoading = (android.widget.LinearLayout) bindings[24];
        this.llTime = (android.widget.LinearLayout) bindings[2];
        this.llTime.setTag(null);
        this.llTimeAddr = (android.widget.LinearLayout) bindings[20];
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.ivReLoc = (android.widget.ImageView) bindings[1];
        this.ivReLoc.setTag(null);
        this.rlOption = (android.widget.RelativeLayout) bindings[15];
        this.rlOption.setTag(null);
        this.llStart = (android.widget.LinearLayout) bindings[4];
        this.llStart.setTag(null);
        this.tvReservationName = (android.widget.TextView) bindings[5];
        this.tvReservationName.setTag(null);
        this.llEnd = (android.widget.LinearLayout) bindings[6];
        this.llEnd.setTag(null);
        this.tvDestinationName = (android.widget.TextView) bindings[7];
        this.tvDestinationName.setTag(null);
        this.rbNow = (android.support.v7.widget.AppCompatRadioButton) bindings[18];
        this.rbReservation = (android.support.v7.widget.AppCompatRadioButton) bindings[19];
        this.rgTime = (android.widget.RadioGroup) bindings[17];
        this.rlAddAmount = (android.widget.RelativeLayout) bindings[13];
        this.rlAddAmount.setTag(null);
        this.rlFee = (android.widget.RelativeLayout) bindings[12];
        this.rlFee.setTag(null);
        this.rlLoad = (android.widget.RelativeLayout) bindings[22];
        this.tvDispatchFee = (android.widget.TextView) bindings[14];
        this.tvDispatchFee.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[28];
        this.tvByMeter = (android.widget.TextView) bindings[26];
        this.tvErrorMsg = (android.widget.TextView) bindings[9];
        this.tvErrorMsg.setTag(null);
        this.tvLoadMsg = (android.widget.TextView) bindings[10];
        this.tvLoadMsg.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        // Stores this binding on the root view so the library can later return it for that view.
        setRootTag(root);
        // Ends construction by scheduling a full first pass, so every bound view is set even if no
        // variable is ever assigned.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 rather than OR-ing it, which is enough because every view mask tested in
     * executeBindings contains 0x1000.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any bits set earlier are dropped here, but the full-rebind bit already covers
                // them.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock the setters and executeBindings use, so a change made on
     * another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a numeric variable id to its typed setter, and the cast throws if a matching id gets
     * an object of the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setError((com.zalnonix.ui.bean.ErrorBean) variable);
        }
        else if (70 == variableId) {
            setOrderAmount((com.quaralix.yxkc.main.bean.OrderAmountBean) variable);
        }
        else if (59 == variableId) {
            setLoad((com.zalnonix.ui.bean.LoadBean) variable);
        }
        else if (77 == variableId) {
            setOrderParams((com.quaralix.yxkc.main.bean.OrderParams) variable);
        }
        else if (139 == variableId) {
            setViewModel((com.quaralix.yxkc.main.frag.chuzuche.RentCarViewModel) variable);
        }
        else {
            // An unknown id leaves every field unchanged and returns false, so the caller can tell
            // that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the slot-0 listener from the old bean to the new one, so its later
     * property changes reach onFieldChange; bit 0x1 is part of both the image and message masks,
     * so both refresh. Passing null clears the listener, and the next pass sets the icon and the
     * error text to null.
     */
    public void setError(com.zalnonix.ui.bean.ErrorBean Error) {
        updateRegistration(0, Error);
        this.error = Error;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }
    public com.zalnonix.ui.bean.ErrorBean getError() {
        return error;
    }

    /**
     * Slot 1 with bit 0x2; only whether the value is null matters later, since it decides whether
     * the confirm button and the fee row are shown.
     */
    public void setOrderAmount(com.quaralix.yxkc.main.bean.OrderAmountBean OrderAmount) {
        updateRegistration(1, OrderAmount);
        this.orderAmount = OrderAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderAmount);
        super.requestRebind();
    }
    public com.quaralix.yxkc.main.bean.OrderAmountBean getOrderAmount() {
        return orderAmount;
    }

    /**
     * Slot 2 with bit 0x4, which feeds only the loading message text.
     */
    public void setLoad(com.zalnonix.ui.bean.LoadBean Load) {
        updateRegistration(2, Load);
        this.load = Load;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.load);
        super.requestRebind();
    }
    public com.zalnonix.ui.bean.LoadBean getLoad() {
        return load;
    }

    /**
     * Slot 3 with bit 0x8, which is part of all four orderParams masks, so a new object refreshes
     * time, names and dispatch fee together.
     */
    public void setOrderParams(com.quaralix.yxkc.main.bean.OrderParams OrderParams) {
        updateRegistration(3, OrderParams);
        this.orderParams = OrderParams;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.orderParams);
        super.requestRebind();
    }
    public com.quaralix.yxkc.main.bean.OrderParams getOrderParams() {
        return orderParams;
    }

    /**
     * Takes no listener registration, so the commands are read only when this setter runs again or
     * on a full rebind; reassigning a command field on the same view model does not reach the
     * views.
     */
    public void setViewModel(com.quaralix.yxkc.main.frag.chuzuche.RentCarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.quaralix.yxkc.main.frag.chuzuche.RentCarViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Routes a property-change callback by its registration slot; a true result means a bit was
     * set, and the base class then schedules a rebind.
     */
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
    /**
     * BR._all (the whole bean changed) marks the variable bit, which refreshes both views; a
     * single property marks only its own bit, and any other property is ignored.
     */
    private boolean onChangeError(com.zalnonix.ui.bean.ErrorBean Error, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // error.img
        if (fieldId == BR.img) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // error.msg
        if (fieldId == BR.msg) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-bean notices count here because the bound expression tests just for null.
     */
    private boolean onChangeOrderAmount(com.quaralix.yxkc.main.bean.OrderAmountBean OrderAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A msg change sets 0x80, which is in the 0x1084 mask, so only tvLoadMsg is rewritten.
     */
    private boolean onChangeLoad(com.zalnonix.ui.bean.LoadBean Load, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // load.msg
        if (fieldId == BR.msg) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each of the four watched properties has its own bit (0x100 to 0x800), so a change to one
     * name does not rewrite the other views.
     */
    private boolean onChangeOrderParams(com.quaralix.yxkc.main.bean.OrderParams OrderParams, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // orderParams.addAmount
        if (fieldId == BR.addAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // orderParams.destinationName
        if (fieldId == BR.destinationName) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // orderParams.reservationName
        if (fieldId == BR.reservationName) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // orderParams.setOutTimeForShow
        if (fieldId == BR.setOutTimeForShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x1 to 0x1000 come from setters and callbacks, while 0x2000 and above are set only
        // inside this method to choose between the branches of a conditional.
        long dirtyFlags = 0;
        // Takes the mask and clears it in one locked step, so a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelSetOutTimeCommand = null;
        ReplyCommand viewModelEndCommand = null;
        boolean addAmountEqualsZero = false;
        java.lang.String loadMsg = null;
        java.lang.String errorMsg = null;
        java.lang.String dispatchFeeText = null;
        ReplyCommand viewModelReLocCommand = null;
        // Local copies keep a setter on another thread from swapping an object halfway through the
        // pass.
        com.zalnonix.ui.bean.ErrorBean error = this.error;
        int llTimeVisibility = 0;
        ReplyCommand viewModelOptionCommand = null;
        ReplyCommand viewModelConfirmCommand = null;
        java.lang.String setOutTimeText = null;
        double addAmount = 0.0;
        com.quaralix.yxkc.main.bean.OrderAmountBean orderAmount = this.orderAmount;
        long orderParamsSetOutTimeForShow = 0L;
        boolean setOutTimeEqualsZero = false;
        java.lang.String orderParamsDestinationName = null;
        ReplyCommand viewModelAddAmountCommand = null;
        java.lang.String orderParamsReservationName = null;
        ReplyCommand viewModelFeeCommand = null;
        com.zalnonix.ui.bean.LoadBean load = this.load;
        ReplyCommand viewModelStartCommand = null;
        com.quaralix.yxkc.main.bean.OrderParams orderParams = this.orderParams;
        com.quaralix.yxkc.main.frag.chuzuche.RentCarViewModel viewModel = this.viewModel;
        Drawable errorImg = null;
        int orderAmountVisibility = 0;

        // 0x1061 joins the error variable, its img and msg bits and the full bit; the inner masks
        // narrow this down to the one value needed.
        if ((dirtyFlags & 0x1061L) != 0) {
                if ((dirtyFlags & 0x1041L) != 0) {
                        if (error != null) {
                            errorMsg = error.getMsg();
                        }
                }
                if ((dirtyFlags & 0x1021L) != 0) {
                        if (error != null) {
                            errorImg = error.getImg();
                        }
                }
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // A null orderAmount gives GONE and any non-null one gives VISIBLE, no matter what it
            // holds.
            boolean orderAmountNull = orderAmount == null;
            if ((dirtyFlags & 0x1002L) != 0) {
                if (orderAmountNull) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // orderAmount == null ? View.GONE : View.VISIBLE
            orderAmountVisibility = orderAmountNull ? View.GONE : View.VISIBLE;
        }
        // With a null load the message stays null and the text view is cleared.
        if ((dirtyFlags & 0x1084L) != 0) {
                if (load != null) {
                    loadMsg = load.getMsg();
                }
        }
        // 0x1f08 joins the orderParams variable bit, its four property bits and the full bit, so
        // the block runs if any of them changed.
        if ((dirtyFlags & 0x1f08L) != 0) {
                if ((dirtyFlags & 0x1808L) != 0) {
                        if (orderParams != null) {
                            // A null orderParams leaves addAmount at 0.0, so the dispatch-fee view
                            // then shows the tip text.
                            addAmount = orderParams.getAddAmount();
                        }
                        addAmountEqualsZero = addAmount == 0.0;
                        // Records which branch of the fee expression applies; 0x2000 (non-zero) is
                        // the bit that lets the number be turned into text below.
                        if ((dirtyFlags & 0x1808L) != 0) {
                            if (addAmountEqualsZero) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x1108L) != 0) {
                        if (orderParams != null) {
                            // A null orderParams leaves the time at 0, which hides the time row
                            // and clears its text.
                            orderParamsSetOutTimeForShow = orderParams.getSetOutTimeForShow();
                        }
                        setOutTimeEqualsZero = orderParamsSetOutTimeForShow == 0L;
                        // Non-zero sets 0x80000, which alone allows the time to be formatted
                        // below, so a zero time is never formatted.
                        if ((dirtyFlags & 0x1108L) != 0) {
                            if (setOutTimeEqualsZero) {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x80000L;
                            }
                        }
                        // orderParams.setOutTimeForShow == 0 ? View.GONE : View.VISIBLE
                        llTimeVisibility = setOutTimeEqualsZero ? View.GONE : View.VISIBLE;
                }
                // The two name lookups have separate masks, so a change to the destination name
                // does not re-read the reservation name.
                if ((dirtyFlags & 0x1408L) != 0) {
                        if (orderParams != null) {
                            orderParamsDestinationName = orderParams.getDestinationName();
                        }
                }
                if ((dirtyFlags & 0x1208L) != 0) {
                        if (orderParams != null) {
                            orderParamsReservationName = orderParams.getReservationName();
                        }
                }
        }
        if ((dirtyFlags & 0x1010L) != 0) {
                // A null view model leaves all eight commands null, and they are still passed on
                // to the click bindings below.
                if (viewModel != null) {
                    viewModelSetOutTimeCommand = viewModel.setOutTimeCommand;
                    viewModelEndCommand = viewModel.endCommand;
                    viewModelReLocCommand = viewModel.reLocCommand;
                    viewModelOptionCommand = viewModel.addAmountToggleCommand;
                    viewModelConfirmCommand = viewModel.createOrderCommand;
                    viewModelAddAmountCommand = viewModel.addAmountCommand;
                    viewModelFeeCommand = viewModel.amountDetailCommand;
                    viewModelStartCommand = viewModel.startCommand;
                }
        }
        // String.valueOf prints a double in Java form, for example 12.5 becomes "12.5" and 10.0
        // becomes "10.0".
        java.lang.String addAmountText = (dirtyFlags & 0x2000L) != 0 ? java.lang.String.valueOf(addAmount) : null;
        if ((dirtyFlags & 0x80000L) != 0) {
            // Formats epoch milliseconds with the library's default date pattern, and is reached
            // only for a non-zero time.
            setOutTimeText = TimeUtils.millis2String(orderParamsSetOutTimeForShow);
        }
        // Example: addAmount 0.0 shows the tip_dispatch_fee string resource, and 8.0 shows "8.0".
        if ((dirtyFlags & 0x1808L) != 0) {
            // orderParams.addAmount == 0 ? @string/tip_dispatch_fee : String.valueOf(orderParams.addAmount)
            dispatchFeeText = addAmountEqualsZero ? this.tvDispatchFee.getResources().getString(R.string.tip_dispatch_fee) : addAmountText;
        }
        // When the time is zero the row is hidden and its text set to null, so old text is not
        // left behind.
        java.lang.String tvTimeText = (dirtyFlags & 0x1108L) != 0 ? (setOutTimeEqualsZero ? null : setOutTimeText) : null;

        // Views are written only after every value is computed, and each write runs only if its
        // mask matched.
        if ((dirtyFlags & 0x1002L) != 0) {
                this.btnConfirm.setVisibility(orderAmountVisibility);
                this.llFee.setVisibility(orderAmountVisibility);
        }
        // Every click target is rebound at once because the view model bit covers all eight
        // commands.
        if ((dirtyFlags & 0x1010L) != 0) {
            ViewBindingAdapter.clickCommand(this.btnConfirm, viewModelConfirmCommand);
            ViewBindingAdapter.clickCommand(this.llTime, viewModelSetOutTimeCommand);
            ViewBindingAdapter.clickCommand(this.ivReLoc, viewModelReLocCommand);
            ViewBindingAdapter.clickCommand(this.rlOption, viewModelOptionCommand);
            ViewBindingAdapter.clickCommand(this.llStart, viewModelStartCommand);
            ViewBindingAdapter.clickCommand(this.llEnd, viewModelEndCommand);
            ViewBindingAdapter.clickCommand(this.rlAddAmount, viewModelAddAmountCommand);
            ViewBindingAdapter.clickCommand(this.rlFee, viewModelFeeCommand);
        }
        // The error icon follows the same null rule, so a null bean or image clears the drawable.
        if ((dirtyFlags & 0x1021L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgIcon, errorImg);
        }
        // Visibility and text of the time row change together because both come from the same
        // 0x1108 mask.
        if ((dirtyFlags & 0x1108L) != 0) {
                this.llTime.setVisibility(llTimeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeText);
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReservationName, orderParamsReservationName);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestinationName, orderParamsDestinationName);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDispatchFee, dispatchFeeText);
        }
        // The error and load messages use separate masks, so changing one bean's msg does not
        // rewrite the other's view.
        if ((dirtyFlags & 0x1041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMsg, errorMsg);
        }
        if ((dirtyFlags & 0x1084L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoadMsg, loadMsg);
        }
    }

    /**
     * Uses the process-wide default binding component.
     */
    public static FragMainChuzucheBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragMainChuzucheBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout id and returns the binding, whose type
        // matches the cast.
        return (FragMainChuzucheBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.frag_main_chuzuche, root, attachToRoot, bindingComponent);
    }

    public static FragMainChuzucheBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragMainChuzucheBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the new root through
        // bind.
        return bind(inflater.inflate(R.layout.frag_main_chuzuche, null, false), bindingComponent);
    }

    public static FragMainChuzucheBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root view must carry the tag "layout/frag_main_chuzuche_0"; any other view, such as the
     * root of a different layout, makes this throw a RuntimeException.
     */
    public static FragMainChuzucheBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/frag_main_chuzuche_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMainChuzucheBinding(bindingComponent, view);
    }
}

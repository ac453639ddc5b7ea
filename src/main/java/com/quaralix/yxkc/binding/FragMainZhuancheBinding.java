/*
 * Binds the frag_main_zhuanche layout to five variables (an error, a load state, an order amount,
 * order parameters and a ZhuanCheViewModel) and pushes their values into the layout's views.
 * Setters and property-change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and updates only the views whose masks
 * match. Error, load, amount and order parameters are observed through registration slots 0 to 3,
 * so their property changes reach onFieldChange; the view model is read only when its setter runs.
 * The static inflate and bind methods create instances, and the constructor maps the view tree
 * into fields before marking everything dirty.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.bean.OrderAmountBean;
import com.quaralix.yxkc.main.bean.OrderParams;
import com.quaralix.yxkc.main.frag.zhuanche.ZhuanCheViewModel;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

public class FragMainZhuancheBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for the includes argument.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps a view id from the layout to its slot in the array that mapBindings returns; the static
     * block fills it before any constructor can run.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each view field is assigned once in the constructor from that slot array; the public ones
     * give the owning code direct access to views, while the private ones are touched only by
     * executeBindings in this class.
     */
    public final Button confirmButton;
    public final ImageView carImage;
    public final ImageView loadingImage;
    public final LinearLayout addressLayout;
    public final LinearLayout orderAmountLayout;
    public final LinearLayout errorLayout;
    public final LinearLayout loadingLayout;
    public final LinearLayout timeLayout;
    public final LinearLayout timeAddressLayout;
    private final RelativeLayout rootLayout;
    private final ImageView backImage;
    private final RelativeLayout reservationLayout;
    private final LinearLayout nowLayout;
    private final TextView reservationNameText;
    private final LinearLayout destinationLayout;
    private final TextView destinationNameText;
    public final AppCompatRadioButton nowRadio;
    public final AppCompatRadioButton reservationRadio;
    public final AppCompatRadioButton haoHuaRadio;
    public final AppCompatRadioButton shangWuRadio;
    public final AppCompatRadioButton shuShiRadio;
    public final RadioGroup smallTypeGroup;
    public final RadioGroup timeGroup;
    public final RelativeLayout loadLayout;
    public final TextView amountText;
    public final TextView errorMessageText;
    public final TextView loadMessageText;
    public final TextView timeText;
    /**
     * Bound variables; each stays null until its setter runs, and executeBindings then leaves the
     * values derived from it at null or zero.
     */
    private ErrorBean error;
    private OrderAmountBean orderAmount;
    private LoadBean load;
    private OrderParams orderParams;
    private ZhuanCheViewModel viewModel;

    // bit set of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    static {
        // Slots 14 to 27 are views located by their id; slots 0 to 13 are the views that carry
        // binding expressions.
        sViewsWithIds.put(R.id.rg_time, 14);
        sViewsWithIds.put(R.id.rb_now, 15);
        sViewsWithIds.put(R.id.rb_reservation, 16);
        sViewsWithIds.put(R.id.ll_time_addr, 17);
        sViewsWithIds.put(R.id.ll_address, 18);
        sViewsWithIds.put(R.id.rl_load, 19);
        sViewsWithIds.put(R.id.ll_error, 20);
        sViewsWithIds.put(R.id.ll_loading, 21);
        sViewsWithIds.put(R.id.img_loading, 22);
        sViewsWithIds.put(R.id.rg_smallType, 23);
        sViewsWithIds.put(R.id.rb_smallType_shuShi, 24);
        sViewsWithIds.put(R.id.rb_smallType_haoHua, 25);
        sViewsWithIds.put(R.id.rb_smallType_shangWu, 26);
        sViewsWithIds.put(R.id.tv_amount, 27);
    }

    public FragMainZhuancheBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching registration indices 0 to 3 used by
        // setError, setOrderAmount, setLoad and setOrderParams.
        super(bindingComponent, root, 4);
        // 28 is the total slot count: slots 0 to 13 plus the 14 id-mapped slots registered in the
        // static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        confirmButton = (Button) bindings[13];
        // Views in slots 0 to 13 get their tag reset to null after lookup; id-mapped views such as
        // loadingImage keep whatever tag they had.
        this.confirmButton.setTag(null);
        carImage = (ImageView) bindings[8];
        this.carImage.setTag(null);
        loadingImage = (ImageView) bindings[22];
        addressLayout = (LinearLayout) bindings[18];
        orderAmountLayout = (LinearLayout) bindings[11];
        this.orderAmountLayout.setTag(null);
        errorLayout = (LinearLayout) bindings[20];
        loadingLayout = (LinearLayout) bindings[21];
        timeLayout = (LinearLayout) bindings[2];
        this.timeLayout.setTag(null);
        timeAddressLayout = (LinearLayout) bindings[17];
        rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        reservationLayout = (RelativeLayout) bindings[12];
        this.reservationLayout.setTag(null);
        nowLayout = (LinearLayout) bindings[4];
        this.nowLayout.setTag(null);
        reservationNameText = (TextView) bindings[5];
        this.reservationNameText.setTag(null);
        destinationLayout = (LinearLayout) bindings[6];
        this.destinationLayout.setTag(null);
        destinationNameText = (TextView) bindings[7];
        this.destinationNameText.setTag(null);
        nowRadio = (AppCompatRadioButton) bindings[15];
        reservationRadio = (AppCompatRadioButton) bindings[16];
        haoHuaRadio = (AppCompatRadioButton) bindings[25];
        shangWuRadio = (AppCompatRadioButton) bindings[26];
        shuShiRadio = (AppCompatRadioButton) bindings[24];
        smallTypeGroup = (RadioGroup) bindings[23];
        timeGroup = (RadioGroup) bindings[14];
        loadLayout = (RelativeLayout) bindings[19];
        amountText = (TextView) bindings[27];
        errorMessageText = (TextView) bindings[9];
        this.errorMessageText.setTag(null);
        loadMessageText = (TextView) bindings[10];
        this.loadMessageText.setTag(null);
        timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings pass fills all bound views.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 error, 0x2 orderAmount, 0x4 load, 0x8 orderParams, 0x10 viewModel, 0x20
     * error.img, 0x40 error.msg, 0x80 load.msg, 0x100 setOutTimeForShow, 0x200 reservationName,
     * 0x400 destinationName, 0x800 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x800 alone matches every mask tested in
            // executeBindings.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one raised by a setter called with null.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.error:
                setError((ErrorBean) variable);
                break;
            case BR.orderAmount:
                setOrderAmount((OrderAmountBean) variable);
                break;
            case BR.load:
                setLoad((LoadBean) variable);
                break;
            case BR.orderParams:
                setOrderParams((OrderParams) variable);
                break;
            case BR.viewModel:
                setViewModel((ZhuanCheViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setError(ErrorBean error) {
        // Moves the property listener at slot 0 from the previous object to this one, so later
        // changes arrive in onFieldChange with localFieldId 0; a null argument leaves the slot
        // empty.
        updateRegistration(0, error);
        this.error = error;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }

    public ErrorBean getError() {
        return error;
    }

    public void setOrderAmount(OrderAmountBean orderAmount) {
        // Slot 1; only the null-ness of this object is bound, see executeBindings.
        updateRegistration(1, orderAmount);
        this.orderAmount = orderAmount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderAmount);
        super.requestRebind();
    }

    public OrderAmountBean getOrderAmount() {
        return orderAmount;
    }

    public void setLoad(LoadBean load) {
        // Slot 2; property changes on the load object arrive through onLoadChanged.
        updateRegistration(2, load);
        this.load = load;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.load);
        super.requestRebind();
    }

    public LoadBean getLoad() {
        return load;
    }

    public void setOrderParams(OrderParams orderParams) {
        // Slot 3; property changes on the order parameters arrive through onOrderParamsChanged.
        updateRegistration(3, orderParams);
        this.orderParams = orderParams;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.orderParams);
        super.requestRebind();
    }

    public OrderParams getOrderParams() {
        return orderParams;
    }

    public void setViewModel(ZhuanCheViewModel viewModel) {
        // No updateRegistration here: the view model is not observed, so its command fields are
        // re-read only after setViewModel or invalidateAll runs again.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ZhuanCheViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onErrorChanged((ErrorBean) object, fieldId);
            case 1:
                return onOrderAmountChanged((OrderAmountBean) object, fieldId);
            case 2:
                return onLoadChanged((LoadBean) object, fieldId);
            case 3:
                return onOrderParamsChanged((OrderParams) object, fieldId);
        }
        // The view model has no slot, so it never reaches this switch.
        return false;
    }

    private boolean onErrorChanged(ErrorBean ErrorBean, int fieldId) {
        switch (fieldId) {
            // A change of the whole object re-marks the variable bit, which matches every mask
            // that reads from error.
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            // img sets only 0x20, so the next pass reloads carImage (mask 0x821) and skips
            // errorMessageText (mask 0x841).
            case BR.img:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case BR.msg:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onOrderAmountChanged(OrderAmountBean OrderAmountBean, int fieldId) {
        // Only whole-object notifications are handled; any single-property change on the amount
        // bean returns false and causes no rebind.
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onLoadChanged(LoadBean LoadBean, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            // load.msg sets 0x80, which matches only mask 0x884 and refreshes loadMessageText.
            case BR.msg:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    private boolean onOrderParamsChanged(OrderParams OrderParams, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            // Each property has its own bit; for example, a reservationName change sets 0x200,
            // which matches only 0xa08 (reservationNameText) and 0xf08, so the time and
            // destination views are not rewritten.
            case BR.destinationName:
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            case BR.reservationName:
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            case BR.setOutTimeForShow:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so changes that arrive while views are being
        // written set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String orderParamsSetOutTimeForShowString = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelSetOutTimeCommand = null;
        android.graphics.drawable.Drawable errorViewImg = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAmountDetailCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelEndCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelConfirmCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelStartCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelSelectSmallTypeCommand = null;
        java.lang.String orderParamsDestinationName = null;
        com.zalnonix.ui.bean.ErrorBean error = this.error;
        com.quaralix.yxkc.main.bean.OrderAmountBean orderAmount = this.orderAmount;
        int setOutTimeForShowGoneOrderParamsSetOutTimeForShow0 = 0;
        com.zalnonix.ui.bean.LoadBean load = this.load;
        java.lang.String orderParamsReservationName = null;
        int orderAmountOrderAmountNullGONEViewGONE = 0;
        com.quaralix.yxkc.main.bean.OrderParams orderParams = this.orderParams;
        com.quaralix.yxkc.main.frag.zhuanche.ZhuanCheViewModel viewModel = this.viewModel;
        java.lang.String loadLoadMsg = null;
        java.lang.String errorErrorMsg = null;
        long orderParamsSetOutTimeForShow = 0;
        boolean isOrderAmountNull = false;
        boolean orderParamsSetOutTimeForShowEqualsOrderParamsSetOutTimeForShow0 = false;

        // 0x861 covers both error reads; the inner masks split msg (0x841) from img (0x821).
        if ((dirtyFlags & 0x861L) != 0) {

            if ((dirtyFlags & 0x841L) != 0) {

                if (error != null) {
                    // read error.msg
                    errorErrorMsg = error.getMsg();
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                if (error != null) {
                    // read error.img
                    errorViewImg = error.getImg();
                }
            }
        }
        // 0x802 is orderAmount or a full rebind; a null amount gives GONE, and any non-null object
        // gives VISIBLE.
        if ((dirtyFlags & 0x802L) != 0) {

            // read orderAmount == null
            isOrderAmountNull = (orderAmount) == (null);
            // The 0x4000 and 0x8000 bits record the branch only in the local copy; they are never
            // written back to the field.
            if ((dirtyFlags & 0x802L) != 0) {
                if (isOrderAmountNull) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // read orderAmount == null ? View.GONE : View.VISIBLE
            orderAmountOrderAmountNullGONEViewGONE = ((isOrderAmountNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x884 is full rebind, a new load object or load.msg; a null load leaves the text null.
        if ((dirtyFlags & 0x884L) != 0) {

            if (load != null) {
                // read load.getMsg()
                loadLoadMsg = load.getMsg();
            }
        }
        // 0xf08 groups every orderParams bit (0x8, 0x100, 0x200, 0x400) with the full-rebind bit.
        if ((dirtyFlags & 0xf08L) != 0) {
            if ((dirtyFlags & 0x908L) != 0) {

                // A null orderParams leaves the time at 0, so it is handled like an unset time.
                if (orderParams != null) {
                    // read orderParams.setOutTimeForShow
                    orderParamsSetOutTimeForShow = orderParams.getSetOutTimeForShow();
                }

                // read orderParams.setOutTimeForShow == 0
                orderParamsSetOutTimeForShowEqualsOrderParamsSetOutTimeForShow0 = (orderParamsSetOutTimeForShow) == (0);
                // 0x20000 marks a zero time and 0x10000 a non-zero time; only 0x10000 is tested
                // later, to decide whether to format.
                if ((dirtyFlags & 0x908L) != 0) {
                    if (orderParamsSetOutTimeForShowEqualsOrderParamsSetOutTimeForShow0) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                }

                // read orderParams.setOutTimeForShow == 0 ? View.GONE : View.VISIBLE
                setOutTimeForShowGoneOrderParamsSetOutTimeForShow0 = ((orderParamsSetOutTimeForShowEqualsOrderParamsSetOutTimeForShow0) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                if (orderParams != null) {
                    // read orderParams.destinationName
                    orderParamsDestinationName = orderParams.getDestinationName();
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                if (orderParams != null) {
                    // read orderParams.reservationName
                    orderParamsReservationName = orderParams.getReservationName();
                }
            }
        }
        // A null viewModel leaves all six commands null, and those nulls are passed to
        // clickCommand.
        if ((dirtyFlags & 0x810L) != 0) {

            if (viewModel != null) {
                // read viewModel.setOutTimeCommand
                viewModelSetOutTimeCommand = viewModel.setOutTimeCommand;
                // read viewModel.startCommand
                viewModelStartCommand = viewModel.startCommand;
                // read viewModel.relocateCommand
                viewModelSelectSmallTypeCommand = viewModel.relocateCommand;
                // read viewModel.amountDetailCommand
                viewModelAmountDetailCommand = viewModel.amountDetailCommand;
                // read viewModel.endCommand
                viewModelEndCommand = viewModel.endCommand;
                // read viewModel.createOrderCommand
                viewModelConfirmCommand = viewModel.createOrderCommand;
            }
        }

        // Set only in this pass, and only when the time is non-zero, so a value such as 0 is never
        // formatted; for a non-zero time, millis2String formats those milliseconds.
        if ((dirtyFlags & 0x10000L) != 0) {

            // read TimeUtils.millis2String(orderParams.setOutTimeForShow)
            orderParamsSetOutTimeForShowString = TimeUtils.millis2String(orderParamsSetOutTimeForShow);
        }

        // When the time is unchanged, the string is nulled here, but timeText is then not written
        // because the setText below uses the same 0x908 mask.
        if ((dirtyFlags & 0x908L) != 0) {

            if (orderParamsSetOutTimeForShowEqualsOrderParamsSetOutTimeForShow0) {
                orderParamsSetOutTimeForShowString = null;
            }
        }
        else {
            orderParamsSetOutTimeForShowString = null;
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // The confirm button and the amount row share one visibility, so both hide together
            // while orderAmount is null.
            this.confirmButton.setVisibility(orderAmountOrderAmountNullGONEViewGONE);
            this.orderAmountLayout.setVisibility(orderAmountOrderAmountNullGONEViewGONE);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            // Binds click commands: createOrderCommand to confirmButton, setOutTimeCommand to
            // timeLayout, relocateCommand to backImage, amountDetailCommand to reservationLayout,
            // startCommand to nowLayout and endCommand to destinationLayout.
            ViewBindingAdapter.clickCommand(this.confirmButton, viewModelConfirmCommand);
            ViewBindingAdapter.clickCommand(this.timeLayout, viewModelSetOutTimeCommand);
            ViewBindingAdapter.clickCommand(this.backImage, viewModelSelectSmallTypeCommand);
            ViewBindingAdapter.clickCommand(this.reservationLayout, viewModelAmountDetailCommand);
            ViewBindingAdapter.clickCommand(this.nowLayout, viewModelStartCommand);
            ViewBindingAdapter.clickCommand(this.destinationLayout, viewModelEndCommand);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            // carImage shows the drawable from error.getImg(), or null when error is null.
            ImageViewBindingAdapter.setImageDrawable(this.carImage, errorViewImg);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            // Shows reservationName; a null orderParams writes null.
            TextViewBindingAdapter.setText(this.reservationNameText, orderParamsReservationName);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Shows destinationName; a null orderParams writes null.
            TextViewBindingAdapter.setText(this.destinationNameText, orderParamsDestinationName);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // Shows error.getMsg(); a null error writes null.
            TextViewBindingAdapter.setText(this.errorMessageText, errorErrorMsg);
        }
        if ((dirtyFlags & 0x884L) != 0) {

            TextViewBindingAdapter.setText(this.loadMessageText, loadLoadMsg);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            // With a time of 0, the row is hidden and its text set to null; otherwise the
            // formatted time is shown.
            this.timeLayout.setVisibility(setOutTimeForShowGoneOrderParamsSetOutTimeForShow0);
            TextViewBindingAdapter.setText(this.timeText, orderParamsSetOutTimeForShowString);
        }
    }

    /**
     * Uses the process-wide default DataBindingComponent.
     */
    public static FragMainZhuancheBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragMainZhuancheBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it, attaching to root
        // only when attachToRoot is true.
        return (FragMainZhuancheBinding) DataBindingUtil.inflate(inflater, R.layout.frag_main_zhuanche, root, attachToRoot, bindingComponent);
    }

    public static FragMainZhuancheBinding inflate(LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragMainZhuancheBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.frag_main_zhuanche, null, false), bindingComponent);
    }

    public static FragMainZhuancheBinding bind(View view) {
        // Uses the process-wide default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragMainZhuancheBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other view, including one
        // from a different layout, throws before the constructor runs.
        if (!"layout/frag_main_zhuanche_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMainZhuancheBinding(bindingComponent, view);
    }
}

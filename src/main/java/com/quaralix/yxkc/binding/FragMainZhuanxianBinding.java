/*
 * Binds the order-form fragment layout to five variables: an error bean, an order-amount bean, a
 * load bean, the order parameters and a view model. It then writes their values and commands onto
 * the views. Setters and field-change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, recomputes only the expressions whose
 * masks overlap them, and writes the results to views. The four beans are observed through
 * registration slots 0–3, so property changes inside them also set bits; the view model is picked
 * up again only when setViewModel is called. Bit 0x1000, set by invalidateAll, is part of every
 * mask that writes a view, so it forces a full pass.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.util.SparseIntArray;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.bean.OrderAmountBean;
import com.quaralix.yxkc.main.bean.OrderParams;
import com.quaralix.yxkc.main.frag.zhuanxian.ZhuanXianViewModel;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class FragMainZhuanxianBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views that have an id but no binding expression to slots 17–32 of the
        // bindings array; slots 0–16 hold the views that carry binding expressions and are found
        // by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_time, 17);
        sViewsWithIds.put(R.id.rb_now, 18);
        sViewsWithIds.put(R.id.rb_reservation, 19);
        sViewsWithIds.put(R.id.ll_time_addr, 20);
        sViewsWithIds.put(R.id.ll_address, 21);
        sViewsWithIds.put(R.id.rl_load, 22);
        sViewsWithIds.put(R.id.ll_error, 23);
        sViewsWithIds.put(R.id.ll_loading, 24);
        sViewsWithIds.put(R.id.img_loading, 25);
        sViewsWithIds.put(R.id.ll_mandatory_phone, 26);
        sViewsWithIds.put(R.id.iv_phone, 27);
        sViewsWithIds.put(R.id.edt_mandatory_phone, 28);
        sViewsWithIds.put(R.id.rg_pd, 29);
        sViewsWithIds.put(R.id.rb_pd_yes, 30);
        sViewsWithIds.put(R.id.rb_pd_no, 31);
        sViewsWithIds.put(R.id.tv_amount, 32);
    }
    // views
    public final android.widget.EditText mandatoryPhoneEdit;
    /**
     * Slot 8; executeBindings sets its drawable from error.img.
     */
    public final android.widget.ImageView ivImage;
    public final android.widget.ImageView loadingImage;
    public final android.widget.ImageView phoneIcon;
    public final android.widget.LinearLayout addressLayout;
    public final android.widget.LinearLayout errorLayout;
    public final android.widget.LinearLayout loadingLayout;
    public final android.widget.RelativeLayout mandatoryPhoneLayout;
    public final android.widget.LinearLayout timeAddressLayout;
    public final android.support.v7.widget.AppCompatRadioButton nowRadioButton;
    public final android.support.v7.widget.AppCompatRadioButton pdNoRadioButton;
    public final android.support.v7.widget.AppCompatRadioButton pdYesRadioButton;
    public final android.support.v7.widget.AppCompatRadioButton reservationRadioButton;
    public final android.widget.RadioGroup pdRadioGroup;
    public final android.widget.RadioGroup timeRadioGroup;
    public final android.widget.RelativeLayout loadRelativeLayout;
    /**
     * Slot 32 comes from sViewsWithIds, and no binding expression writes this view.
     */
    public final android.widget.TextView amountText;
    // variables
    private ErrorBean error;
    private OrderAmountBean orderAmount;
    private LoadBean load;
    private OrderParams orderParams;
    /**
     * The only variable with no registration slot, so changes inside the view model never set a
     * dirty bit by themselves.
     */
    private ZhuanXianViewModel viewModel;

    /**
     * The 4 passed to the superclass is the number of observable slots (0–3) that the setters
     * register beans in.
     */
    public FragMainZhuanxianBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // The array has 33 slots: 0–16 for tagged bound views and 17–32 for id-only views; each
        // cast below depends on the layout putting that view type at that slot, and a mismatch
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[16];
        // Clears the tag the layout used to mark this view for binding.
        this.submitButton.setTag(null);
        this.mandatoryPhoneEdit = (android.widget.EditText) bindings[28];
        this.ivImage = (android.widget.ImageView) bindings[8];
        this.ivImage.setTag(null);
        this.loadingImage = (android.widget.ImageView) bindings[25];
        this.phoneIcon = (android.widget.ImageView) bindings[27];
        this.closeIcon = (android.widget.ImageView) bindings[14];
        this.closeIcon.setTag(null);
        this.addressLayout = (android.widget.LinearLayout) bindings[21];
        this.submitLayout = (android.widget.LinearLayout) bindings[11];
        this.submitLayout.setTag(null);
        this.errorLayout = (android.widget.LinearLayout) bindings[23];
        this.loadingLayout = (android.widget.LinearLayout) bindings[24];
        this.mandatoryPhoneLayout = (android.widget.RelativeLayout) bindings[26];
        this.nowLayout = (android.widget.LinearLayout) bindings[12];
        this.nowLayout.setTag(null);
        this.timeLayout = (android.widget.LinearLayout) bindings[2];
        this.timeLayout.setTag(null);
        this.timeAddressLayout = (android.widget.LinearLayout) bindings[20];
        // Slot 0 is the root view passed in.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.peopleText = (android.widget.TextView) bindings[13];
        this.peopleText.setTag(null);
        this.reservationLayout = (android.widget.RelativeLayout) bindings[15];
        this.reservationLayout.setTag(null);
        this.destinationLayout = (android.widget.LinearLayout) bindings[4];
        this.destinationLayout.setTag(null);
        this.reservationText = (android.widget.TextView) bindings[5];
        this.reservationText.setTag(null);
        this.reservationTimeLayout = (android.widget.LinearLayout) bindings[6];
        this.reservationTimeLayout.setTag(null);
        this.destinationText = (android.widget.TextView) bindings[7];
        this.destinationText.setTag(null);
        this.nowRadioButton = (android.support.v7.widget.AppCompatRadioButton) bindings[18];
        this.pdNoRadioButton = (android.support.v7.widget.AppCompatRadioButton) bindings[31];
        this.pdYesRadioButton = (android.support.v7.widget.AppCompatRadioButton) bindings[30];
        this.reservationRadioButton = (android.support.v7.widget.AppCompatRadioButton) bindings[19];
        this.pdRadioGroup = (android.widget.RadioGroup) bindings[29];
        this.timeRadioGroup = (android.widget.RadioGroup) bindings[17];
        this.loadRelativeLayout = (android.widget.RelativeLayout) bindings[22];
        this.amountText = (android.widget.TextView) bindings[32];
        this.errorText = (android.widget.TextView) bindings[9];
        this.errorText.setTag(null);
        this.loadText = (android.widget.TextView) bindings[10];
        this.loadText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        // Stores this binding on the root view so later lookups of the view's binding find this
        // object.
        setRootTag(root);
        // Schedules the first binding pass, which fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x1000 alone; because every view-writing mask
                // contains 0x1000, that single bit still refreshes all views.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each numeric id selects the setter called in its branch; an id not listed returns false
        // so the caller learns this layout has no such variable.
        if (48 == variableId) {
            // The cast throws ClassCastException if the object is not an ErrorBean.
            setError((ErrorBean) variable);
        }
        else if (70 == variableId) {
            setOrderAmount((OrderAmountBean) variable);
        }
        else if (59 == variableId) {
            setLoad((LoadBean) variable);
        }
        else if (77 == variableId) {
            setOrderParams((OrderParams) variable);
        }
        else if (139 == variableId) {
            setViewModel((ZhuanXianViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setError(ErrorBean Error) {
        // Moves the slot 0 listener from the previous bean to this one, so the bean's later
        // property changes reach onChangeError.
        updateRegistration(0, Error);
        this.error = Error;
        synchronized(this) {
            // 0x1 is in the masks 0x1061, 0x1041 and 0x1021, so the next pass re-reads both
            // error.msg and error.img.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }
    public ErrorBean getError() {
        return this.error;
    }
    public void setOrderAmount(OrderAmountBean OrderAmount) {
        updateRegistration(1, OrderAmount);
        this.orderAmount = OrderAmount;
        synchronized(this) {
            // 0x2 is in mask 0x1002, which drives the visibility of submitButton and submitLayout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderAmount);
        super.requestRebind();
    }
    public OrderAmountBean getOrderAmount() {
        return this.orderAmount;
    }
    public void setLoad(LoadBean Load) {
        updateRegistration(2, Load);
        this.load = Load;
        synchronized(this) {
            // 0x4 is in mask 0x1084, which rewrites loadText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.load);
        super.requestRebind();
    }
    public LoadBean getLoad() {
        return this.load;
    }
    public void setOrderParams(OrderParams OrderParams) {
        updateRegistration(3, OrderParams);
        this.orderParams = OrderParams;
        synchronized(this) {
            // 0x8 is part of every orderParams mask (0x1108, 0x1208, 0x1408, 0x1808), so the time,
            // reservation, destination and people views are all refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.orderParams);
        super.requestRebind();
    }
    public OrderParams getOrderParams() {
        return this.orderParams;
    }
    public void setViewModel(ZhuanXianViewModel ViewModel) {
        // No updateRegistration here, so replacing a command inside the view model is only shown
        // after another setViewModel or invalidateAll.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 matches mask 0x1010, which rebinds the eight click commands.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public ZhuanXianViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result means the change is
        // relevant and a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeError((ErrorBean) object, fieldId);
            case 1 :
                return onChangeOrderAmount((OrderAmountBean) object, fieldId);
            case 2 :
                return onChangeLoad((LoadBean) object, fieldId);
            case 3 :
                return onChangeOrderParams((OrderParams) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(ErrorBean Error, int fieldId) {
        // error.img
        if (fieldId == BR.img) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // error.msg
        else if (fieldId == BR.msg) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderAmount(OrderAmountBean OrderAmount, int fieldId) {
        // Only a whole-object change counts, since the views depend only on whether orderAmount is
        // null; any other property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoad(LoadBean Load, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // load.msg
        else if (fieldId == BR.msg) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderParams(OrderParams OrderParams, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // orderParams.reservationName
        else if (fieldId == BR.reservationName) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // orderParams.setOutTimeForShow
        else if (fieldId == BR.setOutTimeForShow) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // orderParams.destinationName
        else if (fieldId == BR.destinationName) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // orderParams.people
        else if (fieldId == BR.people) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and zeroes them under the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loadMsg = null;
        java.lang.String errorMsg = null;
        // Each variable is copied to a local once, so the whole pass uses one consistent set of
        // values even if a setter runs meanwhile.
        ErrorBean error = this.error;
        int orderParamsSetOutTimeForShowViewGONEViewVISIBLE = 0;
        OrderAmountBean orderAmount = this.orderAmount;
        long orderParamsSetOutTimeForShow = 0;
        boolean orderParamsSetOutTimeForShowEqualsZero = false;
        java.lang.String orderParamsDestinationName = null;
        java.lang.String orderParamsReservationName = null;
        LoadBean load = this.load;
        OrderParams orderParams = this.orderParams;
        java.lang.String orderParamsPeopleToString = null;
        ZhuanXianViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable errorImg = null;
        int orderAmountViewGONEViewVISIBLE = 0;
        java.lang.String orderParamsSetOutTimeForShowToString = null;
        ReplyCommand viewModelZxEndCommand = null;
        ReplyCommand viewModelPhoneCommand = null;
        ReplyCommand viewModelContactCustomerPhoneCommand = null;
        ReplyCommand viewModelAddressCommand = null;
        ReplyCommand viewModelCreateOrderCommand = null;
        ReplyCommand viewModelAmountDetailCommand = null;
        ReplyCommand viewModelStartCommand = null;
        ReplyCommand viewModelPeopleCommand = null;

        // 0x1061 combines the error variable bit, its img and msg bits and the full-pass bit; if
        // none is set, both error reads are skipped.
        if ((dirtyFlags & 0x1061L) != 0) {
                if ((dirtyFlags & 0x1041L) != 0) {

                    // A null error leaves errorMsg and errorImg null, which clears the text and
                    // image below.
                    if (error != null) {
                        // read error.msg
                        errorMsg = error.getMsg();
                    }
                }
                if ((dirtyFlags & 0x1021L) != 0) {

                    if (error != null) {
                        // read error.img
                        errorImg = error.getImg();
                    }
                }
        }
        // Visibility depends only on null-ness: a null orderAmount gives View.GONE, any other
        // value gives View.VISIBLE.
        if ((dirtyFlags & 0x1002L) != 0) {

                // read orderAmount == null
                boolean orderAmountJavaLangObjectNull = (orderAmount) == (null);
                if ((dirtyFlags & 0x1002L) != 0) {
                    if (orderAmountJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read orderAmount == null ? View.GONE : View.VISIBLE
                orderAmountViewGONEViewVISIBLE = ((orderAmountJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null load leaves loadMsg null, so loadText is cleared.
        if ((dirtyFlags & 0x1084L) != 0) {

            if (load != null) {
                // read load.msg
                loadMsg = load.getMsg();
            }
        }
        // 0x1f08 combines the orderParams variable bit, its four property bits 0x100–0x800 and the
        // full-pass bit.
        if ((dirtyFlags & 0x1f08L) != 0) {


                if ((dirtyFlags & 0x1108L) != 0) {

                        // With orderParams null the time stays 0, which is handled like an unset
                        // time, so the time layout is hidden.
                        if (orderParams != null) {
                            // read orderParams.setOutTimeForShow
                            orderParamsSetOutTimeForShow = orderParams.getSetOutTimeForShow();
                        }


                        // read (orderParams.setOutTimeForShow) == (0)
                        orderParamsSetOutTimeForShowEqualsZero = (orderParamsSetOutTimeForShow) == (0);
                    // For a nonzero time the local bit 0x20000 is set, and that bit tells the step
                    // below to format the time string during this pass.
                    if((dirtyFlags & 0x1108L) != 0) {
                        if(orderParamsSetOutTimeForShowEqualsZero) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read ((orderParams.setOutTimeForShow) == (0)) ? View.GONE : View.VISIBLE
                        orderParamsSetOutTimeForShowViewGONEViewVISIBLE = ((orderParamsSetOutTimeForShowEqualsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // A null orderParams leaves destinationName null, clearing destinationText.
                if ((dirtyFlags & 0x1408L) != 0) {

                        if (orderParams != null) {
                            // read orderParams.destinationName
                            orderParamsDestinationName = orderParams.getDestinationName();
                        }
                }
                // A null orderParams leaves reservationName null, clearing reservationText.
                if ((dirtyFlags & 0x1208L) != 0) {

                        if (orderParams != null) {
                            // read orderParams.reservationName
                            orderParamsReservationName = orderParams.getReservationName();
                        }
                }
                // With orderParams null this still yields "0", so peopleText never shows an empty
                // value; for example, 3 people becomes "3".
                if ((dirtyFlags & 0x1808L) != 0) {

                        // read String.valueOf(orderParams.people)
                        orderParamsPeopleToString = String.valueOf(orderParams != null ? orderParams.getPeople() : 0);
                }
        }
        // Each command is read straight from a public field of the view model; a null view model
        // passes null commands to every click binding.
        if ((dirtyFlags & 0x1010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.zxEndCommand
                    viewModelZxEndCommand = viewModel.zxEndCommand;
                    // read viewModel.setOutTimeCommand
                    viewModelPhoneCommand = viewModel.setOutTimeCommand;
                    // read viewModel.contactCommand
                    viewModelContactCustomerPhoneCommand = viewModel.contactCommand;
                    // read viewModel.reLocCommand
                    viewModelAddressCommand = viewModel.reLocCommand;
                    // read viewModel.createOrderCommand
                    viewModelCreateOrderCommand = viewModel.createOrderCommand;
                    // read viewModel.amountDetailCommand
                    viewModelAmountDetailCommand = viewModel.amountDetailCommand;
                    // read viewModel.startCommand
                    viewModelStartCommand = viewModel.startCommand;
                    // read viewModel.peopleCommand
                    viewModelPeopleCommand = viewModel.peopleCommand;
                }
        }

        // Runs only when this pass found a nonzero set-out time; TimeUtils.millis2String turns the
        // millisecond value into a date-time string.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read TimeUtils.millis2String(orderParams.setOutTimeForShow)
                orderParamsSetOutTimeForShowToString = TimeUtils.millis2String(orderParamsSetOutTimeForShow);
        }
        // no time text while the set-out time is 0
        if ((dirtyFlags & 0x1108L) != 0) {
                // A zero time leaves the text null even though formatting was skipped, matching
                // the hidden timeLayout.
                if (orderParamsSetOutTimeForShowEqualsZero) {
                        orderParamsSetOutTimeForShowToString = null;
                }
        }
        else {
                // When the time bits are not dirty the string is unused, since timeText is written
                // only under the same 0x1108 mask.
                orderParamsSetOutTimeForShowToString = null;
        }

        if ((dirtyFlags & 0x1002L) != 0) {

            // Both views share one value: a null orderAmount hides the button and its layout
            // together.
            this.submitButton.setVisibility(orderAmountViewGONEViewVISIBLE);
            this.submitLayout.setVisibility(orderAmountViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            // The local names differ from the fields they hold: submitButton gets
            // createOrderCommand, closeIcon contactCommand, nowLayout peopleCommand, timeLayout
            // setOutTimeCommand, backIcon reLocCommand, reservationLayout amountDetailCommand,
            // destinationLayout startCommand and reservationTimeLayout zxEndCommand.
            ViewBindingAdapter.clickCommand(this.submitButton, viewModelCreateOrderCommand);
            ViewBindingAdapter.clickCommand(this.closeIcon, viewModelContactCustomerPhoneCommand);
            ViewBindingAdapter.clickCommand(this.nowLayout, viewModelPeopleCommand);
            ViewBindingAdapter.clickCommand(this.timeLayout, viewModelPhoneCommand);
            ViewBindingAdapter.clickCommand(this.backIcon, viewModelAddressCommand);
            ViewBindingAdapter.clickCommand(this.reservationLayout, viewModelAmountDetailCommand);
            ViewBindingAdapter.clickCommand(this.destinationLayout, viewModelStartCommand);
            ViewBindingAdapter.clickCommand(this.reservationTimeLayout, viewModelZxEndCommand);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            // Gets a null drawable when error or error.img is null.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivImage, errorImg);
        }
        if ((dirtyFlags & 0x1108L) != 0) {

            // Visibility and text change together: time 0 gives GONE and null text, while a
            // nonzero time gives VISIBLE and the formatted string.
            this.timeLayout.setVisibility(orderParamsSetOutTimeForShowViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, orderParamsSetOutTimeForShowToString);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // Shows the count computed above, "0" when orderParams is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.peopleText, orderParamsPeopleToString);
        }
        if ((dirtyFlags & 0x1208L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.reservationText, orderParamsReservationName);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.destinationText, orderParamsDestinationName);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            // A null error or message clears errorText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorMsg);
        }
        if ((dirtyFlags & 0x1084L) != 0) {

            // A null load or message clears loadText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loadText, loadMsg);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // component
    public final android.widget.Button submitButton;
    public final android.widget.LinearLayout submitLayout;
    public final android.widget.LinearLayout nowLayout;
    public final android.widget.LinearLayout timeLayout;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView backIcon;
    public final android.widget.ImageView closeIcon;
    private final android.widget.TextView peopleText;
    private final android.widget.RelativeLayout reservationLayout;
    private final android.widget.LinearLayout destinationLayout;
    private final android.widget.TextView reservationText;
    private final android.widget.LinearLayout reservationTimeLayout;
    private final android.widget.TextView destinationText;
    public final android.widget.TextView errorText;
    public final android.widget.TextView loadText;
    public final android.widget.TextView timeText;

    public static FragMainZhuanxianBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component for the three-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragMainZhuanxianBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it, cast to this
        // type.
        return (FragMainZhuanxianBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.frag_main_zhuanxian, root, attachToRoot, bindingComponent);
    }
    public static FragMainZhuanxianBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragMainZhuanxianBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the new root view.
        return bind(inflater.inflate(R.layout.frag_main_zhuanxian, null, false), bindingComponent);
    }
    public static FragMainZhuanxianBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragMainZhuanxianBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other view, or a view with no
        // tag, throws RuntimeException.
        if (!"layout/frag_main_zhuanxian_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMainZhuanxianBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): orderAmount
        flag 2 (0x4L): load
        flag 3 (0x8L): orderParams
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): error.img
        flag 6 (0x40L): error.msg
        flag 7 (0x80L): load.msg
        flag 8 (0x100L): orderParams.setOutTimeForShow
        flag 9 (0x200L): orderParams.reservationName
        flag 10 (0x400L): orderParams.destinationName
        flag 11 (0x800L): orderParams.people
        flag 12 (0x1000L): null
        flag 13 (0x2000L): ((orderParams.setOutTimeForShow) == (0)) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): ((orderParams.setOutTimeForShow) == (0)) ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): orderAmount == null ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): orderAmount == null ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): ((orderParams.setOutTimeForShow) == (0)) ? null : TimeUtils.millis2String(orderParams.setOutTimeForShow)
        flag 18 (0x40000L): ((orderParams.setOutTimeForShow) == (0)) ? null : TimeUtils.millis2String(orderParams.setOutTimeForShow)
    flag mapping end*/
}

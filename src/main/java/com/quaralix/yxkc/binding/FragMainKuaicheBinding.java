/*
 * Binds the quick-order screen layout to its data: an error bean, a load bean, an order amount,
 * the order parameters and a view model that supplies click commands. The setters and the
 * observable change callbacks only set bits in a shared dirty mask under a lock and ask for a
 * rebind. Later, executeBindings takes and clears that mask and pushes into the views only the
 * values whose bits are set. Visibility, texts, the error image and click handlers are all written
 * there, and nowhere else. The static inflate and bind methods are the entry points that build an
 * instance from the layout.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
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
import com.quaralix.yxkc.main.frag.kuaiche.KuaiCheViewModel;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class FragMainKuaicheBinding
        extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 16 to 28 of the bindings array; these views have ids but no
     * binding expressions, so they are found by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnCreateOrder;
    public final ImageView ivIcon;
    public final ImageView imgLoading;
    public final LinearLayout layoutAddress;
    public final LinearLayout llCreateOrder;
    public final LinearLayout layoutError;
    public final LinearLayout layoutLoading;
    public final LinearLayout llSetOutTime;
    public final LinearLayout dividerTimeAddress;
    /**
     * Last value passed to each setter; executeBindings copies these into locals before reading
     * them.
     */
    private ErrorBean error;
    private OrderAmountBean orderAmount;
    private LoadBean load;
    private OrderParams orderParams;
    private KuaiCheViewModel viewModel;
    /**
     * Dirty bitmask: 1 error, 2 orderAmount, 4 load, 8 orderParams, 16 viewModel, 32 error img, 64
     * error msg, 128 load msg, 256 set-out time, 512 reservation name, 1024 destination name, 2048
     * people, 4096 full refresh. Higher bits are only added to a local copy inside
     * executeBindings. The constructor's invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rlRoot;
    private final ImageView ivReLoc;
    private final LinearLayout llPeople;
    private final RelativeLayout rlAmountDetail;
    private final LinearLayout llStart;
    private final TextView tvReservation;
    private final LinearLayout llEnd;
    private final TextView tvDestination;
    public final AppCompatRadioButton rbNow;
    public final AppCompatRadioButton rbPdNo;
    public final AppCompatRadioButton rbPdYes;
    public final AppCompatRadioButton rbReservation;
    public final RadioGroup rgPd;
    public final RadioGroup rgTime;
    public final RelativeLayout layoutAmountContainer;
    public final TextView tvAmount;
    public final TextView tvError;
    public final TextView tvLoad;
    public final TextView tvPeople;
    public final TextView tvSetOutTime;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_time, 16);
        sViewsWithIds.put(R.id.rb_now, 17);
        sViewsWithIds.put(R.id.rb_reservation, 18);
        sViewsWithIds.put(R.id.ll_time_addr, 19);
        sViewsWithIds.put(R.id.ll_address, 20);
        sViewsWithIds.put(R.id.rl_load, 21);
        sViewsWithIds.put(R.id.ll_error, 22);
        sViewsWithIds.put(R.id.ll_loading, 23);
        sViewsWithIds.put(R.id.img_loading, 24);
        sViewsWithIds.put(R.id.rg_pd, 25);
        sViewsWithIds.put(R.id.rb_pd_yes, 26);
        sViewsWithIds.put(R.id.rb_pd_no, 27);
        sViewsWithIds.put(R.id.tv_amount, 28);
    }

    /**
     * Wraps an already inflated root view; callers normally arrive through bind, which checks the
     * layout tag first.
     */
    public FragMainKuaicheBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable local fields, ids 0 to 3, registered through
        // updateRegistration.
        super(bindingComponent, root, 4);
        // Collects 29 views: slots 0 to 15 come from binding tags in the layout, and slots 16 to
        // 28 come from the id table above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btnCreateOrder = (Button) bindings[15];
        // Clears the binding tag that was used to find this view; the same step follows for every
        // tagged view, but not for the views found by id.
        this.btnCreateOrder.setTag(null);
        this.ivIcon = (ImageView) bindings[8];
        this.ivIcon.setTag(null);
        this.imgLoading = (ImageView) bindings[24];
        this.layoutAddress = (LinearLayout) bindings[20];
        this.llCreateOrder = (LinearLayout) bindings[11];
        this.llCreateOrder.setTag(null);
        this.layoutError = (LinearLayout) bindings[22];
        this.layoutLoading = (LinearLayout) bindings[23];
        this.llSetOutTime = (LinearLayout) bindings[2];
        this.llSetOutTime.setTag(null);
        this.dividerTimeAddress = (LinearLayout) bindings[19];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.ivReLoc = (ImageView) bindings[1];
        this.ivReLoc.setTag(null);
        this.llPeople = (LinearLayout) bindings[12];
        this.llPeople.setTag(null);
        this.rlAmountDetail = (RelativeLayout) bindings[14];
        this.rlAmountDetail.setTag(null);
        this.llStart = (LinearLayout) bindings[4];
        this.llStart.setTag(null);
        this.tvReservation = (TextView) bindings[5];
        this.tvReservation.setTag(null);
        this.llEnd = (LinearLayout) bindings[6];
        this.llEnd.setTag(null);
        this.tvDestination = (TextView) bindings[7];
        this.tvDestination.setTag(null);
        this.rbNow = (AppCompatRadioButton) bindings[17];
        this.rbPdNo = (AppCompatRadioButton) bindings[27];
        this.rbPdYes = (AppCompatRadioButton) bindings[26];
        this.rbReservation = (AppCompatRadioButton) bindings[18];
        this.rgPd = (RadioGroup) bindings[25];
        this.rgTime = (RadioGroup) bindings[16];
        this.layoutAmountContainer = (RelativeLayout) bindings[21];
        this.tvAmount = (TextView) bindings[28];
        this.tvError = (TextView) bindings[9];
        this.tvError.setTag(null);
        this.tvLoad = (TextView) bindings[10];
        this.tvLoad.setTag(null);
        this.tvPeople = (TextView) bindings[13];
        this.tvPeople.setTag(null);
        this.tvSetOutTime = (TextView) bindings[3];
        this.tvSetOutTime.setTag(null);
        // Marks the root so that later lookups of this layout's binding can find this instance.
        this.setRootTag(root);
        // Schedules the first full pass, so every view is populated even before any setter is
        // called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with only the full-refresh bit 4096, which appears in every mask
            // tested by executeBindings, so the next pass updates all views.
            this.mDirtyFlags = 4096;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a single property bit such as 64, counts as pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for variable ids this layout does not declare; a value of the wrong type
        // for a known id fails on its cast.
        boolean variableSet = true;
        switch (variableId) {
            default: {
                variableSet = false;
                break;
            }
            case BR.error: {
                this.setError((ErrorBean) variable);
                break;
            }
            case BR.orderAmount: {
                this.setOrderAmount((OrderAmountBean) variable);
                break;
            }
            case BR.load: {
                this.setLoad((LoadBean) variable);
                break;
            }
            case BR.orderParams: {
                this.setOrderParams((OrderParams) variable);
                break;
            }
            case BR.viewModel: {
                this.setViewModel((KuaiCheViewModel) variable);
            }
        }
        return variableSet;
    }

    public void setError(ErrorBean Error) {
        // Registers the bean under local field 0 so that its property changes reach onFieldChange;
        // the same happens with ids 1 to 3 for the next three setters.
        this.updateRegistration(0, Error);
        this.error = Error;
        synchronized (this) {
            // Bit 1 makes the next pass reread both the error message and the error image.
            this.mDirtyFlags = 1 | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(BR.error);
        super.requestRebind();
    }

    public ErrorBean getError() {
        return this.error;
    }

    public void setOrderAmount(OrderAmountBean OrderAmount) {
        this.updateRegistration(1, OrderAmount);
        this.orderAmount = OrderAmount;
        synchronized (this) {
            this.mDirtyFlags = 2 | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(BR.orderAmount);
        super.requestRebind();
    }

    public OrderAmountBean getOrderAmount() {
        return this.orderAmount;
    }

    public void setLoad(LoadBean Load) {
        this.updateRegistration(2, Load);
        this.load = Load;
        synchronized (this) {
            this.mDirtyFlags = 4 | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(BR.load);
        super.requestRebind();
    }

    public LoadBean getLoad() {
        return this.load;
    }

    /**
     * Registered as local field 3, which onFieldChange routes to onOrderParamsChanged.
     */
    public void setOrderParams(OrderParams OrderParams) {
        this.updateRegistration(3, OrderParams);
        this.orderParams = OrderParams;
        synchronized (this) {
            this.mDirtyFlags = 8 | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(BR.orderParams);
        super.requestRebind();
    }

    public OrderParams getOrderParams() {
        return this.orderParams;
    }

    public void setViewModel(KuaiCheViewModel ViewModel) {
        // Not registered for observation, so the click commands are re-read only when this setter
        // is called again.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 16 gates only the block that copies the seven commands and attaches them to
            // their views.
            this.mDirtyFlags = 16 | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public KuaiCheViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            default: {
                return changed;
            }
            case 0: {
                return this.onErrorChanged((ErrorBean) object, fieldId);
            }
            case 1: {
                return this.onOrderAmountChanged((OrderAmountBean) object, fieldId);
            }
            case 2: {
                return this.onLoadChanged((LoadBean) object, fieldId);
            }
            // Case 3 falls out of the switch to the return below, because every other case returns
            // inside it.
            case 3:
        }
        return this.onOrderParamsChanged((OrderParams) object, fieldId);
    }

    private boolean onErrorChanged(ErrorBean Error, int fieldId) {
        // Returns true only for the whole-object id and the img or msg ids; any other property id
        // leaves the mask unchanged.
        boolean refreshRequired = true;
        switch (fieldId) {
            default: {
                refreshRequired = false;
                break;
            }
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags = 1 | this.mDirtyFlags;
                    break;
                }
            }
            case BR.img: {
                synchronized (this) {
                    // A change to img alone sets only bit 32, so the next pass redraws the icon
                    // but leaves the error text alone.
                    this.mDirtyFlags = 32 | this.mDirtyFlags;
                    break;
                }
            }
            case BR.msg: {
                synchronized (this) {
                    this.mDirtyFlags = 64 | this.mDirtyFlags;
                }
            }
        }
        return refreshRequired;
    }

    /**
     * Only a whole-object change counts; a single property change on this bean returns false and
     * triggers no rebind.
     */
    private boolean onOrderAmountChanged(OrderAmountBean OrderAmount, int fieldId) {
        boolean refreshRequired = true;
        switch (fieldId) {
            default: {
                return false;
            }
            case BR._all:
        }
        synchronized (this) {
            this.mDirtyFlags = 2 | this.mDirtyFlags;
            return refreshRequired;
        }
    }

    private boolean onLoadChanged(LoadBean Load, int fieldId) {
        boolean refreshRequired = true;
        switch (fieldId) {
            default: {
                refreshRequired = false;
                break;
            }
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags = 4 | this.mDirtyFlags;
                    break;
                }
            }
            case BR.msg: {
                synchronized (this) {
                    // Sets bit 128, which is tested only by the mask that writes the load message
                    // into tvLoad.
                    this.mDirtyFlags = 128 | this.mDirtyFlags;
                }
            }
        }
        return refreshRequired;
    }

    /**
     * Each order parameter property maps to its own bit, so changing one of them updates only the
     * matching view. For example, people sets 2048, which is inside mask 0x1808 and therefore
     * refreshes only tvPeople.
     */
    private boolean onOrderParamsChanged(OrderParams OrderParams, int fieldId) {
        boolean refreshRequired = true;
        switch (fieldId) {
            default: {
                refreshRequired = false;
                break;
            }
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags = 8 | this.mDirtyFlags;
                    break;
                }
            }
            case BR.people: {
                synchronized (this) {
                    this.mDirtyFlags = 2048 | this.mDirtyFlags;
                    break;
                }
            }
            case BR.reservationName: {
                synchronized (this) {
                    this.mDirtyFlags = 512 | this.mDirtyFlags;
                    break;
                }
            }
            case BR.setOutTimeForShow: {
                synchronized (this) {
                    this.mDirtyFlags = 256 | this.mDirtyFlags;
                    break;
                }
            }
            case BR.destinationName: {
                synchronized (this) {
                    this.mDirtyFlags = 1024 | this.mDirtyFlags;
                }
            }
        }
        return refreshRequired;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String centerErrorMsg = null;
        String bottomErrorMsg = null;
        ErrorBean error = this.error;
        int setOutTimeVisible = 0;
        OrderAmountBean orderAmount = this.orderAmount;
        long setOutTime = 0;
        boolean noSetOutTime = false;
        String destinationName = null;
        String reservationName = null;
        LoadBean load = this.load;
        OrderParams orderParams = this.orderParams;
        String peopleCountStr = null;
        KuaiCheViewModel viewModel = this.viewModel;
        Drawable errorImg;

        // 0x1061 covers full refresh, error, and the error img and msg bits; when none are set,
        // both error values stay null and their views are skipped.
        if ((0x1061L & dirtyFlags) != 0) {
            if ((0x1041L & dirtyFlags) != 0 && error != null) {
                bottomErrorMsg = error.getMsg();
            }
            if ((0x1021L & dirtyFlags) != 0 && error != null) {
                errorImg = error.getImg();
            } else {
                errorImg = null;
            }
        } else {
            bottomErrorMsg = null;
            errorImg = null;
        }

        int visible;
        if ((0x1002L & dirtyFlags) != 0) {
            // A null amount hides the order button and its row: 8 is View.GONE and 0 is
            // View.VISIBLE.
            boolean noAmount = (orderAmount == null);
            if ((0x1002L & dirtyFlags) != 0) {
                if (noAmount) {
                    // These branch bits live only in the local copy and are not tested again in
                    // this method.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            visible = noAmount ? 8 : 0;
        } else {
            visible = 0;
        }

        // 0x1084 is full refresh, load, or the load msg bit; a null load leaves the text null.
        if ((0x1084L & dirtyFlags) != 0 && load != null) {
            centerErrorMsg = load.getMsg();
        }

        // 0x1f08 is the union of the four order parameter masks below, so this block is skipped
        // unless one of them needs work.
        if ((0x1f08L & dirtyFlags) != 0) {
            if ((0x1108L & dirtyFlags) != 0) {
                if (orderParams != null) {
                    // With a null orderParams the time stays 0 and is treated as not chosen.
                    setOutTime = orderParams.getSetOutTimeForShow();
                }
                // For example, time 0 sets noSetOutTime, adds bits 0x4000 and 0x40000, and gives
                // visibility 8, which hides the row. Any nonzero time adds 0x20000 instead, and
                // the line below formats it.
                noSetOutTime = (setOutTime == 0);
                if ((0x1108L & dirtyFlags) != 0) {
                    if (noSetOutTime) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
                    }
                }
                setOutTimeVisible = noSetOutTime ? 8 : 0;
            }
            if ((0x1408L & dirtyFlags) != 0 && orderParams != null) {
                destinationName = orderParams.getDestinationName();
            }
            if ((0x1208L & dirtyFlags) != 0 && orderParams != null) {
                reservationName = orderParams.getReservationName();
            }
            if ((0x1808L & dirtyFlags) != 0) {
                // A null orderParams shows "0" rather than an empty text.
                peopleCountStr = String.valueOf(orderParams != null ? orderParams.getPeople() : 0);
            }
        }

        ReplyCommand setOutTimeClick;
        ReplyCommand endClick;
        ReplyCommand reLocClick;
        ReplyCommand amountClick;
        ReplyCommand createOrderClick;
        ReplyCommand peopleClick;
        ReplyCommand startClick;
        // When viewModel is null, all seven commands become null and are still passed to the views
        // in the block below.
        if ((0x1010L & dirtyFlags) != 0 && viewModel != null) {
            setOutTimeClick = viewModel.setOutTimeCommand;
            endClick = viewModel.endCommand;
            reLocClick = viewModel.reLocCommand;
            amountClick = viewModel.amountDetailCommand;
            createOrderClick = viewModel.createOrderCommand;
            peopleClick = viewModel.peopleCommand;
            startClick = viewModel.startCommand;
        } else {
            startClick = null;
            peopleClick = null;
            createOrderClick = null;
            amountClick = null;
            reLocClick = null;
            endClick = null;
            setOutTimeClick = null;
        }

        // the set-out time text is only shown when a time has been chosen
        String setOutTimeStr = (0x20000L & dirtyFlags) != 0 ? TimeUtils.millis2String(setOutTime) : null;
        // Guards the text against a stale formatted time when the time is 0 or when the order
        // parameters were not part of this pass.
        if ((0x1108L & dirtyFlags) != 0) {
            if (noSetOutTime) {
                setOutTimeStr = null;
            }
        } else {
            setOutTimeStr = null;
        }

        // The button and its container share one visibility value, derived only from whether
        // orderAmount is null.
        if ((0x1002L & dirtyFlags) != 0) {
            this.btnCreateOrder.setVisibility(visible);
            this.llCreateOrder.setVisibility(visible);
        }
        if ((0x1010L & dirtyFlags) != 0) {
            // clickCommand links each view's click to the matching view model command; the block
            // runs whenever bit 16 or the full-refresh bit is set.
            ViewBindingAdapter.clickCommand(this.btnCreateOrder, createOrderClick);
            ViewBindingAdapter.clickCommand(this.llSetOutTime, setOutTimeClick);
            ViewBindingAdapter.clickCommand(this.ivReLoc, reLocClick);
            ViewBindingAdapter.clickCommand(this.llPeople, peopleClick);
            ViewBindingAdapter.clickCommand(this.rlAmountDetail, amountClick);
            ViewBindingAdapter.clickCommand(this.llStart, startClick);
            ViewBindingAdapter.clickCommand(this.llEnd, endClick);
        }
        if ((0x1021L & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, errorImg);
        }
        if ((0x1108L & dirtyFlags) != 0) {
            // Row visibility and time text are written together, so a hidden row also gets a null
            // text.
            this.llSetOutTime.setVisibility(setOutTimeVisible);
            TextViewBindingAdapter.setText(this.tvSetOutTime, setOutTimeStr);
        }
        if ((0x1208L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvReservation, reservationName);
        }
        if ((0x1408L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDestination, destinationName);
        }
        // tvError shows the message from the error bean, while tvLoad below shows the message from
        // the load bean.
        if ((0x1041L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvError, bottomErrorMsg);
        }
        if ((0x1084L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvLoad, centerErrorMsg);
        }
        if ((0x1808L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPeople, peopleCountStr);
        }
    }

    public static FragMainKuaicheBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return FragMainKuaicheBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragMainKuaicheBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates frag_main_kuaiche through DataBindingUtil, optionally attaching it to root; the
        // result is cast to this class.
        return (FragMainKuaicheBinding) DataBindingUtil.<FragMainKuaicheBinding>inflate(inflater, R.layout.frag_main_kuaiche, root, attachToRoot, bindingComponent);
    }

    public static FragMainKuaicheBinding inflate(LayoutInflater inflater) {
        return FragMainKuaicheBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragMainKuaicheBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and does not attach, then goes through bind, so the layout tag
        // check applies.
        return FragMainKuaicheBinding.bind(inflater.inflate(R.layout.frag_main_kuaiche, null, false), bindingComponent);
    }

    public static FragMainKuaicheBinding bind(View view) {
        return FragMainKuaicheBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragMainKuaicheBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // here before any field is mapped.
        if (!"layout/frag_main_kuaiche_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMainKuaicheBinding(bindingComponent, view);
    }
}

/*
 * Binds the airport order screen to three variables: an OrderAmountBean, an OrderMapParams and an
 * AirportOrderViewModel. The amount and params are observable and registered in slots 0 and 1, so
 * their change callbacks set dirty bits through onFieldChange. The view model is not registered
 * and counts only when it is replaced through setViewModel. executeBindings reads the dirty bits
 * once, derives the texts, click commands and fee-row visibility, and writes only the groups whose
 * bits are set. Bit 32 from invalidateAll is part of every mask, so the first pass writes
 * everything.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.assist.hangkong.AirportOrderViewModel;
import com.quaralix.yxkc.main.bean.OrderAmountBean;
import com.quaralix.yxkc.main.bean.OrderMapParams;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityHangkongBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 10 to 16. Slots 0 to 9 are found through binding tags, and the
     * constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.abl_tab, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.ly_root_header, 12);
        sViewsWithIds.put(R.id.tv_setOutTime, 13);
        sViewsWithIds.put(R.id.img_phone, 14);
        sViewsWithIds.put(R.id.edt_phone, 15);
        sViewsWithIds.put(R.id.tv_amount, 16);
    }
    public final AppBarLayout appBarLayout;
    public final Button btnQuery;
    public final EditText edtPhone;
    public final ImageView imgBack;
    public final ImageView imgPhone;
    public final LinearLayout lyRootHeader;
    private final LinearLayout lyOrderDetail;
    private final LinearLayout lyCancel;
    private final LinearLayout lyCall;
    private final TextView tvAddress;
    private final LinearLayout lyEdit;
    private final TextView tvDestination;
    private final View viewDivider;
    private final LinearLayout lyFee;
    public final TabLayout tabLayout;
    public final TextView tvAmount;
    public final TextView tvSetOutTime;
    /**
     * Bit meanings are 1 amount, 2 params, 4 viewModel, 8 params.reservationAddress, 16
     * params.destination and 32 full refresh. It starts as all ones, and the constructor's
     * invalidateAll replaces it with 32.
     */
    private long mDirtyFlags = -1L;
    private AirportOrderViewModel viewModel;
    private OrderMapParams params;
    private OrderAmountBean amount;
    
    public ActivityHangkongBinding(DataBindingComponent bindingComponent, View root)
    {
        // 2 is the number of observable slots, used by updateRegistration(0, amount) and
        // updateRegistration(1, params).
        super(bindingComponent, root, 2);
        // The array has 17 entries: 0 to 9 are the bound views and 10 to 16 are looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[10];
        this.btnQuery = (Button) bindings[1];
        this.btnQuery.setTag(null);
        this.edtPhone = (EditText) bindings[15];
        this.imgBack = (ImageView) bindings[7];
        this.imgBack.setTag(null);
        this.imgPhone = (ImageView) bindings[14];
        this.lyRootHeader = (LinearLayout) bindings[12];
        this.lyOrderDetail = (LinearLayout) bindings[0];
        this.lyOrderDetail.setTag(null);
        this.lyCancel = (LinearLayout) bindings[2];
        this.lyCancel.setTag(null);
        this.lyCall = (LinearLayout) bindings[3];
        this.lyCall.setTag(null);
        this.tvAddress = (TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.lyEdit = (LinearLayout) bindings[5];
        this.lyEdit.setTag(null);
        this.tvDestination = (TextView) bindings[6];
        this.tvDestination.setTag(null);
        this.viewDivider = (View) bindings[8];
        this.viewDivider.setTag(null);
        this.lyFee = (LinearLayout) bindings[9];
        this.lyFee.setTag(null);
        this.tabLayout = (TabLayout) bindings[11];
        this.tvAmount = (TextView) bindings[16];
        this.tvSetOutTime = (TextView) bindings[13];
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 32 is the highest flag bit and appears in every mask tested in executeBindings
            // (0x21, 0x24, 0x2a, 0x32, 0x3a), so each view group is rewritten.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        switch (variableId)
        {
            // Dispatches on the BR id. Each setter casts its argument, so passing the wrong type
            // for a matching id throws ClassCastException.
            case BR.amount:
                setAmount((OrderAmountBean) variable);
                break;
            case BR.params:
                setParams((OrderMapParams) variable);
                break;
            case BR.viewModel:
                setViewModel((AirportOrderViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setAmount(OrderAmountBean amount)
    {
        // Moves the change listener from the previous amount to the new one before storing it.
        // Later notifications from the new bean then reach onAmountChanged.
        updateRegistration(0, amount);
        this.amount = amount;
        synchronized (this)
        {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    
    public OrderAmountBean getAmount()
    {
        return amount;
    }
    
    public void setParams(OrderMapParams params)
    {
        // Same slot switch for params, in slot 1. Its notifications are routed to onParamsChanged.
        updateRegistration(1, params);
        this.params = params;
        synchronized (this)
        {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.params);
        super.requestRebind();
    }
    
    public OrderMapParams getParams()
    {
        return params;
    }
    
    public void setViewModel(AirportOrderViewModel viewModel)
    {
        // There is no updateRegistration here, so changes inside the view model never trigger a
        // rebind. Only a new setViewModel call does.
        this.viewModel = viewModel;
        synchronized (this)
        {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    public AirportOrderViewModel getViewModel()
    {
        return viewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean localFieldChanged = false;
        // Slot 0 is amount and slot 1 is params, matching the updateRegistration calls. Any other
        // slot reports no change.
        switch (localFieldId)
        {
            case 0:
                localFieldChanged = onAmountChanged((OrderAmountBean) object, fieldId);
                break;
            case 1:
                localFieldChanged = onParamsChanged((OrderMapParams) object, fieldId);
                break;
        }
        return localFieldChanged;
    }
    
    private boolean onAmountChanged(OrderAmountBean amount, int fieldId)
    {
        // Only a whole-object notification (BR._all) dirties the amount. A notification for a
        // single amount property returns false and leaves the views unchanged.
        switch (fieldId)
        {
            case BR._all:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onParamsChanged(OrderMapParams params, int fieldId)
    {
        // Property notifications set narrower bits than BR._all, so only the matching text is
        // rewritten. An unlisted property id returns false.
        switch (fieldId)
        {
            case BR._all:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
            // reservation address changed
            case BR.reservationAddress:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
            // destination changed
            case BR.destination:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // True when amount is null, and it selects between GONE and VISIBLE below.
        boolean amountBooleanTvDefaultAmountTvFeeDefaultViewGoneEmptyObjectViewVisible = false;
        OrderAmountBean amount = this.amount;
        String paramsDestination = null;
        OrderMapParams params = this.params;
        String paramsReservationAddress = null;
        ReplyCommand viewModelContactsCommand = null;
        AirportOrderViewModel viewModel = this.viewModel;
        ReplyCommand viewModelChooseStartCommand = null;
        ReplyCommand viewModelPickTimeCommand = null;
        ReplyCommand viewModelPhoneStateCommand = null;
        ReplyCommand viewModelChooseDestinationCommand = null;
        
        // 0x21 is amount bit 1 plus full-refresh bit 32.
        if ((dirtyFlags & 0x21L) != 0)
        {
            
            // read !amount
            amountBooleanTvDefaultAmountTvFeeDefaultViewGoneEmptyObjectViewVisible = amount == null;
            if ((dirtyFlags & 0x21L) != 0)
            {
                if (amountBooleanTvDefaultAmountTvFeeDefaultViewGoneEmptyObjectViewVisible)
                {
                    dirtyFlags |= 0x80L;
                }
                else
                {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        int amountBooleanViewVisibleViewGone = 0;
        if ((dirtyFlags & 0x21L) != 0)
        {
            
            // Example: setAmount(null) yields GONE for the divider and the fee row. Any non-null
            // amount yields VISIBLE, whatever the bean contains.
            amountBooleanViewVisibleViewGone = (amountBooleanTvDefaultAmountTvFeeDefaultViewGoneEmptyObjectViewVisible) ? View.GONE : View.VISIBLE;
        }
        // 0x3a gathers every bit that can change a params text: 2, 8, 16 and 32.
        if ((dirtyFlags & 0x3aL) != 0)
        {
            
            // 0x32 is params, destination and full refresh. Example: a destination notification
            // sets 16, so 0x32 matches and 0x2a does not, and only tvDestination is rewritten.
            if ((dirtyFlags & 0x32L) != 0)
            {
                
                if (params != null)
                {
                    // read params.destination
                    paramsDestination = params.getDestination();
                }
            }
            // 0x2a is params, reservationAddress and full refresh. A null params leaves the text
            // null.
            if ((dirtyFlags & 0x2aL) != 0)
            {
                
                if (params != null)
                {
                    // read params.reservationAddress
                    paramsReservationAddress = params.getReservationAddress();
                }
            }
        }
        // 0x24 is viewModel bit 4 plus full refresh. With no model, every command stays null.
        if ((dirtyFlags & 0x24L) != 0)
        {
            
            if (viewModel != null)
            {
                // read viewModel.contactsCommand
                viewModelContactsCommand = viewModel.contactsCommand;
                // read viewModel.chooseStartCommand
                viewModelChooseStartCommand = viewModel.chooseStartCommand;
                // read viewModel.pickTimeCommand
                viewModelPickTimeCommand = viewModel.pickTimeCommand;
                // read viewModel.phoneStateCommand
                viewModelPhoneStateCommand = viewModel.phoneStateCommand;
                // read viewModel.chooseDestinationCommand
                viewModelChooseDestinationCommand = viewModel.chooseDestinationCommand;
            }
        }
        // Attaches the commands this way: btnQuery gets phoneStateCommand, imgBack
        // contactsCommand, lyCancel pickTimeCommand, lyCall chooseDestinationCommand and lyEdit
        // chooseStartCommand.
        if ((dirtyFlags & 0x24L) != 0)
        {
            
            ViewBindingAdapter.clickCommand(this.btnQuery, viewModelPhoneStateCommand);
            ViewBindingAdapter.clickCommand(this.imgBack, viewModelContactsCommand);
            ViewBindingAdapter.clickCommand(this.lyCancel, viewModelPickTimeCommand);
            ViewBindingAdapter.clickCommand(this.lyCall, viewModelChooseDestinationCommand);
            ViewBindingAdapter.clickCommand(this.lyEdit, viewModelChooseStartCommand);
        }
        if ((dirtyFlags & 0x2aL) != 0)
        {
            
            // Shows params.reservationAddress in tvAddress, or null text when params is null.
            TextViewBindingAdapter.setText(this.tvAddress, paramsReservationAddress);
        }
        if ((dirtyFlags & 0x32L) != 0)
        {
            
            TextViewBindingAdapter.setText(this.tvDestination, paramsDestination);
        }
        // The divider and the fee row share one visibility value, so they appear and disappear
        // together.
        if ((dirtyFlags & 0x21L) != 0)
        {
            
            this.viewDivider.setVisibility(amountBooleanViewVisibleViewGone);
            this.lyFee.setVisibility(amountBooleanViewVisibleViewGone);
        }
    }
    
    public static ActivityHangkongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityHangkongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (ActivityHangkongBinding) DataBindingUtil.inflate(inflater,
                com.quaralix.yxkc.R.layout.activity_hangkong, root, attachToRoot, bindingComponent);
    }
    
    public static ActivityHangkongBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityHangkongBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflates with no parent and then goes through bind, which performs the root-tag check
        // before constructing.
        return bind(inflater.inflate(com.quaralix.yxkc.R.layout.activity_hangkong, null, false), bindingComponent);
    }
    
    public static ActivityHangkongBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityHangkongBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // A missing tag or a tag from another layout fails equals and throws, reporting the actual
        // tag.
        if (!"layout/activity_hangkong_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHangkongBinding(bindingComponent, view);
    }
}

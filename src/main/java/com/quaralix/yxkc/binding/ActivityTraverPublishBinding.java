/*
 * Keeps the views of the activity_traver_publish layout in step with a TraverPublishParams bean
 * and wires their clicks to ReplyCommand fields of a PublishTraverPresenter. Changes arrive
 * through setParams, setViewModel or the bean's property callbacks (onFieldChange, then
 * controlFlagsParams), each of which ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock, reads only the getters
 * whose bits are set, and pushes text, visibility and click commands to the views. Three inverse
 * listeners carry typed text from three EditTexts back into the bean, making those fields two-way.
 * Instances come only from inflate or bind, which check the root view's layout tag before the
 * constructor maps the views.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.assist.traver.publish.PublishTraverPresenter;
import com.quaralix.yxkc.main.bean.TraverPublishParams;
import com.zalnonix.ui.widget.animshopbutton.AnimShopButton;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds the activity_traver_publish layout to a TraverPublishParams (observed per property) and a
 * PublishTraverPresenter (read only when set). Bits 0x1 to 0x8000 of mDirtyFlags say which
 * expressions must be re-applied on the next executeBindings pass.
 */
public class ActivityTraverPublishBinding extends ViewDataBinding {

    /**
     * Passed to mapBindings as "no included layouts", so every slot of the bindings array is a
     * plain view of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find views that only have an id and put them in slots 26 to 36; views
     * carrying binding expressions fill slots 0 to 25 and are found by their layout tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private TraverPublishParams mParams;
    private PublishTraverPresenter mViewModel;
    /**
     * Two-way path for etConsignee: each edit reads the field's current text and stores it in the
     * bound bean's consigneeName. When no params bean is set, the typed text is not stored
     * anywhere.
     */
    private InverseBindingListener mConsigneeNameChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String consigneeNameGet = TextViewBindingAdapter.getTextString(etConsignee);
            com.quaralix.yxkc.main.bean.TraverPublishParams params = mParams;

            boolean paramsJavaLangObjectNull = false;

            // Null guard so edits made before setParams, or after setParams(null), do not throw.
            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setConsigneeName(consigneeNameGet);
            }
        }
    };
    /**
     * Same two-way path as above, from etConsigneePhone into the bean's consigneePhone.
     */
    private InverseBindingListener mConsigneePhoneChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String consigneePhoneGet = TextViewBindingAdapter.getTextString(etConsigneePhone);
            com.quaralix.yxkc.main.bean.TraverPublishParams params = mParams;

            boolean paramsJavaLangObjectNull = false;

            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setConsigneePhone(consigneePhoneGet);
            }
        }
    };
    /**
     * Same two-way path, from etNote into the bean's edtMess; etNote itself is shown or hidden by
     * recordType in executeBindings.
     */
    private InverseBindingListener mEdtMessChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String edtMessGet = TextViewBindingAdapter.getTextString(etNote);
            com.quaralix.yxkc.main.bean.TraverPublishParams params = mParams;

            boolean paramsJavaLangObjectNull = false;

            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setEdtMess(edtMessGet);
            }
        }
    };
    /**
     * Bit map: 0x1 means the whole params bean changed, 0x2 the view model, 0x4 to 0x4000 one
     * params property each (see controlFlagsParams), and 0x8000 a full rebind that every apply
     * block in executeBindings also tests. Starting at all bits set is replaced by 0x8000 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Exposed views; those later given setTag(null) carry binding expressions, the rest (found
     * through sViewsWithIds) are only exposed for the activity's own code.
     */
    public final AppBarLayout ablTab;
    public final AnimShopButton asbPeople;
    public final EditText etConsignee;
    public final EditText etConsigneePhone;
    public final EditText etNote;
    public final ImageView imgSeat;
    public final ImageView imgTime;
    public final ImageView ivConsignee;
    public final ImageView ivConsigneePhone;
    public final ImageView ivBack;
    public final ImageView ivNote;
    public final AppCompatRadioButton rbPdNo;
    public final AppCompatRadioButton rbPdYes;
    public final RadioGroup rgPd;
    public final TabLayout tabLayout;
    public final TextView tvBaoCheAmount;
    public final TextView tvMess;
    public final TextView tvPdLabel;
    public final TextView tvSubmit;
    public final TextView tvTimeCenter;
    // views
    private final RelativeLayout rlRoot;
    /**
     * Views that carry binding expressions but have no id, so they are kept private and only
     * touched by executeBindings.
     */
    private final View viewDivider1;
    private final RelativeLayout rlSeatSection;
    private final View viewDivider2;
    private final RelativeLayout rlReservation;
    private final View viewDivider3;
    private final RelativeLayout rlNote;
    private final LinearLayout llConsignee;
    private final View viewDivider4;
    private final RelativeLayout rlPdFlag;
    private final TextView tvStartCity;
    private final TextView tvReservationAddress;
    private final LinearLayout llConsigneePhone;
    private final TextView tvEndCity;
    private final TextView tvDestination;
    private final TextView tvTimeStart;
    private final TextView tvTimeEnd;

    static {
        // views with an id that have no binding expression, mapped to their binding index
        sViewsWithIds.put(R.id.abl_tab, 26);
        sViewsWithIds.put(R.id.tab_layout, 27);
        sViewsWithIds.put(R.id.img_time, 28);
        sViewsWithIds.put(R.id.tv_time_center, 29);
        sViewsWithIds.put(R.id.img_seat, 30);
        sViewsWithIds.put(R.id.asb_people, 31);
        sViewsWithIds.put(R.id.iv_consignee, 32);
        sViewsWithIds.put(R.id.iv_consignee_phone, 33);
        sViewsWithIds.put(R.id.iv_note, 34);
        sViewsWithIds.put(R.id.rb_pd_yes, 35);
        sViewsWithIds.put(R.id.rb_pd_no, 36);
    }

    /**
     * The 1 passed to super reserves one observable slot, local field id 0, which setParams fills
     * through updateRegistration. mapBindings walks the root and fills a 37-slot array, one slot
     * per tagged or id-listed view.
     */
    public ActivityTraverPublishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.ablTab = (AppBarLayout) bindings[26];
        this.asbPeople = (AnimShopButton) bindings[31];
        this.etConsignee = (EditText) bindings[15];
        // Clears the lookup tag the layout put on the view once mapBindings has found it; the same
        // step repeats for each view with a binding expression.
        this.etConsignee.setTag(null);
        this.etConsigneePhone = (EditText) bindings[19];
        this.etConsigneePhone.setTag(null);
        this.etNote = (EditText) bindings[21];
        this.etNote.setTag(null);
        this.imgSeat = (ImageView) bindings[30];
        this.imgTime = (ImageView) bindings[28];
        this.ivConsignee = (ImageView) bindings[32];
        this.ivConsigneePhone = (ImageView) bindings[33];
        this.ivBack = (ImageView) bindings[18];
        this.ivBack.setTag(null);
        this.ivNote = (ImageView) bindings[34];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.viewDivider1 = (View) bindings[10];
        this.viewDivider1.setTag(null);
        this.rlSeatSection = (RelativeLayout) bindings[11];
        this.rlSeatSection.setTag(null);
        this.viewDivider2 = (View) bindings[13];
        this.viewDivider2.setTag(null);
        this.rlReservation = (RelativeLayout) bindings[14];
        this.rlReservation.setTag(null);
        this.viewDivider3 = (View) bindings[16];
        this.viewDivider3.setTag(null);
        this.rlNote = (RelativeLayout) bindings[17];
        this.rlNote.setTag(null);
        this.llConsignee = (LinearLayout) bindings[2];
        this.llConsignee.setTag(null);
        this.viewDivider4 = (View) bindings[22];
        this.viewDivider4.setTag(null);
        this.rlPdFlag = (RelativeLayout) bindings[24];
        this.rlPdFlag.setTag(null);
        this.tvStartCity = (TextView) bindings[3];
        this.tvStartCity.setTag(null);
        this.tvReservationAddress = (TextView) bindings[4];
        this.tvReservationAddress.setTag(null);
        this.llConsigneePhone = (LinearLayout) bindings[5];
        this.llConsigneePhone.setTag(null);
        this.tvEndCity = (TextView) bindings[6];
        this.tvEndCity.setTag(null);
        this.tvDestination = (TextView) bindings[7];
        this.tvDestination.setTag(null);
        this.tvTimeStart = (TextView) bindings[8];
        this.tvTimeStart.setTag(null);
        this.tvTimeEnd = (TextView) bindings[9];
        this.tvTimeEnd.setTag(null);
        this.rbPdNo = (AppCompatRadioButton) bindings[36];
        this.rbPdYes = (AppCompatRadioButton) bindings[35];
        this.rgPd = (RadioGroup) bindings[23];
        this.rgPd.setTag(null);
        this.tabLayout = (TabLayout) bindings[27];
        this.tvBaoCheAmount = (TextView) bindings[25];
        this.tvBaoCheAmount.setTag(null);
        this.tvMess = (TextView) bindings[20];
        this.tvMess.setTag(null);
        this.tvPdLabel = (TextView) bindings[12];
        this.tvPdLabel.setTag(null);
        this.tvSubmit = (TextView) bindings[1];
        this.tvSubmit.setTag(null);
        this.tvTimeCenter = (TextView) bindings[29];
        // Ties the root view to this binding so the data binding library can later look the
        // binding up from the view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8000 alone, which is enough for a full refresh because every
     * apply mask in executeBindings includes 0x8000.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears the flags; reading under the lock
     * keeps it consistent with setters on other threads.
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
     * Routes a generic variable id to the typed setter: 80 goes to setParams, 139 to setViewModel.
     * Any other id returns false so the caller can tell the variable does not belong to this
     * layout; a value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            setParams((TraverPublishParams) variable);
        }
        else if (139 == variableId) {
            setViewModel((PublishTraverPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the property-change listener from the previous bean to this one
     * under local field id 0, so later property changes reach onFieldChange; a null bean simply
     * leaves nothing registered.
     */
    public void setParams(TraverPublishParams Params) {
        updateRegistration(0, Params);
        this.mParams = Params;
        synchronized(this) {
            // Bit 0x1 is included in every params mask, so all params-driven text and visibility
            // is recomputed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of the binding itself that its params variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.params);
        super.requestRebind();
    }
    public TraverPublishParams getParams() {
        return mParams;
    }
    /**
     * The presenter is not registered for change events, so reassigning its command fields later
     * is only seen after another setViewModel call or a full rebind.
     */
    public void setViewModel(PublishTraverPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 only reruns the command block; the params section is skipped because its
            // outer mask 0xfffd excludes 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public PublishTraverPresenter getViewModel() {
        return mViewModel;
    }

    /**
     * Called by the base class when an observed object reports a change; local field id 0 is the
     * params bean registered in setParams. Returning false for other ids tells the base class no
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return controlFlagsParams((TraverPublishParams) object, fieldId);
        }
        return false;
    }
    // fieldId is the id of the changed property of params; each property has its own dirty bit
    private boolean controlFlagsParams(TraverPublishParams controlFlagsParams, int fieldId) {
        // Maps the changed property's id to its own dirty bit so the next pass rereads one getter.
        // Example: a startCity change sets 0x4; in executeBindings only masks containing 0x4
        // (0xfffd and 0x8005) match, so only tvStartCity is updated. BR._all sets 0x1, redoing all
        // params expressions, and an unknown id returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // baoCheAmount drives four views at once (divider, pdFlag row, radio group and amount
            // text), all under mask 0xc001.
            case BR.baoCheAmount: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case BR.consigneeName: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.consigneePhone: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case BR.destination: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.edtMess: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case BR.endCity: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.mess: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.pdFlag: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // recordType drives the visibility of eight views through mask 0x8101.
            case BR.recordType: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.reservationAddress: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.startCity: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.timeEnd: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.timeStart: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step, so a change that lands while views are
     * being updated sets fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramsBaoCheAmountValueOfDouble = null;
        double paramsBaoCheAmount = 0.0;
        java.lang.String paramsTimeStart = null;
        java.lang.String paramsConsigneePhone = null;
        int paramsRecordTypeInt3ViewGONEViewVISIBLE = 0;
        java.lang.String paramsDestination = null;
        java.lang.String paramsTimeEnd = null;
        java.lang.String paramsPdFlagLabel = null;
        java.lang.String paramsEndCity = null;
        java.lang.String paramsEdtMess = null;
        int paramsBaoCheAmountDoubleDoubleViewGONEViewVISIBLE = 0;
        com.quaralix.yxkc.main.bean.TraverPublishParams params = mParams;
        java.lang.String paramsMess = null;
        int paramsRecordTypeInt3ViewVISIBLEViewGONE = 0;
        java.lang.String paramsStartCity = null;
        PublishTraverPresenter viewModel = mViewModel;
        java.lang.String paramsReservationAddress = null;
        java.lang.String paramsConsigneeName = null;

        // 0xfffd is every bit except 0x2, so a pass caused only by setViewModel reads no params
        // getters.
        if ((dirtyFlags & 0xfffdL) != 0) {
            // Runs for the baoCheAmount bit, a new bean or a full rebind. With a null bean the
            // amount stays 0.0, so the text becomes "0.0" and the pdFlag views are hidden; for
            // example 12.5 gives "12.5" and VISIBLE.
            if ((dirtyFlags & 0xc001L) != 0) {
                if (params != null) {
                    // read params.BaoCheAmount
                    paramsBaoCheAmount = params.getBaoCheAmount();
                }

                // read String.valueOf(params.BaoCheAmount)
                paramsBaoCheAmountValueOfDouble = java.lang.String.valueOf(paramsBaoCheAmount);
                // read params.BaoCheAmount == 0.0
                boolean paramsBaoCheAmountDoubleDouble = (paramsBaoCheAmount) == (0.0);
                if ((dirtyFlags & 0xc001L) != 0) {
                    if (paramsBaoCheAmountDoubleDouble) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read (params.BaoCheAmount == 0.0) ? View.GONE : View.VISIBLE
                paramsBaoCheAmountDoubleDoubleViewGONEViewVISIBLE = (paramsBaoCheAmountDoubleDouble) ? (View.GONE) : (View.VISIBLE);
            }
            // Each of these reads uses the mask property bit | 0x1 | 0x8000, the same mask as its
            // apply block below. With a null bean the value stays null, which clears the view's
            // text.
            if ((dirtyFlags & 0x8041L) != 0) {
                if (params != null) {
                    // read params.TimeStart
                    paramsTimeStart = params.getTimeStart();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                if (params != null) {
                    // read params.ConsigneePhone
                    paramsConsigneePhone = params.getConsigneePhone();
                }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                if (params != null) {
                    // read params.Destination
                    paramsDestination = params.getDestination();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                if (params != null) {
                    // read params.TimeEnd
                    paramsTimeEnd = params.getTimeEnd();
                }
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                if (params != null) {
                    // read params.EndCity
                    paramsEndCity = params.getEndCity();
                }
            }
            // A null bean leaves recordType at 0, which counts as "not 3".
            if ((dirtyFlags & 0x8101L) != 0) {
                int paramsRecordType = 0;
                if (params != null) {
                    // read params.RecordType
                    paramsRecordType = params.getRecordType();
                }

                // read params.RecordType == 3
                boolean paramsRecordTypeInt3 = (paramsRecordType) == (3);
                if ((dirtyFlags & 0x8101L) != 0) {
                    if (paramsRecordTypeInt3) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                // read (params.RecordType == 3) ? View.GONE : View.VISIBLE
                paramsRecordTypeInt3ViewGONEViewVISIBLE = (paramsRecordTypeInt3) ? (View.GONE) : (View.VISIBLE);
                // read (params.RecordType == 3) ? View.VISIBLE : View.GONE
                paramsRecordTypeInt3ViewVISIBLEViewGONE = (paramsRecordTypeInt3) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                if (params != null) {
                    // read params.EdtMess
                    paramsEdtMess = params.getEdtMess();
                }
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                if (params != null) {
                    // read params.Mess
                    paramsMess = params.getMess();
                }
            }
            if ((dirtyFlags & 0x8005L) != 0) {
                if (params != null) {
                    // read params.StartCity
                    paramsStartCity = params.getStartCity();
                }
            }
            // pdFlag 1 picks tip_traver_people, any other value (including 0 from a null bean)
            // picks tip_traver_seat. The strings come from tvPdLabel's resources, so they follow
            // that view's configuration.
            if ((dirtyFlags & 0x8201L) != 0) {
                int paramsPdFlag = 0;
                if (params != null) {
                    // read params.PdFlag
                    paramsPdFlag = params.getPdFlag();
                }

                // read params.PdFlag == 1
                boolean paramsPdFlagInt1 = (paramsPdFlag) == (1);
                if ((dirtyFlags & 0x8201L) != 0) {
                    if (paramsPdFlagInt1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read (params.PdFlag == 1) ? tip_traver_people : tip_traver_seat
                paramsPdFlagLabel = paramsPdFlagInt1 ? (tvPdLabel.getResources().getString(R.string.tip_traver_people)) : (tvPdLabel.getResources().getString(R.string.tip_traver_seat));
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                if (params != null) {
                    // read params.ConsigneeName
                    paramsConsigneeName = params.getConsigneeName();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                if (params != null) {
                    // read params.ReservationAddress
                    paramsReservationAddress = params.getReservationAddress();
                }
            }
        }

        ReplyCommand viewModelTimeEndCommand = null;
        ReplyCommand viewModelBackCommand = null;
        ReplyCommand viewModelSubmitCommand = null;
        ReplyCommand viewModelStartAddressCommand = null;
        ReplyCommand viewModelMessCommand = null;
        ReplyCommand viewModelEndAddressCommand = null;
        ReplyCommand viewModelTimeStartCommand = null;
        // Commands are read only when the view model or a full rebind is dirty; a null view model
        // leaves all seven as null and they are passed to the click adapter as such.
        if ((dirtyFlags & 0x8002L) != 0) {
                if (viewModel != null) {
                    viewModelSubmitCommand = viewModel.submitCommand;
                    viewModelBackCommand = viewModel.backCommand;
                    viewModelMessCommand = viewModel.messCommand;
                    viewModelStartAddressCommand = viewModel.startAddressCommand;
                    viewModelEndAddressCommand = viewModel.endAddressCommand;
                    viewModelTimeEndCommand = viewModel.timeEndCommand;
                    viewModelTimeStartCommand = viewModel.timeStartCommand;
                }
        }

        // batch finished
        if ((dirtyFlags & 0x8401L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.etConsignee, paramsConsigneeName);
        }
        // Watchers, which carry edits back through the three inverse listeners, are attached only
        // on a full rebind: after construction and after each invalidateAll, not on ordinary
        // property changes.
        if ((dirtyFlags & 0x8000L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.etConsignee, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mConsigneeNameChanged);
                TextViewBindingAdapter.setTextWatcher(this.etConsigneePhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mConsigneePhoneChanged);
                TextViewBindingAdapter.setTextWatcher(this.etNote, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mEdtMessChanged);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.etConsigneePhone, paramsConsigneePhone);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.etNote, paramsEdtMess);
        }
        // Both visibility values were computed together from recordType, so the two view groups
        // always show opposite states.
        if ((dirtyFlags & 0x8101L) != 0) {
            // api target 1

                this.etNote.setVisibility(paramsRecordTypeInt3ViewVISIBLEViewGONE);
                this.viewDivider1.setVisibility(paramsRecordTypeInt3ViewGONEViewVISIBLE);
                this.rlSeatSection.setVisibility(paramsRecordTypeInt3ViewGONEViewVISIBLE);
                this.viewDivider2.setVisibility(paramsRecordTypeInt3ViewVISIBLEViewGONE);
                this.rlReservation.setVisibility(paramsRecordTypeInt3ViewVISIBLEViewGONE);
                this.viewDivider3.setVisibility(paramsRecordTypeInt3ViewVISIBLEViewGONE);
                this.rlNote.setVisibility(paramsRecordTypeInt3ViewVISIBLEViewGONE);
                this.tvMess.setVisibility(paramsRecordTypeInt3ViewGONEViewVISIBLE);
        }
        // Binds clicks on the back button, the two address rows, both time fields, the message
        // field and the submit button to the presenter's commands through the mvvmlight click
        // adapter.
        if ((dirtyFlags & 0x8002L) != 0) {
            // api target 1

                ViewBindingAdapter.clickCommand(this.ivBack, viewModelBackCommand);
                ViewBindingAdapter.clickCommand(this.llConsignee, viewModelStartAddressCommand);
                ViewBindingAdapter.clickCommand(this.llConsigneePhone, viewModelEndAddressCommand);
                ViewBindingAdapter.clickCommand(this.tvTimeStart, viewModelTimeStartCommand);
                ViewBindingAdapter.clickCommand(this.tvTimeEnd, viewModelTimeEndCommand);
                ViewBindingAdapter.clickCommand(this.tvMess, viewModelMessCommand);
                ViewBindingAdapter.clickCommand(this.tvSubmit, viewModelSubmitCommand);
        }
        // The three visibility calls share one value, so the divider, pdFlag row and radio group
        // are shown or hidden together by whether the amount equals 0.0.
        if ((dirtyFlags & 0xc001L) != 0) {
            // api target 1

                this.viewDivider4.setVisibility(paramsBaoCheAmountDoubleDoubleViewGONEViewVISIBLE);
                this.rlPdFlag.setVisibility(paramsBaoCheAmountDoubleDoubleViewGONEViewVISIBLE);
                this.rgPd.setVisibility(paramsBaoCheAmountDoubleDoubleViewGONEViewVISIBLE);
            // String.valueOf on a double always keeps a decimal part, so an amount of 100 is shown
            // as "100.0".
            TextViewBindingAdapter.setText(this.tvBaoCheAmount, paramsBaoCheAmountValueOfDouble);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.tvStartCity, paramsStartCity);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.tvReservationAddress, paramsReservationAddress);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.tvEndCity, paramsEndCity);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.tvDestination, paramsDestination);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.tvTimeStart, paramsTimeStart);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.tvTimeEnd, paramsTimeEnd);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.tvMess, paramsMess);
        }
        // Label text follows pdFlag; it is set even while the pdFlag row is hidden because the
        // amount is 0.0.
        if ((dirtyFlags & 0x8201L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.tvPdLabel, paramsPdFlagLabel);
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static ActivityTraverPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTraverPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding through the generated
        // mapper for R.layout.activity_traver_publish.
        return (ActivityTraverPublishBinding)DataBindingUtil.inflate(inflater, R.layout.activity_traver_publish, root, attachToRoot, bindingComponent);
    }
    public static ActivityTraverPublishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTraverPublishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root's layout tag.
        return bind(inflater.inflate(R.layout.activity_traver_publish, null, false), bindingComponent);
    }
    public static ActivityTraverPublishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTraverPublishBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/activity_traver_publish_0"; any other
        // view, or one with no tag, is rejected with a RuntimeException before views are mapped.
        if (!"layout/activity_traver_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTraverPublishBinding(bindingComponent, view);
    }
}

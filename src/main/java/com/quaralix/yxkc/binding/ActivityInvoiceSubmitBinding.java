/*
 * Connects the invoice submit form to an observable InvoiceSubmitParams and to an
 * InvoiceSubmitViewModel. Six params properties are shown in text views and edit fields. Three of
 * the edit fields also write user edits back into params through inverse listeners. Three
 * view-model commands are wired to click targets. Each params property has its own dirty bit, so a
 * change to one property refreshes only its view. The params object is registered in observable
 * slot 0 so its property notifications come back through onFieldChange. executeBindings first
 * reads all needed values under the snapshot mask and then applies them to the views.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.bean.InvoiceSubmitParams;
import com.quaralix.yxkc.menu.wallet.invoice.submit.InvoiceSubmitViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

public class ActivityInvoiceSubmitBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only tv_phone is found by id, at slot 10. It has no binding expression, so the constructor
     * never clears its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_phone, 10);
    }

    public final ImageView ivIcon;
    public final TextView tvPhone;
    private final ScrollView scrollView;
    private final AppCompatEditText edtInvoiceHeader;
    private final TextView tvContent;
    private final TextView tvAmount;
    private final AppCompatEditText edtAddressee;
    private final AppCompatEditText edtPhone;
    private final LinearLayout llAddressContainer;
    private final TextView tvPostAddress;
    private final Button btnSubmit;
    private InvoiceSubmitParams params;
    private InvoiceSubmitViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ActivityInvoiceSubmitBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved; local field id 0 holds params.
        super(bindingComponent, root, 1);
        // There are 11 slots: index 0 is the ScrollView root, 1 to 9 are tagged views and 10 is
        // tvPhone.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[5];
        this.ivIcon.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.edtInvoiceHeader = (AppCompatEditText) bindings[1];
        this.edtInvoiceHeader.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvAmount = (TextView) bindings[3];
        this.tvAmount.setTag(null);
        this.edtAddressee = (AppCompatEditText) bindings[4];
        this.edtAddressee.setTag(null);
        this.edtPhone = (AppCompatEditText) bindings[6];
        this.edtPhone.setTag(null);
        this.llAddressContainer = (LinearLayout) bindings[7];
        this.llAddressContainer.setTag(null);
        this.tvPostAddress = (TextView) bindings[8];
        this.tvPostAddress.setTag(null);
        this.btnSubmit = (Button) bindings[9];
        this.btnSubmit.setTag(null);
        this.tvPhone = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 for params replaced or all changed, 0x2 for the view model and 0x4
            // for invoiceHeader. Then 0x8 is content, 0x10 amount, 0x20 addressee, 0x40 edtPhone,
            // 0x80 postAddress and 0x100 full refresh.
            mDirtyFlags = 0x100L;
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
            // Only params and viewModel are accepted; any other id returns false.
            case BR.params:
                setParams((InvoiceSubmitParams) variable);
                break;
            case BR.viewModel:
                setViewModel((InvoiceSubmitViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setParams(InvoiceSubmitParams params) {
        // Registering before storing points slot 0 at the new params, so its later property
        // notifications reach onFieldChange with local id 0.
        updateRegistration(0, params);
        this.params = params;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.params);
        super.requestRebind();
    }

    public InvoiceSubmitParams getParams() {
        return params;
    }

    public void setViewModel(InvoiceSubmitViewModel viewModel) {
        // The view model is not observed, so its commands are read again only when it is set or on
        // a full refresh.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public InvoiceSubmitViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is always params, the only object registered in this binding.
                return onParamsChanged((InvoiceSubmitParams) object, fieldId);
        }
        return false;
    }

    private boolean onParamsChanged(InvoiceSubmitParams params, int fieldId) {
        switch (fieldId) {
            // Marking 0x1 refreshes all six params values, because every params mask includes that
            // bit.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each named property sets only its own bit; for example, an amount change sets 0x10
            // and refreshes tvAmount alone.
            case BR.content: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.invoiceHeader: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.addressee: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.postAddress: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.edtPhone: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.amount: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Other property ids are ignored and return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // A snapshot taken under the lock means changes that arrive during this pass schedule
            // a new one.
            mDirtyFlags = 0;
        }
        java.lang.String paramsEdtInvoiceHeader = null;
        java.lang.String paramsContent = null;
        java.lang.String paramsAmountJavaLangStringParamsAmount = null;
        InvoiceSubmitParams params = this.params;
        double paramsAmount = 0.0;
        java.lang.String paramsAddressee = null;
        java.lang.String paramsPostAddress = null;
        java.lang.String paramsEdtPhone = null;
        java.lang.String paramsInvoiceHeader = null;
        InvoiceSubmitViewModel viewModel = this.viewModel;
        com.kelin.mvvmlight.command.ReplyCommand clickAddressCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand clickSubmitCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand dialCommand = null;

        // 0x1fd is every bit except 0x2, so a view-model-only change skips all params reads.
        if ((dirtyFlags & 0x1fdL) != 0) {

            // Each params mask is the property's own bit plus 0x1 and 0x100; here 0x109 is
            // content's 0x8 with those two.
            if ((dirtyFlags & 0x109L) != 0) {
                if (params != null) {
                    paramsContent = params.getContent();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (params != null) {
                    // read params.amount
                    paramsAmount = params.getAmount();
                }
                // The conversion runs even when params is null, so the view then shows "0.0"; an
                // amount of 12.5 shows "12.5".
                paramsAmountJavaLangStringParamsAmount = java.lang.String.valueOf(paramsAmount);
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (params != null) {
                    // read params.edtPhone
                    paramsEdtPhone = params.getEdtPhone();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (params != null) {
                    // read params.postAddress
                    paramsPostAddress = params.getPostAddress();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (params != null) {
                    // read params.addressee
                    paramsAddressee = params.getAddressee();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (params != null) {
                    // read params.invoiceHeader
                    paramsInvoiceHeader = params.getInvoiceHeader();
                }
            }
        }
        // 0x102 means the view model changed or a full refresh is due. A null view model leaves
        // all three commands null.
        if ((dirtyFlags & 0x102L) != 0) {

                if (viewModel != null) {
                    // read viewModel.chooseAddressCommand
                    clickAddressCommand = viewModel.chooseAddressCommand;
                    // read viewModel.submitCommand
                    clickSubmitCommand = viewModel.submitCommand;
                    // read viewModel.contactCommand
                    dialCommand = viewModel.contactCommand;
                }
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The mapping is: the icon runs contactCommand, the address row runs
            // chooseAddressCommand and the button runs submitCommand.
            ViewBindingAdapter.clickCommand(this.ivIcon, dialCommand);
            ViewBindingAdapter.clickCommand(this.llAddressContainer, clickAddressCommand);
            ViewBindingAdapter.clickCommand(this.btnSubmit, clickSubmitCommand);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // This pushes params' header into the edit field; user edits travel back through the
            // listener attached below.
            TextViewBindingAdapter.setText(this.edtInvoiceHeader, paramsInvoiceHeader);
        }
        // The watchers are attached only on a full refresh. The three null callbacks leave only
        // the inverse listener, which runs when the user changes the text.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edtInvoiceHeader, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, headerWatcherandroidTextExampleGetTextString);
            TextViewBindingAdapter.setTextWatcher(this.edtAddressee, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addresseeWatcherandroidTextExampleGetTextString);
            TextViewBindingAdapter.setTextWatcher(this.edtPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneWatcherandroidTextExampleGetTextString);
        }
        // Like the other text writes, this runs when its own bit, 0x1 or 0x100 is set.
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, paramsContent);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, paramsAmountJavaLangStringParamsAmount);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.edtAddressee, paramsAddressee);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.edtPhone, paramsEdtPhone);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.tvPostAddress, paramsPostAddress);
        }
    }
    /**
     * Copies the edited header text into params.setInvoiceHeader; when no params is set, the edit
     * is not stored.
     */
    private android.databinding.InverseBindingListener headerWatcherandroidTextExampleGetTextString = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String inputText = TextViewBindingAdapter.getTextString(edtInvoiceHeader);
            InvoiceSubmitParams params = ActivityInvoiceSubmitBinding.this.params;

            boolean paramsJavaLangObjectNull = false;
            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setInvoiceHeader(inputText);
            }
        }
    };
    /**
     * Copies the edited addressee text into params.setAddressee, skipped while params is null.
     */
    private android.databinding.InverseBindingListener addresseeWatcherandroidTextExampleGetTextString = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String inputText = TextViewBindingAdapter.getTextString(edtAddressee);
            InvoiceSubmitParams params = ActivityInvoiceSubmitBinding.this.params;

            boolean paramsJavaLangObjectNull = false;
            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setAddressee(inputText);
            }
        }
    };
    /**
     * Copies the edited phone text into params.setEdtPhone, skipped while params is null.
     */
    private android.databinding.InverseBindingListener phoneWatcherandroidTextExampleGetTextString = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String inputText = TextViewBindingAdapter.getTextString(edtPhone);
            InvoiceSubmitParams params = ActivityInvoiceSubmitBinding.this.params;

            boolean paramsJavaLangObjectNull = false;
            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {


                params.setEdtPhone(inputText);
            }
        }
    };

    public static ActivityInvoiceSubmitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvoiceSubmitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This goes through DataBindingUtil, which creates the binding for activity_invoice_submit
        // and attaches it to root when asked.
        return (ActivityInvoiceSubmitBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invoice_submit, root, attachToRoot, bindingComponent);
    }

    public static ActivityInvoiceSubmitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvoiceSubmitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates with no parent and binds directly, so the new root must carry the layout
        // tag.
        return bind(inflater.inflate(R.layout.activity_invoice_submit, null, false), bindingComponent);
    }

    public static ActivityInvoiceSubmitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvoiceSubmitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_invoice_submit carries this tag; a mismatch throws and reports
        // the tag found.
        if (!"layout/activity_invoice_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceSubmitBinding(bindingComponent, view);
    }
}

/*
 * Binds the address-search header layout to one view model. It shows the address bean's city and
 * query word, wires one edit command and two click commands, and writes typed text back into the
 * bean. The view model is not observed: setViewModel only sets a bit and requests a rebind.
 * executeBindings then re-reads viewModel.addressBean and registers it in slot 0, so its city,
 * queryWord or whole-object changes set bits through onChangeAddress. The text watcher is attached
 * only on the pass started by invalidateAll, and its listener pushes edits back, which makes
 * queryWord a two-way binding.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.util.SparseIntArray;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.cityaddress.bean.ChooseAddressBean;
import com.quaralix.yxkc.cityaddress.chooseaddress.ChooseAddressViewModel;
import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class HeaderChooseAddressBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id alone; all four slots are tagged views that carry binding
        // expressions.
        sViewsWithIds = null;
    }
    // variables
    private ChooseAddressViewModel viewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener queryWordWatcher = new android.databinding.InverseBindingListener() {
        // Runs on each text change in queryEditText: it reads the current text and stores it with
        // setQueryWord; if the view model or its addressBean is null, the edit is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.addressBean.queryWord
            //         is viewModel.addressBean.setQueryWord((java.lang.String) queryWord)
            java.lang.String queryWord = android.databinding.adapters.TextViewBindingAdapter.getTextString(queryEditText);
            // localize variables for thread safety
            // addressBean
            ChooseAddressBean addressBean = null;
            // viewModel.addressBean
            ChooseAddressBean viewModelAddressBean = null;
            // viewModel
            ChooseAddressViewModel viewModel = HeaderChooseAddressBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addressBean != null
            boolean viewModelAddressBeanJavaLangObjectNull = false;



            // The view model field is copied to a local above, so a concurrent setViewModel cannot
            // make it null between this check and its use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressBean = viewModel.addressBean;

                viewModelAddressBeanJavaLangObjectNull = (viewModelAddressBean) != (null);
                if (viewModelAddressBeanJavaLangObjectNull) {

                    addressBean = viewModelAddressBean;
                    // If the bean reports the queryWord change, onChangeAddress sets 0x8 and the
                    // next pass writes the same text back to queryEditText.
                    addressBean.setQueryWord(queryWord);
                }
            }
        }
    };

    public HeaderChooseAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the addressBean registered in executeBindings.
        super(bindingComponent, root, 1);
        // Four slots: root (0), cityText (1), cancelText (2) and queryEditText (3).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.queryEditText = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.queryEditText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelText = (android.widget.TextView) bindings[2];
        this.cancelText.setTag(null);
        this.cityText = (android.widget.TextView) bindings[1];
        this.cityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that attaches the text watcher, and every mask in
                // executeBindings contains it, so this pass rebuilds everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 139 is accepted; any other id returns false.
        if (139 == variableId) {
            setViewModel((ChooseAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChooseAddressViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in mask 0x1f, so the next pass re-reads addressBean and moves the slot 0
            // registration; it also matches 0x12 for commands, 0x17 for city and 0x1b for the
            // query word.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public ChooseAddressViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object; changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((ChooseAddressBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddress(ChooseAddressBean Address, int fieldId) {
        // A whole-object change sets 0x1, which refreshes city (mask 0x17) and query word (mask
        // 0x1b) but not the commands (mask 0x12).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // addressBean.city
        else if (fieldId == BR.city) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // addressBean.queryWord
        else if (fieldId == BR.queryWord) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock means changes during the pass schedule a
            // new pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String addressQueryWord = null;
        android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged queryEditTextBeforeTextChanged = null;
        java.lang.String addressCity = null;
        ReplyCommand viewModelBackCommand = null;
        ReplyCommand viewModelQueryCommand = null;
        ReplyCommand<String> viewModelRequestFocusCommand = null;
        com.quaralix.yxkc.cityaddress.bean.ChooseAddressBean address = null;
        com.quaralix.yxkc.cityaddress.chooseaddress.ChooseAddressViewModel viewModel = this.viewModel;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged queryEditTextOnTextChanged = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged queryEditTextAfterTextChanged = null;

        // 0x1f covers all five bits, so any dirty bit re-reads addressBean before the narrower
        // masks decide what else to read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // read viewModel.addressBean
                address = viewModel != null ? viewModel.addressBean : null;

                // Moves the slot 0 listener to the bean the view model now holds; a null bean
                // leaves the slot with nothing to observe.
                updateRegistration(0, address);

                // City is re-read on a whole-bean change, a new view model, a city change or a
                // full pass, and stays null when the bean is null.
                if ((dirtyFlags & 0x17L) != 0) {

                        if (address != null) {
                            // read viewModel.addressBean.city
                            addressCity = address.getCity();
                        }
                }
                if ((dirtyFlags & 0x1bL) != 0) {

                        if (address != null) {
                            // read viewModel.addressBean.queryWord
                            addressQueryWord = address.getQueryWord();
                        }
                }
                // Commands depend only on the view model, so bean changes alone never rebind them.
                if ((dirtyFlags & 0x12L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.cityCommand
                            viewModelBackCommand = viewModel.cityCommand;
                            // read viewModel.finishCommand
                            viewModelQueryCommand = viewModel.finishCommand;
                            // read viewModel.queryCommand
                            viewModelRequestFocusCommand = viewModel.queryCommand;
                        }
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Runs for the same bits as the read above; a null bean clears the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.queryEditText, addressQueryWord);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached once per full pass; the before, on and after handlers are all null, so the
            // inverse listener is the only callback.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.queryEditText, queryEditTextBeforeTextChanged, queryEditTextOnTextChanged, queryEditTextAfterTextChanged, (android.databinding.InverseBindingListener)queryWordWatcher);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // queryCommand goes in the third command position; the first two positions get null.
            ViewBindingAdapter.editTextCommand(this.queryEditText, (ReplyCommand) null, (ReplyCommand) null, viewModelRequestFocusCommand);
            // Local names differ from the fields they hold: cancelText gets finishCommand and
            // cityText gets cityCommand.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.cancelText, viewModelQueryCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.cityText, viewModelBackCommand);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // A null bean or city clears cityText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, addressCity);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // component
    public final android.support.v7.widget.AppCompatEditText queryEditText;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView cancelText;
    public final android.widget.TextView cityText;

    public static HeaderChooseAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component for the three-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderChooseAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HeaderChooseAddressBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.header_choose_address, root, attachToRoot, bindingComponent);
    }
    public static HeaderChooseAddressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderChooseAddressBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the new root view.
        return bind(inflater.inflate(R.layout.header_choose_address, null, false), bindingComponent);
    }
    public static HeaderChooseAddressBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderChooseAddressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for the header layout is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/header_choose_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderChooseAddressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.addressBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.addressBean.city
        flag 3 (0x8L): viewModel.addressBean.queryWord
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds a header layout with an editable query field and two text views to a
 * ChooseZhuanXianAddressViewModel, and the query field is two-way. Setting the view model, or a
 * change notified by its address bean, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits, clears them, and writes only the views whose masks
 * overlap them. Typing in editText goes through queryWordWatcher into addressBean.queryWord. The
 * bean is observed in local slot 0, which onFieldChange routes to onChangeBean.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.cityaddress.bean.ChooseAddressBean;
import com.quaralix.yxkc.cityaddress.choosezhuanxianaddress.ChooseZhuanXianAddressViewModel;

public class HeaderChooseAddressZhuanxianBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatEditText editText;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final android.widget.TextView rightText;
    // variables
    @Nullable
    private ChooseZhuanXianAddressViewModel viewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener queryWordWatcher
            = new android.databinding.InverseBindingListener() {
        // Copies the field's current text into addressBean.queryWord only when both viewModel and
        // its addressBean are non-null. With either one null, the edit is kept in the view but
        // never reaches the model.
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.addressBean.queryWord
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ChooseZhuanXianAddressViewModel viewModel = HeaderChooseAddressZhuanxianBinding.this.viewModel;
            // viewModel.addressBean != null
            boolean viewModelAddressBeanJavaLangObjectNull = false;
            // viewModel.addressBean
            ChooseAddressBean viewModelAddressBean = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressBean = viewModel.addressBean;

                viewModelAddressBeanJavaLangObjectNull = (viewModelAddressBean) != (null);
                if (viewModelAddressBeanJavaLangObjectNull) {




                    viewModelAddressBean.setQueryWord(((java.lang.String) (text)));
                }
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set here, yet every mask in executeBindings (0x1f, 0x17, 0x1b,
                // 0x12) includes 0x10. A full invalidate therefore refreshes every view and also
                // reinstalls the text watcher, which no other bit does.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending. Bits set while a pass runs stay set until the
            // next executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows the
        // variable does not belong to this layout.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((ChooseZhuanXianAddressViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChooseZhuanXianAddressViewModel viewModel) {
        // The new view model is not registered for notifications here. The address bean is
        // registered later, inside executeBindings, so a swapped bean is observed only after that
        // pass runs.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies in all four masks, so a new view model rereads the bean, the city, the
            // query word and the three commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ChooseZhuanXianAddressViewModel getViewModel() {
        return viewModel;
    }

    public HeaderChooseAddressZhuanxianBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots. It matches the single slot 0 that
        // updateRegistration uses for addressBean.
        super(bindingComponent, root, 1);
        // The four tagged views are found as index 0 rootLayout, 1 rightText, 2 leftText and 3
        // editText. Their tags are then cleared so they can hold ordinary tags.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editText = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.editText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftText = (android.widget.TextView) bindings[2];
        this.leftText.setTag(null);
        this.rightText = (android.widget.TextView) bindings[1];
        this.rightText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, because the constructor fills no view values itself.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable, so any other slot id yields false and
            // causes no rebind.
            case 0 :
                return onChangeBean((ChooseAddressBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(ChooseAddressBean Bean, int fieldId) {
        switch (fieldId) {
            // A whole-bean change sets 0x1, which lies in 0x1f, 0x17 and 0x1b but not in 0x12.
            // City and query word are refreshed, but the click and search commands are not reread.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // addressBean.city
            case BR.city: {
                synchronized(this) {
                        // A city notification sets 0x4, which only the 0x17 mask contains, so only
                        // rightText is rewritten.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // addressBean.queryWord
            case BR.queryWord: {
                synchronized(this) {
                        // A queryWord notification sets 0x8, which only the 0x1b mask contains, so
                        // only editText is rewritten.
                        mDirtyFlags |= 0x8L;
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
            // Taking the flags and zeroing them under the same lock means a change that arrives
            // mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ChooseZhuanXianAddressViewModel viewModel = HeaderChooseAddressZhuanxianBinding.this.viewModel;
        // viewModel.openCityCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelOpenCityCommand = null;
        // viewModel.addressBean
        ChooseAddressBean viewModelAddressBean = null;
        // viewModel.finishCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelFinishCommand = null;
        // viewModel.addressBean.city
        java.lang.String viewModelAddressBeanCity = null;
        // viewModel.searchCommand
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.String> viewModelSearchCommand = null;
        // viewModel.addressBean.queryWord
        java.lang.String viewModelAddressBeanQueryWord = null;


        if ((dirtyFlags & 0x1fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.addressBean
                    viewModelAddressBean = viewModel.addressBean;
                }
                // Slot 0 is pointed at the bean read just now. A replaced addressBean is therefore
                // observed from here on, and a null one leaves the slot without a bean.
                updateRegistration(0, viewModelAddressBean);


                // Example: a queryWord notification alone gives dirtyFlags 0x8. That passes 0x1f,
                // fails 0x17 (city is skipped), passes 0x1b (query word is read) and fails 0x12
                // (commands are skipped). Only editText.setText runs below.
                if ((dirtyFlags & 0x17L) != 0) {
                        if (viewModelAddressBean != null) {
                            // read viewModel.addressBean.city
                            viewModelAddressBeanCity = viewModelAddressBean.getCity();
                        }
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                        if (viewModelAddressBean != null) {
                            // read viewModel.addressBean.queryWord
                            viewModelAddressBeanQueryWord = viewModelAddressBean.getQueryWord();
                        }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.openCityCommand
                            viewModelOpenCityCommand = viewModel.openCityCommand;
                            // read viewModel.finishCommand
                            viewModelFinishCommand = viewModel.finishCommand;
                            // read viewModel.searchCommand
                            viewModelSearchCommand = viewModel.searchCommand;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelAddressBeanQueryWord);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached only when 0x10 is set, that is, after invalidateAll, rather
            // than on every rebind. Only the after-change callback is supplied.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, queryWordWatcher);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // searchCommand fills only the third command slot of the edit text; the other two are
            // passed null. leftText is wired to finishCommand and rightText to openCityCommand.
            // All three are null when viewModel is null.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.editText, (com.kelin.mvvmlight.command.ReplyCommand)null, (com.kelin.mvvmlight.command.ReplyCommand)null, viewModelSearchCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.leftText, viewModelFinishCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.rightText, viewModelOpenCityCommand);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, viewModelAddressBeanCity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addressBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.addressBean.city
        flag 3 (0x8L): viewModel.addressBean.queryWord
        flag 4 (0x10L): null
    flag mapping end*/

    public static HeaderChooseAddressZhuanxianBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderChooseAddressZhuanxianBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HeaderChooseAddressZhuanxianBinding) DataBindingUtil.inflate(inflater, R.layout.header_choose_address_zhuanxian, root, attachToRoot, bindingComponent);
    }

    public static HeaderChooseAddressZhuanxianBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderChooseAddressZhuanxianBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent goes through bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.header_choose_address_zhuanxian, null, false), bindingComponent);
    }

    public static HeaderChooseAddressZhuanxianBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderChooseAddressZhuanxianBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag does not equal the layout's tag string is rejected with a
        // RuntimeException, including a view with no tag.
        if (!"layout/header_choose_address_zhuanxian_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderChooseAddressZhuanxianBinding(bindingComponent, view);
    }
}

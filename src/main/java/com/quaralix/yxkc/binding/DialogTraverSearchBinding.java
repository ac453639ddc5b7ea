/*
 * Wraps the dialog_traver_search layout and connects four of its views to commands held by a
 * SearchViewModel. The constructor maps the views into twelve slots and flags a full refresh, and
 * setViewModel stores the model and flags bit 0x1. When executeBindings runs with either bit in
 * 0x3 set, it reads the confirm, search-end, dismiss and search-start commands from the current
 * model. It hands each command to ViewBindingAdapter.clickCommand for its view. The other views,
 * such as the time-type radio group, are exposed as fields with no binding.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.assist.traver.search.SearchViewModel;

public class DialogTraverSearchBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views with ids are listed here, and they take slots 5 to 11. Slots 0 to 4 hold the root
     * and the four command-bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_start, 5);
        sViewsWithIds.put(R.id.iv_end, 6);
        sViewsWithIds.put(R.id.tv_end, 7);
        sViewsWithIds.put(R.id.rg_searchTimeType, 8);
        sViewsWithIds.put(R.id.rb_oneHour, 9);
        sViewsWithIds.put(R.id.rb_today, 10);
        sViewsWithIds.put(R.id.rb_tomorrow, 11);
    }
    // views
    public final ImageView ivEnd;
    public final ImageView ivStart;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView3;
    private final Button mboundView4;
    public final RadioButton rbOneHour;
    public final RadioButton rbToday;
    public final RadioButton rbTomorrow;
    public final RadioGroup rgSearchTimeType;
    public final TextView mboundView1;
    public final TextView tvEnd;
    public final TextView mboundView2;
    // variables
    private SearchViewModel mViewModel;

    public DialogTraverSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivEnd = (ImageView) bindings[6];
        this.ivStart = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and the views at slots 1, 2, 3 and 4 have their tags cleared after mapping. The
        // root's tag is the one bind checks, so binding the same root again throws.
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.rbOneHour = (RadioButton) bindings[9];
        this.rbToday = (RadioButton) bindings[10];
        this.rbTomorrow = (RadioButton) bindings[11];
        this.rgSearchTimeType = (RadioGroup) bindings[8];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvEnd = (TextView) bindings[7];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and bit 0x1 marks a new view model. Both fall inside
            // the 0x3 mask that executeBindings tests.
            mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted. The cast throws ClassCastException when the value is not
        // a SearchViewModel, and any other id returns false.
        case BR.viewModel:
            setViewModel((SearchViewModel) variable);
            break;
        default:
            variableSet= false;
        }
        return variableSet;
    }

    public void setViewModel(SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model dirty so the next executeBindings reads the new commands. For
            // example, flags of 0 become 0x1, and 0x1 & 0x3 is nonzero, so the views are rebound.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, before a rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while the views are
            // being updated then sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so all four commands are taken from one model
        // instance.
        final com.quaralix.yxkc.main.assist.traver.search.SearchViewModel viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelSearchEndCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelConfirmCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelSearchStartCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelDismissCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model set, all four commands stay null and null is passed for each view
                // below.
                if (viewModel != null) {
                    // read viewModel.confirmCommand
                    viewModelConfirmCommand = viewModel.confirmCommand;
                    // read viewModel.searchEndCommand
                    viewModelSearchEndCommand = viewModel.searchEndCommand;
                    // read viewModel.dismissCommand
                    viewModelDismissCommand = viewModel.dismissCommand;
                    // read viewModel.searchStartCommand
                    viewModelSearchStartCommand = viewModel.searchStartCommand;
                }
        }
        // Uses the same mask as the read above, so commands are attached exactly when they were
        // re-read. Search end goes on the relative layout, confirm on the button, and dismiss and
        // search start on the two text views.
        if ((dirtyFlags & 0x3L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelSearchEndCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelConfirmCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelDismissCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelSearchStartCommand);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static DialogTraverSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogTraverSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DialogTraverSearchBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_traver_search, root, attachToRoot, bindingComponent);
    }
    public static DialogTraverSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogTraverSearchBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_traver_search, null, false), bindingComponent);
    }
    public static DialogTraverSearchBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogTraverSearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or a tag from any other layout throws instead of mapping the wrong views.
        if (!"layout/dialog_traver_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTraverSearchBinding(bindingComponent, view);
    }
}

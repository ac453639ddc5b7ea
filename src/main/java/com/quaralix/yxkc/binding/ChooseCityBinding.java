/*
 * Binds the city choice layout to a ChooseCityPresenter. Text entered in the search input goes to
 * the presenter's search command, and a click on the cancel text goes to its close command. The
 * index layout is only exposed for the screen to fill. setViewModel and invalidateAll mark dirty
 * bits and request a rebind. executeBindings then reads both commands and attaches them together.
 * Instances come from the static inflate or bind methods, which check the layout tag.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.cityaddress.choosecity.ChooseCityPresenter;
import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

import me.yokeyword.indexablerv.IndexableLayout;

public class ChooseCityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps indexLayout to slot 3; that view has no binding tag, so it is found by id and keeps
     * whatever tag it has.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView cancelText;
    public final IndexableLayout cityIndexLayout;
    public final AppCompatEditText searchInput;
    // variables
    private ChooseCityPresenter viewModel;

    /**
     * Bit 0x1 marks the presenter stale and 0x2 a full refresh; both fall inside the 0x3 mask used
     * in executeBindings.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.indexLayout, 3);
    }

    public ChooseCityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable field is registered, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Builds a 4-slot array: the root at 0, the cancel text at 1 and the search input at 2 by
        // tag, and the index layout at 3 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        searchInput = (AppCompatEditText) bindings[2];
        // Clears the binding tag on each view captured by tag so the tag slot is free for other
        // use.
        this.searchInput.setTag(null);
        cityIndexLayout = (IndexableLayout) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        cancelText = (TextView) bindings[1];
        this.cancelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending bits, and 0x2 alone already makes both commands
            // reattach.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only viewModel is accepted; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((ChooseCityPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ChooseCityPresenter ViewModel) {
        // The presenter is not observed, so reassigning its command fields later has no effect
        // until setViewModel or invalidateAll runs again.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ChooseCityPresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so this always returns false and no change event causes a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter called during this pass sets bits
        // that are kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReplyCommand viewModelBackCommand = null;
        ReplyCommand<String> viewModelSearchCommand = null;
        ChooseCityPresenter viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null presenter leaves both commands null, and they are passed on as null.
            if (viewModel != null) {
                // read viewModel.closeCommand
                viewModelBackCommand = viewModel.closeCommand;
                // read viewModel.searchCommand
                viewModelSearchCommand = viewModel.searchCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The search command goes in the last command slot and the first two slots get null,
            // in the same layout as the custom amount input of the balance binding.
            ViewBindingAdapter.editTextCommand(this.searchInput, (ReplyCommand) null, (ReplyCommand) null, viewModelSearchCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.cancelText, viewModelBackCommand);
        }
    }

    public static ChooseCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChooseCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps activity_choose_city to this class.
        return (ChooseCityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_choose_city, root, attachToRoot, bindingComponent);
    }

    public static ChooseCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChooseCityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_choose_city, null, false), bindingComponent);
    }

    public static ChooseCityBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChooseCityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the activity_choose_city tag, including one with no tag, throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/activity_choose_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseCityBinding(bindingComponent, view);
    }
}

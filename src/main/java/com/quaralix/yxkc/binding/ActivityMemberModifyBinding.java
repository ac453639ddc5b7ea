/*
 * Connects the member-edit layout to a MemberModifyViewModel by attaching seven click commands to
 * seven text rows inside a scroll view. Every bound view carries a binding tag, so no id map is
 * needed, and each tag is cleared after lookup. Setting the view model or calling invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, reads the commands and hands each to the click adapter. The static inflate and bind
 * methods both end in the constructor, after the root's layout tag has been checked.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.member.modify.MemberModifyViewModel;
import com.zalnonix.ui.widget.text.SuperTextView;

public class ActivityMemberModifyBinding extends android.databinding.ViewDataBinding {

    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private final static android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because all eight views are found by their binding tags alone.
        sViewsWithIds = null;
    }

    // views
    public final SuperTextView stvItem1;
    public final SuperTextView stvItem2;
    public final SuperTextView stvItem3;
    public final SuperTextView stvItem4;
    public final SuperTextView stvItem5;
    public final SuperTextView stvItem6;
    public final SuperTextView stvItem7;
    private final ScrollView rootScroll;
    // variables
    private MemberModifyViewModel viewModel;

    /**
     * 0x1 flags a new view model and 0x2 a full invalidation; either one triggers the single
     * binding block in executeBindings.
     */
    private long dirtyFlags = -1;

    public ActivityMemberModifyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: slot 0 is the root scroll view and slots 1 to 7 are the rows. The rows are
        // numbered by tag order rather than by row name, so stvItem5 sits in slot 1 and stvItem1
        // in slot 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.stvItem1 = (SuperTextView) bindings[6];
        this.stvItem1.setTag(null);
        this.stvItem2 = (SuperTextView) bindings[5];
        this.stvItem2.setTag(null);
        this.stvItem3 = (SuperTextView) bindings[4];
        this.stvItem3.setTag(null);
        this.stvItem4 = (SuperTextView) bindings[3];
        this.stvItem4.setTag(null);
        this.stvItem5 = (SuperTextView) bindings[1];
        this.stvItem5.setTag(null);
        this.stvItem6 = (SuperTextView) bindings[2];
        this.stvItem6.setTag(null);
        this.stvItem7 = (SuperTextView) bindings[7];
        this.stvItem7.setTag(null);
        setRootTag(root);
        // Runs the first pass, so every row is handed its command, null or not, before any view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; a pending 0x1 is still covered, because 0x2 lies in the
            // same 0x3 mask.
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
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((MemberModifyViewModel) variable);
                break;
            default:
                // Ids other than the view model's are declined with false, so the caller can tell
                // the variable was not taken.
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MemberModifyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed, so a full invalidation that is still pending is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public MemberModifyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset happen together under the lock; a setter that fires mid-pass sets
            // new bits and schedules another pass.
            this.dirtyFlags = 0;
        }
        com.quaralix.yxkc.menu.member.modify.MemberModifyViewModel viewModel = this.viewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAddressCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelSureCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelIconCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelNickCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelGenderCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelBirthCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelBackCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves all seven commands null, and they are still passed to
                // the adapter below.
                if (viewModel != null) {
                    // read viewModel.cityCommand
                    viewModelAddressCommand = viewModel.cityCommand;
                    // read viewModel.addressCommand
                    viewModelSureCommand = viewModel.addressCommand;
                    // read viewModel.photoCommand
                    viewModelIconCommand = viewModel.photoCommand;
                    // read viewModel.nicknameCommand
                    viewModelNickCommand = viewModel.nicknameCommand;
                    // read viewModel.genderCommand
                    viewModelGenderCommand = viewModel.genderCommand;
                    // read viewModel.emailCommand
                    viewModelBirthCommand = viewModel.emailCommand;
                    // read viewModel.saveCommand
                    viewModelBackCommand = viewModel.saveCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Go by the reads above, not the local names: rows 1 to 7 get addressCommand,
            // cityCommand, emailCommand, genderCommand, photoCommand, nicknameCommand and
            // saveCommand, in that order.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvItem1, viewModelSureCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvItem2, viewModelAddressCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvItem3, viewModelBirthCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvItem4, viewModelGenderCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvItem5, viewModelIconCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvItem6, viewModelNickCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvItem7, viewModelBackCommand);
        }
    }

    public static ActivityMemberModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMemberModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMemberModifyBinding>inflate(inflater, R.layout.activity_member_modify, root, attachToRoot, bindingComponent);
    }
    public static ActivityMemberModifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMemberModifyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_member_modify, null, false), bindingComponent);
    }
    public static ActivityMemberModifyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMemberModifyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; anything else, a null tag
        // included, throws a RuntimeException that names the tag found.
        if (!"layout/activity_member_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberModifyBinding(bindingComponent, view);
    }
}

/*
 * Connects the member screen layout to a MemberViewModel by attaching four click commands from the
 * view model to a card and three text rows. The constructor locates the views once, then calls
 * invalidateAll so the first pass runs. setViewModel adds a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits under the object lock, then reads the commands
 * and hands each to the click adapter. bind accepts only a root whose tag names this layout.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.member.MemberViewModel;
import com.zalnonix.ui.widget.text.SuperTextView;

public class ActivityMemberBinding extends android.databinding.ViewDataBinding {

    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to slots 5 and 6 of the bindings array, so these views are found without
     * binding tags; the constructor leaves their own tags alone.
     */
    private final static android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_client, 5);
        sViewsWithIds.put(R.id.tv_nickName, 6);
    }

    // views
    public final ImageView ivClient;
    public final SuperTextView stvFirst;
    public final SuperTextView stvSecond;
    public final SuperTextView stvThird;
    private final ScrollView rootScroll;
    private final CardView cvContainer;
    public final TextView tvNickName;
    // variables
    private MemberViewModel viewModel;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; executeBindings acts when either
     * is set. The constructor's call to invalidateAll replaces this starting value.
     */
    private long dirtyFlags = -1;

    public ActivityMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a seven-slot array by walking the tree under root; slots 0 to 4 come from binding
        // tags, which are cleared below once read, and slots 5 and 6 come from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivClient = (ImageView) bindings[5];
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.cvContainer = (CardView) bindings[1];
        this.cvContainer.setTag(null);
        this.stvFirst = (SuperTextView) bindings[4];
        this.stvFirst.setTag(null);
        this.stvSecond = (SuperTextView) bindings[3];
        this.stvSecond.setTag(null);
        this.stvThird = (SuperTextView) bindings[2];
        this.stvThird.setTag(null);
        this.tvNickName = (TextView) bindings[6];
        setRootTag(root);
        // Forces a first binding pass, so the click adapter is called even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so a pending 0x1 is dropped; that costs nothing, because
            // 0x2 falls in the same 0x3 mask that executeBindings checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or a setter call until the next executeBindings clears the
            // flags.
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
                setViewModel((MemberViewModel) variable);
                break;
            default:
                // An unknown id leaves the binding untouched and reports false; a known id with an
                // object of the wrong type fails at the cast.
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MemberViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public MemberViewModel getViewModel() {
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
            // Copying and zeroing in one locked step means a setter running during this pass sets
            // fresh bits and causes another pass, instead of being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.quaralix.yxkc.menu.member.MemberViewModel viewModel = this.viewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelModifyHeaderCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelComingSoonCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelCertificationCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelIconCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model all four commands stay null and are still passed to the
                // adapter below.
                if (viewModel != null) {
                    // read viewModel.modifyHeaderCommand
                    viewModelModifyHeaderCommand = viewModel.modifyHeaderCommand;
                    // read viewModel.comingSoonCommand
                    viewModelComingSoonCommand = viewModel.comingSoonCommand;
                    // read viewModel.certificationCommand
                    viewModelCertificationCommand = viewModel.certificationCommand;
                    // read viewModel.comingSoonAltCommand
                    viewModelIconCommand = viewModel.comingSoonAltCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Go by the reads above, not the local names: the card gets modifyHeaderCommand,
            // stvFirst gets comingSoonAltCommand, stvSecond gets certificationCommand and stvThird
            // gets comingSoonCommand.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.cvContainer, viewModelModifyHeaderCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvFirst, viewModelIconCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvSecond, viewModelCertificationCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvThird, viewModelComingSoonCommand);

        }
    }

    public static ActivityMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMemberBinding>inflate(inflater, R.layout.activity_member, root, attachToRoot, bindingComponent);
    }
    public static ActivityMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMemberBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_member, null, false), bindingComponent);
    }
    public static ActivityMemberBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMemberBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name passes; a null or any other tag throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberBinding(bindingComponent, view);
    }
}

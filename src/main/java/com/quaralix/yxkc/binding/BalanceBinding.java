/*
 * Binds the balance and recharge layout to a BalanceActivityViewModel. The binding links the
 * submit button to the recharge command and the custom amount input to the view model's custom
 * amount command. The radio buttons, groups and layouts are exposed only as fields for the
 * screen's own code. A setter or a full invalidation sets a dirty bit and asks for a rebind.
 * executeBindings then reads both commands from the view model and applies them in one pass.
 * Construction goes through the static inflate or bind methods, which check the layout tag first.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.wallet.balance.BalanceActivityViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class BalanceBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids map to slots 3 to 17; these views have no expressions, so they are found by id
     * and keep their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView balanceText;
    public final CardView balanceCard;
    public final Button submitButton;
    public final AppCompatEditText customAmountInput;
    public final AppCompatRadioButton chargeOption1;
    public final AppCompatRadioButton chargeOption2;
    public final AppCompatRadioButton chargeOption3;
    public final AppCompatRadioButton chargeOption4;
    public final AppCompatRadioButton chargeOption5;
    public final AppCompatRadioButton chargeOption6;

    // variables
    private BalanceActivityViewModel viewModel;

    /**
     * Bit 0x1 marks the view model stale and 0x2 a full refresh; the mask 0x3 in executeBindings
     * covers both.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final AppCompatRadioButton alipayOption;
    public final AppCompatRadioButton wechatOption;
    public final RadioGroup payChannelGroup;
    public final RadioGroup amountGroup1;
    public final RadioGroup amountGroup2;
    public final RelativeLayout chargeLayout;
    public final RelativeLayout picLayout;

    static {
        sViewsWithIds.put(R.id.cv_balance, 3);
        sViewsWithIds.put(R.id.tv_balance, 4);
        sViewsWithIds.put(R.id.rl_pic, 5);
        sViewsWithIds.put(R.id.rl_charge, 6);
        sViewsWithIds.put(R.id.rg_charge_amount1, 7);
        sViewsWithIds.put(R.id.cb_1, 8);
        sViewsWithIds.put(R.id.cb_2, 9);
        sViewsWithIds.put(R.id.cb_3, 10);
        sViewsWithIds.put(R.id.rg_charge_amount2, 11);
        sViewsWithIds.put(R.id.cb_4, 12);
        sViewsWithIds.put(R.id.cb_5, 13);
        sViewsWithIds.put(R.id.cb_6, 14);
        sViewsWithIds.put(R.id.rg_charge, 15);
        sViewsWithIds.put(R.id.rb_ali, 16);
        sViewsWithIds.put(R.id.rb_wx, 17);
    }

    public BalanceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable field is registered, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0);
        // Builds an 18-slot array: slot 0 is the root, slots 1 and 2 come from binding tags, and
        // the rest come from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        submitButton = (Button) bindings[1];
        // Only views found by binding tag have that tag cleared; the id-mapped views keep theirs.
        this.submitButton.setTag(null);
        chargeOption1 = (AppCompatRadioButton) bindings[8];
        chargeOption2 = (AppCompatRadioButton) bindings[9];
        chargeOption3 = (AppCompatRadioButton) bindings[10];
        chargeOption4 = (AppCompatRadioButton) bindings[12];
        chargeOption5 = (AppCompatRadioButton) bindings[13];
        chargeOption6 = (AppCompatRadioButton) bindings[14];
        balanceCard = (CardView) bindings[3];
        customAmountInput = (AppCompatEditText) bindings[2];
        customAmountInput.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        alipayOption = (AppCompatRadioButton) bindings[16];
        wechatOption = (AppCompatRadioButton) bindings[17];
        payChannelGroup = (RadioGroup) bindings[15];
        amountGroup1 = (RadioGroup) bindings[7];
        amountGroup2 = (RadioGroup) bindings[11];
        chargeLayout = (RelativeLayout) bindings[6];
        picLayout = (RelativeLayout) bindings[5];
        balanceText = (TextView) bindings[4];
        setRootTag(root);
        // Queues the first pass so both commands are attached before the screen is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops any pending bits, which loses nothing because 0x2 alone makes
            // every binding run.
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
                setViewModel((BalanceActivityViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(BalanceActivityViewModel ViewModel) {
        // The view model itself is not observed, so later changes to its command fields show up
        // only after setViewModel or invalidateAll runs again.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public BalanceActivityViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields this always returns false, so no change event ever triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter called during this pass sets bits
        // that survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReplyCommand viewModelRechargeCommand = null;
        ReplyCommand<String> viewModelSmsAmountCommand = null;
        BalanceActivityViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // When the view model is null both commands stay null and are passed on as null.
            if (viewModel != null) {
                // read viewModel.rechargeCommand
                viewModelRechargeCommand = viewModel.rechargeCommand;
                // read viewModel.customAmountCommand
                viewModelSmsAmountCommand = viewModel.customAmountCommand;
            }
        }
        // Same 0x3 mask as the read above, so the commands applied here are always the ones just
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.clickCommand(this.submitButton, viewModelRechargeCommand);
            // Only the last command slot gets customAmountCommand. The first two slots are passed
            // null.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.customAmountInput, (ReplyCommand) null, (ReplyCommand) null, viewModelSmsAmountCommand);
        }
    }

    public static BalanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BalanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps activity_balance to this class.
        return (BalanceBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_balance, root, attachToRoot, bindingComponent);
    }

    public static BalanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BalanceBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_balance, null, false), bindingComponent);
    }

    public static BalanceBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BalanceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the activity_balance tag, including a view with no tag, throws a
        // RuntimeException that reports the tag it did find.
        if (!"layout/activity_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BalanceBinding(bindingComponent, view);
    }
}

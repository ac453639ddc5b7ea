/*
 * Binds the amount detail layout to two variables, an OrderAmountBean and an
 * AmountDetailViewModel, and shows four amounts as text while routing a click to the view model's
 * rule command. Setters and change events only set bits in dirtyFlags and ask for a rebind.
 * executeBindings later reads those bits to decide which views to refresh. Only the amount bean is
 * observed, through local field slot 0. The static inflate and bind methods are the ways to build
 * an instance, and both end in the tag check in bind.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.assist.amountdetail.AmountDetailViewModel;
import com.quaralix.yxkc.main.bean.OrderAmountBean;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class AmountDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that have no binding tag; here the view with id
     * tv_amount_yg lands in slot 6 of the array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView amountYg;
    public final TextView baseAmount;
    public final TextView distanceAmount;
    public final TextView timeAmount;
    public final TextView totalAmount;
    /**
     * Slot 5 view, kept private because this class uses it only as the click target for the rule
     * command.
     */
    private final TextView clickTarget;
    // variables
    private OrderAmountBean amount;
    private AmountDetailViewModel viewModel;
    /**
     * Bit 0x1 marks the amount variable stale, 0x2 the view model and 0x4 a full refresh; it
     * starts at -1, but invalidateAll in the constructor narrows it to 0x4.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tv_amount_yg, 6);
    }

    public AmountDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class there is one observable slot, which setAmount fills with
        // updateRegistration using id 0.
        super(bindingComponent, root, 1);
        // Walks the inflated tree and returns a 7-slot array; tagged views land at the index in
        // their tag, and the untagged tv_amount_yg view lands at slot 6 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        // Each view found by its binding tag has that tag cleared once captured; amountYg was
        // found by id, so it has no tag to clear.
        this.rootLayout.setTag(null);
        clickTarget = (TextView) bindings[5];
        clickTarget.setTag(null);
        amountYg = (TextView) bindings[6];
        baseAmount = (TextView) bindings[2];
        baseAmount.setTag(null);
        distanceAmount = (TextView) bindings[3];
        distanceAmount.setTag(null);
        timeAmount = (TextView) bindings[4];
        timeAmount.setTag(null);
        totalAmount = (TextView) bindings[1];
        totalAmount.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings pass so every bound view is filled before the layout is
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone falls inside both masks used in
            // executeBindings (0x5 and 0x6), so every view is refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a change until the next executeBindings, which resets the field to zero.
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
            case BR.amount:
                setAmount((OrderAmountBean) variable);
                break;
            case BR.viewModel:
                setViewModel((AmountDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAmount(OrderAmountBean Amount) {
        // Moves the change listener from the old bean to the new one before storing it, so later
        // events from the old bean no longer reach onFieldChange.
        updateRegistration(0, Amount);
        this.amount = Amount;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amount);
        // The rebind is deferred, so several setters called in a row lead to one executeBindings
        // pass.
        super.requestRebind();
    }

    public OrderAmountBean getAmount() {
        return amount;
    }

    public void setViewModel(AmountDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public AmountDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onAmountChanged((OrderAmountBean) object, fieldId);
        }
        return false;
    }

    private boolean onAmountChanged(OrderAmountBean Amount, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change notice marks the amount dirty; a notice naming a single
            // property falls through to false and leaves the text as it was.
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set by a setter during this pass are
        // kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReplyCommand viewModelRuleCommand = null;
        OrderAmountBean Amount = amount;
        java.lang.String stringValueOfDistanceAmount = null;
        java.lang.String totalAmountWithUnit = null;
        java.lang.String stringValueOfTimeAmount = null;
        java.lang.String stringValueOfBaseAmount = null;
        AmountDetailViewModel viewModel = this.viewModel;
        double amountDistanceAmount = 0;
        double amountTimeAmount = 0;
        double amountTotalAmount = 0;
        double amountBaseAmount = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null bean the four doubles stay 0, so each text view shows "0.0" and the
            // total shows 0.0 followed by the unit text.
            if (Amount != null) {
                // read amount.distanceAmount
                amountDistanceAmount = Amount.getDistanceAmount();
                // read amount.timeAmount
                amountTimeAmount = Amount.getTimeAmount();
                // read amount.totalAmount
                amountTotalAmount = Amount.getTotalAmount();
                // read amount.baseAmount
                amountBaseAmount = Amount.getBaseAmount();
            }
            // String.valueOf on a double keeps the decimal point, so a distance of 10 shows as
            // "10.0" and one of 7.25 as "7.25".
            stringValueOfDistanceAmount = String.valueOf(amountDistanceAmount);
            stringValueOfTimeAmount = String.valueOf(amountTimeAmount);
            // the total is shown with the currency unit appended
            totalAmountWithUnit = amountTotalAmount + this.totalAmount.getResources().getString(R.string.unit_rmb);
            stringValueOfBaseAmount = String.valueOf(amountBaseAmount);
        }
        // Runs when the view model was set or on a full refresh; a null view model leaves the
        // command null, and that null is passed to clickCommand as is.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.ruleCommand
                viewModelRuleCommand = viewModel.ruleCommand;
            }

            ViewBindingAdapter.clickCommand(this.clickTarget, viewModelRuleCommand);
        }
        // Uses the same 0x5 mask as the read above, so these strings are set whenever this block
        // runs and never stay at their null start values.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.baseAmount, stringValueOfBaseAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceAmount, stringValueOfDistanceAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeAmount, stringValueOfTimeAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmount, totalAmountWithUnit);
        }
    }

    public static AmountDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument form below does the inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AmountDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps activity_amount_detail to this class.
        return (AmountDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_amount_detail, root, attachToRoot, bindingComponent);
    }

    public static AmountDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AmountDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_amount_detail, null, false), bindingComponent);
    }

    public static AmountDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AmountDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for activity_amount_detail; any other view, including one
        // with no tag, throws a RuntimeException that names the tag found.
        if (!"layout/activity_amount_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AmountDetailBinding(bindingComponent, view);
    }
}

/*
 * Binds the order evaluation layout to a score observable and a presenter. The constructor looks
 * up the views once. Setters record in a bitmask which input changed, and executeBindings later
 * pushes only the affected values into the views. Bit 0x1 marks the score, 0x2 the presenter and
 * 0x4 a full refresh: the score text depends on 0x1 or 0x4, the submit click on 0x2 or 0x4. Value
 * changes inside the score observable come back through onFieldChange, which sets the same score
 * bit. The mask is read and written under the instance lock.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.contact.TextFormatUtils;
import com.quaralix.yxkc.main.assist.evaluate.OrderEvaluatePresenter;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class OrderEvaluateBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts the rating bar and the input into fixed slots 3 and 4 of the mapped array, so they
     * become fields even though nothing is bound to them; slots 0 to 2 are the views whose tags
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ratingBar, 3);
        sViewsWithIds.put(R.id.edt_evaluate, 4);
    }

    public final Button submitButton;
    public final AppCompatEditText evaluateInput;
    public final AppCompatRatingBar ratingBar;
    public final TextView scoreText;
    private ObservableFloat mScore;
    private OrderEvaluatePresenter mViewModel;
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports work until the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    public OrderEvaluateBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 is the number of observable slots this binding can register, matching the
        // single slot 0 used for the score.
        super(bindingComponent, root, 1);
        // Walks the view tree into a five-slot array; the casts below depend on the layout keeping
        // each view at its slot with that type.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.evaluateInput = (AppCompatEditText) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[3];
        this.scoreText = (TextView) bindings[1];
        this.scoreText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        // Schedules a first full pass so the views show the initial state before any variable is
        // set.
        invalidateAll();
    }

    public static OrderEvaluateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderEvaluateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps this layout id to this class.
        return (OrderEvaluateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_evaluate, root, attachToRoot, bindingComponent);
    }

    public static OrderEvaluateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderEvaluateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then validates the view
        // through bind.
        return bind(inflater.inflate(R.layout.activity_order_evaluate, null, false), bindingComponent);
    }

    public static OrderEvaluateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderEvaluateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from; a view from any other layout, or one
        // with a null tag, is rejected with a RuntimeException.
        if (!"layout/activity_order_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderEvaluateBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is part of both checks in executeBindings, so a full refresh re-applies both
            // the score text and the click command.
            mDirtyFlags = 0x4L;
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
        // Returns false for ids other than score and viewModel, telling the caller this layout
        // lacks that variable; a value of the wrong type for a known id fails with
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.score:
                setScore((ObservableFloat) variable);
                break;
            case BR.viewModel:
                setViewModel((OrderEvaluatePresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setScore(ObservableFloat Score) {
        // Registers the new observable under slot 0, which also stops listening to any previous
        // score object, so later set() calls on it reach onFieldChange.
        updateRegistration(0, Score);
        this.mScore = Score;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.score);
        // Only schedules the update; the views change when executeBindings runs.
        super.requestRebind();
    }

    public ObservableFloat getScore() {
        return mScore;
    }

    public void setViewModel(OrderEvaluatePresenter ViewModel) {
        // The presenter is not observed, so replacing submitCommand on it shows up only after
        // another setViewModel or invalidateAll.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public OrderEvaluatePresenter getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the score registered in setScore; returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onScoreChanged((ObservableFloat) object, fieldId);
        }
        return false;
    }

    private boolean onScoreChanged(ObservableFloat Score, int fieldId) {
        switch (fieldId) {
            // ObservableFloat.set notifies with BR._all, so every value change marks the score
            // dirty.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving while views are updated
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence scoreTextGetOrderEvaluateDescription = null;
        ReplyCommand viewModelSubmitCommand = null;
        ObservableFloat score = mScore;
        float scoreGet = 0f;
        OrderEvaluatePresenter viewModel = mViewModel;

        // 0x5 is the score bit 0x1 plus full refresh 0x4. For example, after setScore alone the
        // mask is 0x1, so the text is recomputed while the click command is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null score leaves scoreGet at 0f, so the description for 0 is shown.
            if (score != null) {
                // read score.get()
                scoreGet = score.get();
            }

            // read TextFormatUtils.getOrderEvaluateDescription(score.get())
            scoreTextGetOrderEvaluateDescription = TextFormatUtils.getOrderEvaluateDescription(scoreGet);
        }
        // 0x6 is the presenter bit 0x2 plus full refresh 0x4; a null presenter leaves the command
        // null, and that null is handed to the adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.submitCommand
                viewModelSubmitCommand = viewModel.submitCommand;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.clickCommand(this.submitButton, viewModelSubmitCommand);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, scoreTextGetOrderEvaluateDescription);
        }
    }

}

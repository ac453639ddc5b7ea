/*
 * Wires the feedback layout to a FeedbackViewModel. Setting the model flags bit 1 and requests a
 * rebind. executeBindings then reads submitCommand and callPhoneCommand from the model and hands
 * them to clickCommand on tvSubmit and lyFeedback respectively. invalidateAll sets bit 2, so the
 * constructor's initial pass binds as well, passing null commands while no model is set. The card,
 * the edit text and the phone text are captured by id for the activity's own use and get no bound
 * values.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.feedback.FeedbackViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityFeedbackBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // These ids fill slots 3 to 5 of the bindings array. Slots 0 to 2 are found through
        // binding tags instead.
        sViewsWithIds.put(R.id.cv_feedback, 3);
        sViewsWithIds.put(R.id.edt_feedback, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
    }
    public final AppCompatEditText edtFeedback;
    public final LinearLayout lyFeedback;
    public final CardView cvFeedback;
    private final RelativeLayout rlFeedback;
    public final TextView tvSubmit;
    public final TextView tvPhone;
    private long mDirtyFlags = -1L;
    private FeedbackViewModel viewModel;
    
    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Size 6: 0 is the root RelativeLayout, 1 is tvSubmit, 2 is lyFeedback and 3 to 5 are the
        // id-mapped views. Only the tagged views 0 to 2 get setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.edtFeedback = (AppCompatEditText) bindings[4];
        this.lyFeedback = (LinearLayout) bindings[2];
        this.lyFeedback.setTag(null);
        this.cvFeedback = (CardView) bindings[3];
        this.rlFeedback = (RelativeLayout) bindings[0];
        this.rlFeedback.setTag(null);
        this.tvSubmit = (TextView) bindings[1];
        this.tvSubmit.setTag(null);
        this.tvPhone = (TextView) bindings[5];
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Full-refresh bit. The mask 3 in executeBindings also includes bit 1 for viewModel,
            // so the first pass runs the click wiring.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        switch (variableId)
        {
            // Accepts only BR.viewModel, and the cast throws ClassCastException if a different
            // type is passed for that id.
            case BR.viewModel:
                setViewModel((FeedbackViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setViewModel(FeedbackViewModel viewModel)
    {
        this.viewModel = viewModel;
        // Set under the lock so that a concurrent executeBindings snapshot either includes this
        // bit or leaves it for the following pass.
        synchronized (this)
        {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    public FeedbackViewModel getViewModel()
    {
        return viewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The model is never passed to updateRegistration, so no field callbacks arrive and every
        // call reports no change.
        return false;
    }
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Reading and clearing in one locked step means a setter that runs while views are
            // written marks a new bit and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyCommand mPhoneCommand = null;
        FeedbackViewModel viewModel = this.viewModel;
        ReplyCommand mSubmitCommand = null;
        
        // Example: after setViewModel(m) the flags equal 1, and 1 & 3 is nonzero, so both commands
        // are read from m. With no model both stay null and both views receive null.
        if ((dirtyFlags & 3) != 0)
        {
            if (viewModel != null)
            {
                mSubmitCommand = viewModel.submitCommand;
                mPhoneCommand = viewModel.callPhoneCommand;
            }
        }
        if ((dirtyFlags & 3) != 0)
        {
            
            ViewBindingAdapter.clickCommand(this.lyFeedback, mPhoneCommand);
            ViewBindingAdapter.clickCommand(this.tvSubmit, mSubmitCommand);
        }
    }
    
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (ActivityFeedbackBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }
    
    public static ActivityFeedbackBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // A missing tag or a tag from another layout fails equals and throws, and the message
        // shows the actual tag.
        if (!"layout/activity_feedback_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}

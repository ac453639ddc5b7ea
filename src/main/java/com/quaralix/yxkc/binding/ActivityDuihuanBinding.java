/*
 * Connects the code-redemption layout to a DuiHuanViewModel. setViewModel stores the model, marks
 * bit 1 dirty and schedules a rebind, and executeBindings then hands the model's duihuanCommand to
 * clickCommand on the button. Bit 2 is the full-refresh bit set by invalidateAll, so the first
 * pass after construction also runs the click wiring, with a null command while no model is set.
 * Only replacing the whole model causes a rebind, because the model is not registered for change
 * tracking. The edit text is captured for callers but receives no bound value.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.duihuan.DuiHuanViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityDuihuanBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the edit text's id to slot 2 of the bindings array, which is where the constructor
     * reads it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.edt_duihuan_code, 2);
    }
    public final AppCompatEditText edtDuihuanCode;
    private final LinearLayout lyDuihuan;
    private final Button btnDuihuan;
    private long mDirtyFlags = -1L;
    private DuiHuanViewModel viewModel;
    
    public ActivityDuihuanBinding(DataBindingComponent bindingComponent, View root)
    {
        // The 0 passed up means no observable fields are tracked, which is why onFieldChange
        // returns false for every call.
        super(bindingComponent, root, 0);
        // Size 3: index 0 is the root LinearLayout, 1 is the button and 2 is the id-mapped edit
        // text. Only indexes 0 and 1 have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.edtDuihuanCode = (AppCompatEditText) bindings[2];
        this.lyDuihuan = (LinearLayout) bindings[0];
        this.lyDuihuan.setTag(null);
        this.btnDuihuan = (Button) bindings[1];
        this.btnDuihuan.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2 means rebind everything. Together with bit 1 for viewModel, the mask 3 in
            // executeBindings covers both reasons.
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
            // Returns true only for BR.viewModel. Any other id leaves the state untouched and
            // reports false.
            case BR.viewModel:
                setViewModel((DuiHuanViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setViewModel(DuiHuanViewModel viewModel)
    {
        this.viewModel = viewModel;
        // The bit is set under the lock so it cannot be lost between executeBindings reading the
        // flags and zeroing them.
        synchronized (this)
        {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    public DuiHuanViewModel getViewModel()
    {
        return viewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Copying and zeroing in one locked step means a setter that runs during the view
            // writes marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand command = null;
        DuiHuanViewModel viewModel = this.viewModel;
        
        // Runs when the model changed (bit 1) or a full refresh is due (bit 2). Example:
        // setViewModel(null) sets flags to 1, 1 & 3 is nonzero, command stays null, and
        // clickCommand receives null.
        if ((dirtyFlags & 3) != 0)
        {
            if (viewModel != null)
            {
                command = viewModel.duihuanCommand;
            }
        }
        if ((dirtyFlags & 3) != 0)
        {
            
            ViewBindingAdapter.clickCommand(this.btnDuihuan, command);
        }
    }
    
    public static ActivityDuihuanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityDuihuanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (ActivityDuihuanBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_duihuan, root, attachToRoot, bindingComponent);
    }
    
    public static ActivityDuihuanBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityDuihuanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        return bind(inflater.inflate(R.layout.activity_duihuan, null, false), bindingComponent);
    }
    
    public static ActivityDuihuanBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityDuihuanBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // A null tag or one from another layout fails equals and throws with the actual tag in the
        // message.
        if (!"layout/activity_duihuan_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDuihuanBinding(bindingComponent, view);
    }
}

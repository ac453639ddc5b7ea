/*
 * Holds the view reference for the district-picking layout, whose one captured view is the root
 * IndexableLayout. The binding declares no variables and no observed fields, so its dirty flag
 * only records that a first pass is still due. executeBindings clears that flag and writes nothing
 * to the views. Callers get an instance through the inflate overloads or bind, and bind rejects
 * any view whose root tag does not match this layout.
 */
package com.quaralix.yxkc.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.indexablerv.IndexableLayout;

public class ActivityChooseDistrictBinding extends ViewDataBinding {
    
    /**
     * Both are null because there are no included layouts, and the only captured view is the
     * tagged root that mapBindings finds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    
    
    public final IndexableLayout indexableLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    
    
    public ActivityChooseDistrictBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Builds a bindings array of size 1 whose index 0 is the root. Clearing the root's tag
        // afterwards removes the binding marker that mapBindings matched.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.indexableLayout = (IndexableLayout) bindings[0];
        this.indexableLayout.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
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
        // No variable id is accepted, so every call returns false.
        return false;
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
        // Snapshots and zeroes the flag under the lock so that hasPendingBindings turns false. No
        // view is written.
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
    }
    
    public static ActivityChooseDistrictBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityChooseDistrictBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (ActivityChooseDistrictBinding) DataBindingUtil.inflate(inflater,
                com.quaralix.yxkc.R.layout.activity_choose_district, root, attachToRoot, bindingComponent);
    }
    
    public static ActivityChooseDistrictBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityChooseDistrictBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflates with no parent and then goes through bind, so the root-tag check still applies.
        return bind(inflater.inflate(com.quaralix.yxkc.R.layout.activity_choose_district, null, false), bindingComponent);
    }
    
    public static ActivityChooseDistrictBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityChooseDistrictBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // A null tag or a tag from another layout fails equals and throws, and the message reports
        // the actual tag.
        if (!"layout/activity_choose_district_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseDistrictBinding(bindingComponent, view);
    }
}

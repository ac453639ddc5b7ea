/*
 * Binds an ActionBarBean to the base_toolbar_header layout, showing the bean's title on a Toolbar
 * above a header ImageView in a RelativeLayout root. setBean, or setVariable, stores the bean,
 * registers it at local field 0 and schedules a rebind. After that, the bean's change
 * notifications reach onChangeBean through onFieldChange. Each source sets its own dirty bit, and
 * executeBindings reads the title once and pushes it to the Toolbar whenever any of the three bits
 * is set.
 */
package com.zalnonix.ui.binding;

import android.databinding.BR;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalnonix.ui.R;
import com.zalnonix.ui.bean.ActionBarBean;

public class BaseToolbarHeaderBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final ImageView headerImage;
    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    // variables
    private ActionBarBean bean;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header image has no expression, so it is found by id and goes into slot 2.
        sViewsWithIds.put(R.id.iv_toolbar_bg, 2);
    }
    
    public BaseToolbarHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, local field 0, which setBean attaches to the bean.
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headerImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        // The root and Toolbar were matched by binding tags, which are cleared here; headerImage
        // was found by id.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; 0x1 and 0x2 are set by bean and title changes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only this variable id is accepted and routed to setBean; any other id returns false
            // and stores nothing.
            case 9: {
                setBean((ActionBarBean) variable);
                return true;
            }
        }
        return false;
    }

    public void setBean(ActionBarBean Bean) {
        // Registering before the assignment makes the previous bean stop notifying this binding
        // and the new one, if not null, start.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its bean property changed; the view itself updates
        // in the scheduled pass.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public ActionBarBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the bean that setBean registered.
                return onChangeBean((ActionBarBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(ActionBarBean Bean, int fieldId) {
        // field id 0 stands for the whole bean, 130 for a single property of it
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            // A title change sets its own bit, 0x2; both branches return true, so a rebind is
            // scheduled.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other properties of the bean do not affect this layout, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindViewModelBeanTitle = null;
        // Read once into a local, so the whole pass uses one bean even if setBean runs meanwhile.
        com.zalnonix.ui.bean.ActionBarBean bindViewModelBean = bean;

        // The mask 0x7 covers all three bits. For example, a title-only change leaves 0x2, and 0x2
        // & 0x7 is nonzero, so the title is read again.
        if ((dirtyFlags & 0x7L) != 0) {


            // With no bean, the title stays null.
            if (bindViewModelBean != null) {
                bindViewModelBeanTitle = bindViewModelBean.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied under the same mask, so a null bean clears any title shown before.
            this.toolbar.setTitle(bindViewModelBeanTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static BaseToolbarHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseToolbarHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BaseToolbarHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.base_toolbar_header, root, attachToRoot, bindingComponent);
    }
    public static BaseToolbarHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseToolbarHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalnonix.ui.R.layout.base_toolbar_header, null, false), bindingComponent);
    }
    public static BaseToolbarHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaseToolbarHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Requires the root tag layout/base_toolbar_header_0; any other tag throws.
        if (!"layout/base_toolbar_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseToolbarHeaderBinding(bindingComponent, view);
    }
}

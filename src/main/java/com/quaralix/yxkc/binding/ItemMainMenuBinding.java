/*
 * Binds a main menu item layout to a MenuBean: the text view shows getMenuText, and the icon view
 * is exposed without a bound value so callers can fill it. setBean registers the bean in
 * observable slot 0 and marks it dirty, and a whole-bean notification from the bean does the same
 * through onBeanChanged. executeBindings takes and clears the flags under the lock. If the bean
 * bit 0x1 or the invalidate bit 0x2 is set, it reads the text and pushes it to the view.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.bean.MenuBean;

public class ItemMainMenuBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // iv_menu has an id but no bound value, so mapBindings puts it in slot 2, and the
        // constructor reads menuIcon from there.
        viewsWithIds.put(R.id.iv_menu, 2);
    }
    private final LinearLayout root;

    // views
    /** The menuIcon. */
    public final ImageView menuIcon;
    /** The menuText. */
    private final TextView menuText;
    // variables
    /** The bean. */
    private MenuBean bean;

    /**
     * Two flags: 0x1 means the bean was replaced or changed as a whole, and 0x2 means invalidate
     * all. The starting value of -1 keeps the binding pending until the first pass.
     */
    private long dirtyFlags = -1;

    public ItemMainMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, the menu text at 1 and the icon at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.menuIcon = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.menuText = (TextView) bindings[1];
        this.menuText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the next pass rewrites the menu text even when
                // no bean is set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 9 : // bean
                // 9 is the bean's id here, and any other id returns false. An object that is not a
                // MenuBean fails the cast with a ClassCastException.
                setBean((MenuBean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the bean.
     *
     * @param Bean the new bean
     */
    public void setBean(MenuBean Bean) {
        // Registers the new bean in observable slot 0 so that its change notifications reach
        // onFieldChange.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            // Setting 0x1 makes the next pass read getMenuText again; a null bean leaves the text
            // set to null.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    /**
     * Gets the bean.
     *
     * @return the bean
     */
    public MenuBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((MenuBean) object, fieldId);
        }
        return false;
    }
    /**
     * On bean changed.
     *
     * @param bean the bean
     * @param fieldId the field id
     * @return true, if on bean changed
     */
    private boolean onBeanChanged(MenuBean bean, int fieldId) {
        switch (fieldId) {
            // Only the whole-bean notification is tracked. A notification for any single property
            // id returns false and sets no bit, so the text view is not updated by it.
            case BR._all: { // all properties
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and zeroes the field under the lock, so changes made
        // during this pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variable values
        // bean
        com.quaralix.yxkc.main.bean.MenuBean bean = this.bean;
        // bean.menuText
        java.lang.String beanMenuText = null;

        // The outer check and the nested check both use 0x3, so either flag causes a read. When
        // the bean is null, the text stays null.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    if (bean != null) {
                        // read bean.menuText
                        beanMenuText = bean.getMenuText();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Written under the same 0x3 mask as the read, so the view only changes when its value
            // was refreshed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.menuText, beanMenuText);
        }
    }
    public static ItemMainMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        android.databinding.DataBindingComponent bindingComponent) {
        return (ItemMainMenuBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_main_menu,
            root, attachToRoot, bindingComponent);
    }
    public static ItemMainMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainMenuBinding inflate(LayoutInflater inflater,
        android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_main_menu, null, false), bindingComponent);
    }
    public static ItemMainMenuBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMainMenuBinding bind(View view,
        android.databinding.DataBindingComponent bindingComponent) {
        // A view without the tag layout/item_main_menu_0, including one with a null tag, raises a
        // RuntimeException.
        if (!"layout/item_main_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainMenuBinding(bindingComponent, view);
    }
}

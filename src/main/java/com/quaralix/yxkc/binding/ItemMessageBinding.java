/*
 * Binds a notice card layout to a NoticeBean: the title, creation time and content text views
 * follow the bean's getters, and the container and arrow views are exposed without bound values.
 * setBean observes the bean in slot 0. In onBeanChanged, per-property notifications for content,
 * screate_time and title set separate dirty bits, so executeBindings reads and writes only the
 * views those bits affect. Bit 0x1 (bean replaced or changed as a whole) and bit 0x10 (invalidate
 * all) are in every view's mask, so either one refreshes all three text views.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.bean.NoticeBean;

public class ItemMessageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These two views have ids but no bound values, so they take slots 4 and 5, after the root
        // and the three bound text views.
        viewsWithIds.put(R.id.ll_container, 4);
        viewsWithIds.put(R.id.iv_arrow_down, 5);
    }
    /** The container. */
    public final LinearLayout container;

    // views
    /** The card. */
    public final CardView card;
    /** The titleText. */
    private final TextView titleText;
    /** The timeText. */
    private final TextView timeText;
    /** The contentText. */
    public final TextView contentText;
    /** The arrowDown. */
    public final ImageView arrowDown;
    // variables
    /** The bean. */
    private NoticeBean bean;

    /**
     * Bit layout: 0x1 whole bean, 0x2 title, 0x4 screate_time, 0x8 content, 0x10 invalidate all.
     * Starting at -1 keeps the binding pending until the first pass.
     */
    private long dirtyFlags = -1;

    public ItemMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six slots: the card root at 0, title at 1, time at 2, content at 3, container at 4 and
        // arrow at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        // The card is the root view in slot 0, so clearing its tag clears the root's tag before
        // setRootTag stores this binding on it.
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.arrowDown = (ImageView) bindings[5];
        this.container = (LinearLayout) bindings[4];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three view masks, so the next pass rewrites every text view
                // even with no bean set.
                dirtyFlags = 0x10L;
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
            // 9 is handled as the bean, and other ids return false. A value that is not a
            // NoticeBean fails the cast with a ClassCastException.
            case 9 : // bean
                setBean((NoticeBean) variable);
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
    public void setBean(NoticeBean Bean) {
        // Registers the new bean in slot 0 before storing it, so its notifications reach
        // onBeanChanged through onFieldChange.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            // 0x1 is in every view mask, so a new bean refreshes all three texts; a null bean sets
            // them all to null.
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
    public NoticeBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((NoticeBean) object, fieldId);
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
    private boolean onBeanChanged(NoticeBean bean, int fieldId) {
        // A known property id sets its bit and returns true. An unknown id returns false without
        // marking anything dirty.
        switch (fieldId) {
            case BR._all: { // all properties
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.content: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.screate_time: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.title: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local snapshot is taken and the field zeroed under the lock, so notifications during
        // this pass collect for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variable values
        // bean
        com.quaralix.yxkc.main.bean.NoticeBean bean = this.bean;
        // bean.content
        java.lang.String beanContent = null;
        // bean.title
        java.lang.String beanTitle = null;
        // bean.screate_time
        java.lang.String beanScreateTime = null;

        // Example: a title notification sets 0x2. 0x2 & 0x13 is nonzero, so getTitle is read and
        // titleText is written. 0x2 & 0x15 and 0x2 & 0x19 are both zero, so the time and content
        // views keep their text.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (bean != null) {
                        // read bean.content
                        beanContent = bean.getContent();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (bean != null) {
                        // read bean.title
                        beanTitle = bean.getTitle();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (bean != null) {
                        // read bean.screate_time
                        beanScreateTime = bean.getScreate_time();
                    }
            }
        }
        // Each view is written under the same mask that guarded the read of its value, so a view
        // is only touched when that value was refreshed.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, beanTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, beanScreateTime);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, beanContent);
        }
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        android.databinding.DataBindingComponent bindingComponent) {
        return (ItemMessageBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_message,
            root, attachToRoot, bindingComponent);
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater,
        android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind so the
        // tag is checked.
        return bind(inflater.inflate(R.layout.item_message, null, false), bindingComponent);
    }
    public static ItemMessageBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding bind(View view,
        android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from item_message has this tag. Any other tag, including a null
        // one, raises a RuntimeException before construction.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(bindingComponent, view);
    }
}

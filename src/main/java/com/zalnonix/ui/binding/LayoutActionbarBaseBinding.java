/*
 * Binds an action bar layout of five views to one observable ActionBarBean, keeping a left icon, a
 * title, a right icon and a right-hand text in step with the bean. Setting the bean, or any change
 * the bean reports, turns on bits in mDirtyFlags under the object lock, and requestRebind then has
 * the library call executeBindings. That method takes and clears the bits and rewrites only the
 * views whose bits are set. Bit 0x1 means the bean itself changed, bits 0x2 to 0x10 each mean one
 * property changed, and 0x20 means everything must be redrawn.
 */
package com.zalnonix.ui.binding;

import android.databinding.BR;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.zalnonix.ui.bean.ActionBarBean;

public class LayoutActionbarBaseBinding extends android.databinding.ViewDataBinding {

    /**
     * Both tables are null, so mapBindings finds views only by their binding tags and there are no
     * included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView rightText;
    private final RelativeLayout rlRoot;
    private final TextView titleText;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    private ActionBarBean actionbarBean;

    public LayoutActionbarBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 gives one observable slot, index 0, which setActionbarBean registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        // Slots 0 to 4 hold the root and the four bound views; each is cast to its widget type
        // below and its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.leftIcon = (ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.rightIcon = (ImageView) bindings[3];
        this.rightIcon.setTag(null);
        this.rightText = (TextView) bindings[4];
        this.rightText.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the views get the bean's values, or null if none is set,
        // on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs and so drops any pending bits; nothing is lost because 0x20
            // is in every write mask in executeBindings.
            mDirtyFlags = 0x20L;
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
        switch (variableId) {
            case BR.actionbarBean:
                setActionbarBean((ActionBarBean) variable);
                return true;
        }
        // Any other variable id is ignored and reported as not set.
        return false;
    }

    /**
     * Moves the listener in slot 0 to the new bean so its later property changes reach
     * onFieldChange; with a null bean nothing is observed and the next pass writes null to every
     * view.
     */
    public void setActionbarBean(ActionBarBean ActionbarBean) {
        // observe the bean in slot 0
        updateRegistration(0, ActionbarBean);
        this.actionbarBean = ActionbarBean;
        synchronized (this) {
            // Bit 0x1 is in all four write masks, so a new bean refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actionbarBean);
        super.requestRebind();
    }

    public ActionBarBean getActionbarBean() {
        return actionbarBean;
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onActionbarBeanChanged((ActionBarBean) object, fieldId);
        }
        return false;
    }

    /**
     * Gives each property id its own bit so only the view that depends on it is rewritten; an
     * unknown id returns false and marks nothing.
     */
    private boolean onActionbarBeanChanged(ActionBarBean ActionbarBean, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case BR.left:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            // Example: a title change sets 0x4, and of the four write masks only 0x25 tests true,
            // so titleText alone is rewritten.
            case BR.title:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case BR.right:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case BR.rightTv:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    // Applies pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnonix.ui.bean.ActionBarBean ActionbarBean = this.actionbarBean;
        java.lang.String temrightTv = null;
        android.graphics.drawable.Drawable temleft = null;
        java.lang.String temtitle = null;
        android.graphics.drawable.Drawable temright = null;

        // 0x3f covers all six bits; each inner mask is 0x20 plus 0x1 plus one property bit, for
        // example 0x23 for left.
        if (((dirtyFlags & 0x3fL) != 0)) {


            if (((dirtyFlags & 0x23L) != 0)) {

                // A null bean leaves the value null, so the view is still written, with null,
                // rather than skipped.
                if (ActionbarBean != null) {
                    // read ActionbarBean.left
                    temleft = ActionbarBean.getLeft();
                }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                if (ActionbarBean != null) {
                    // read ActionbarBean.title
                    temtitle = ActionbarBean.getTitle();
                }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                if (ActionbarBean != null) {
                    // read ActionbarBean.right
                    temright = ActionbarBean.getRight();
                }
            }

            if (((dirtyFlags & 0x31L) != 0)) {

                if (ActionbarBean != null) {
                    // read ActionbarBean.rightTv
                    temrightTv = ActionbarBean.getRightTv();
                }
            }
        }
        // Views are written only after all reads, each under the same mask that guarded its read.
        if ((dirtyFlags & 0x23L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, temleft);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, temtitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, temright);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, temrightTv);
        }
    }

    /**
     * Inflates the view with the given inflater, attaching it to {@code root} if {@code attachToRoot} is true.
     *
     * @param root The parent layout for the inflated view.
     * @return The newly created binding.
     */
    public static LayoutActionbarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view with the given inflater, attaching it to {@code root} if {@code attachToRoot} is true.
     *
     * @param root The parent layout for the inflated view.
     * @return The newly created binding.
     */
    @SuppressWarnings("unchecked")
    public static LayoutActionbarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutActionbarBaseBinding)
                android.databinding.DataBindingUtil.inflate(inflater,
                                R.layout.layout_actionbar_base,
                                root,
                                attachToRoot,
                                bindingComponent);

    }

    /**
     * Inflates the view using the layout inflater provided.
     *
     * @return The newly created binding.
     */
    public static LayoutActionbarBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view using the layout inflater provided.
     *
     * @return The newly created binding.
     */
    public static LayoutActionbarBaseBinding inflate(LayoutInflater inflater,
                                                     android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag.
        return bind(inflater
                        .inflate(R.layout.layout_actionbar_base,
                                null,
                                false),
                bindingComponent);
    }

    /**
     * Binds the data to the view provided.
     *
     * @return The newly created binding.
     */
    public static LayoutActionbarBaseBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the data to the view provided.
     *
     * @return The newly created binding.
     */
    public static LayoutActionbarBaseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout is refused with a RuntimeException
        // before any binding is built.
        if (!"layout/layout_actionbar_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutActionbarBaseBinding(bindingComponent, view);
    }
}

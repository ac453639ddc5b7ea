/*
 * Fills a feedback-result card with the createTime, userFeedback and replyContent strings of a
 * FeedbackResultBean. setFeedback-style entry is setBean: it registers the bean in slot 0, sets
 * bit 0x1 and requests a rebind. executeBindings then reads the three getters and writes the three
 * text views together whenever bit 0x1 or 0x2 is set. Only whole-bean notifications from the bean
 * cause a refresh.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.bean.FeedbackResultBean;

public class ItemFeedbackResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView createTimeText;
    @NonNull
    private final android.widget.TextView userFeedbackText;
    @NonNull
    private final android.widget.TextView replyContentText;
    // variables
    @Nullable
    private FeedbackResultBean bean;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies in the 0x3 mask, so a full invalidate rewrites all three texts.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.bean is accepted; any other id returns false.
            case BR.bean:
                setBean((FeedbackResultBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBean(@Nullable FeedbackResultBean bean) {
        // Registration comes first, so notifications from the new bean reach onFieldChange through
        // slot 0. With null, no bean is observed.
        updateRegistration(0, bean);
        this.bean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public FeedbackResultBean getBean() {
        return bean;
    }

    public ItemFeedbackResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four tagged views are mapped: 0 cardView, 1 createTimeText, 2 userFeedbackText and 3
        // replyContentText. Each tag is cleared after lookup.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[1];
        this.createTimeText.setTag(null);
        this.userFeedbackText = (android.widget.TextView) bindings[2];
        this.userFeedbackText.setTag(null);
        this.replyContentText = (android.widget.TextView) bindings[3];
        this.replyContentText.setTag(null);
        setRootTag(root);
        // Queues the first bind; flag 0x2 makes it write every text.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object; other slots return false.
                return onChangeBean((FeedbackResultBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(FeedbackResultBean Bean, int fieldId) {
        switch (fieldId) {
            // Only whole-bean notifications set 0x1. A notification for a single property returns
            // false and does not refresh the card.
            case BR._all: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are snapshotted and zeroed under the lock, so a change during the pass leaves
            // bits for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bean
        FeedbackResultBean bean = this.bean;
        // bean.userFeedback
        java.lang.String beanUserFeedback = null;
        // bean.replyContent
        java.lang.String beanReplyContent = null;
        // bean.createTime
        java.lang.String beanCreateTime = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null, which clears the three text views.
                if (bean != null) {
                    // read bean.userFeedback
                    beanUserFeedback = bean.getUserFeedback();
                    // read bean.replyContent
                    beanReplyContent = bean.getReplyContent();
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The three texts share one mask, so they are always refreshed together from the same
            // bean.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, beanCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userFeedbackText, beanUserFeedback);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyContentText, beanReplyContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/

    public static ItemFeedbackResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFeedbackResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemFeedbackResultBinding) DataBindingUtil.inflate(inflater, R.layout.item_feedback_result, root, attachToRoot, bindingComponent);
    }

    public static ItemFeedbackResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFeedbackResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_feedback_result, null, false), bindingComponent);
    }

    public static ItemFeedbackResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFeedbackResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view not tagged as this layout's root.
        if (!"layout/item_feedback_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFeedbackResultBinding(bindingComponent, view);
    }
}

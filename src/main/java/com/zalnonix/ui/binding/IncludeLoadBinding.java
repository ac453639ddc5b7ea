package com.zalnonix.ui.binding;

import android.databinding.BR;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;

/**
 * Shows an error image and message from an ErrorBean, and a load message from a LoadBean. The
 * beans are observed in slots 0 and 1.
 */
public class IncludeLoadBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 3 (errorImage, errorMsg, loadMsg) are not listed here, yet they are cast in
        // the constructor. They are the only views executeBindings() writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalnonix.ui.R.id.ll_error, 4);
        sViewsWithIds.put(com.zalnonix.ui.R.id.ll_loading, 5);
        sViewsWithIds.put(com.zalnonix.ui.R.id.img_loading, 6);
    }

    public final ImageView errorImage;
    public final ImageView loadingImage;
    public final LinearLayout errorLayout;
    public final LinearLayout loadingLayout;
    public final RelativeLayout stateLayout;
    public final TextView errorMsg;
    public final TextView loadMsg;
    /**
     * Bits: 0x1 means error replaced, 0x2 load replaced, 0x4 and 0x8 error fields 53 and 65, 0x10
     * load field 65, and 0x20 invalidateAll. The constructor replaces this -1 with 0x20.
     */
    private long mDirtyFlags = -1L;
    private ErrorBean error;
    private LoadBean load;

    public IncludeLoadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 matches localFieldId 0 (error) and 1 (load).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.errorImage = (ImageView) bindings[1];
        this.errorImage.setTag(null);
        this.loadingImage = (ImageView) bindings[6];
        this.errorLayout = (LinearLayout) bindings[4];
        this.loadingLayout = (LinearLayout) bindings[5];
        this.stateLayout = (RelativeLayout) bindings[0];
        this.stateLayout.setTag(null);
        this.errorMsg = (TextView) bindings[2];
        this.errorMsg.setTag(null);
        this.loadMsg = (TextView) bindings[3];
        this.loadMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask in executeBindings(), so all three bound views refresh.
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
        // These ids match the ones the setters pass to notifyPropertyChanged: 48 for error, 59 for
        // load. A bean of the wrong type fails with ClassCastException.
        switch (variableId) {
            case BR.error:
                setError((ErrorBean) variable);
                return true;
            case BR.load:
                setLoad((LoadBean) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * A null error is accepted; the next pass then hands null to errorImage and errorMsg.
     */
    public void setError(ErrorBean error) {
        // observe the bean in slot 0
        updateRegistration(0, error);
        this.error = error;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }

    public ErrorBean getError() {
        return error;
    }

    /**
     * A null load is accepted; the next pass then hands null to loadMsg.
     */
    public void setLoad(LoadBean load) {
        // observe the bean in slot 1
        updateRegistration(1, load);
        this.load = load;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.load);
        super.requestRebind();
    }

    public LoadBean getLoad() {
        return load;
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onErrorChanged((ErrorBean) object, fieldId);
            case 1:
                return onLoadChanged((LoadBean) object, fieldId);
        }
        return false;
    }

    private boolean onErrorChanged(ErrorBean Error, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            // Field 53 touches only the image, because 0x4 is in 0x25 but not in 0x29.
            case BR.img:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            // Field 65 touches only the message, because 0x8 is in 0x29 but not in 0x25.
            case BR.msg:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onLoadChanged(LoadBean Load, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            // Load field 65 sets 0x10, which only the loadMsg mask 0x32 contains.
            case BR.msg:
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
        // Flags are taken and cleared under the lock before the beans are read. A change arriving
        // mid-pass therefore sets its bit again and is applied on the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String temError = null;
        com.zalnonix.ui.bean.ErrorBean error = this.error;
        android.graphics.drawable.Drawable temImg = null;
        com.zalnonix.ui.bean.LoadBean load = this.load;
        java.lang.String temMsg = null;

        // 0x2d is the union of the error masks 0x29 and 0x25. For example, setError leaves 0x1,
        // which hits both masks; 0x1 & 0x32 is 0, so loadMsg is left alone.
        if (((dirtyFlags & 0x2dL) != 0)) {


            if (((dirtyFlags & 0x29L) != 0)) {

                if (error != null) {
                    // read error.msg
                    temError = error.getMsg();
                }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                if (error != null) {
                    // read error.img
                    temImg = error.getImg();
                }
            }
        }
        if (((dirtyFlags & 0x32L) != 0)) {


            if (((dirtyFlags & 0x32L) != 0)) {

                if (load != null) {
                    // read load.msg
                    temMsg = load.getMsg();
                }
            }
        }
        // All reads finish before any view is written. loadingImage, errorLayout and loadingLayout are
        // never changed here.
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.errorImage, temImg);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorMsg, temError);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loadMsg, temMsg);
        }
    }

    /**
     * Inflates the view with the given inflater, attaching it to {@code root} if {@code attachToRoot} is true.
     *
     * @param root The parent layout for the inflated view.
     * @return The newly created binding.
     */
    public static IncludeLoadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view with the given inflater, attaching it to {@code root} if {@code attachToRoot} is true.
     *
     * @param root The parent layout for the inflated view.
     * @return The newly created binding.
     */
    @SuppressWarnings("unchecked")
    public static IncludeLoadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeLoadBinding)
                android.databinding.DataBindingUtil.inflate(inflater,
                                com.zalnonix.ui.R.layout.include_load,
                                root,
                                attachToRoot,
                                bindingComponent);

    }

    /**
     * Inflates the view using the layout inflater provided.
     *
     * @return The newly created binding.
     */
    public static IncludeLoadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view using the layout inflater provided.
     *
     * @return The newly created binding.
     */
    public static IncludeLoadBinding inflate(LayoutInflater inflater,
                                             android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater
                        .inflate(com.zalnonix.ui.R.layout.include_load,
                                null,
                                false),
                bindingComponent);
    }

    /**
     * Binds the data to the view provided.
     *
     * @return The newly created binding.
     */
    public static IncludeLoadBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the data to the view provided.
     *
     * @return The newly created binding.
     */
    public static IncludeLoadBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/include_load_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeLoadBinding(bindingComponent, view);
    }
}

/*
 * Only the bean is observed for changes. setBean moves the listener in slot 0 to the new bean, and
 * property callbacks from that bean reach onBeanChanged, which sets dirty bits and reports the
 * change. executeBindings takes and clears the bits under the lock and tests three masks. A status
 * change redoes only the hint and divider visibility, a new bean also redoes the description, and
 * a new presenter re-attaches the commands. Views in slots 0 to 9 are found by binding tag and
 * those in slots 10 to 17 through the id map.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.navi.AMapNaviView;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.bean.OrderBean;
import com.quaralix.yxkc.main.order.OrderNaviPresenter;

/**
 * Binds the order screen layout to an OrderBean and a OrderNaviPresenter. The bean drives the
 * description text and the visibility of the hint and divider. The view model supplies click
 * commands.
 */
public class ActivityOrderBinding extends android.databinding.ViewDataBinding {

    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Eight ids map to slots 10 to 17; these views have no binding tag, so the constructor leaves
     * their tags alone.
     */
    private final static android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_share_content, 10);
        sViewsWithIds.put(R.id.mapView, 11);
        sViewsWithIds.put(R.id.cv_order_des, 12);
        sViewsWithIds.put(R.id.cv_header, 13);
        sViewsWithIds.put(R.id.iv_header, 14);
        sViewsWithIds.put(R.id.ll_status_des, 15);
        sViewsWithIds.put(R.id.tv_order_status, 16);
        sViewsWithIds.put(R.id.tv_order_dis_time, 17);
    }

    // views
    public final CardView cvHeader;
    public final CardView cvOrderDes;
    public final ImageView ivHeader;
    public final ImageView ivOne;
    public final ImageView ivTwo;
    public final LinearLayout llStatusDes;
    public final AMapNaviView mapView;
    private final View vStatusDivider;
    public final RelativeLayout rlOne;
    public final RelativeLayout rlTwo;
    public final RelativeLayout rlThree;
    public final TextView tvActionTwo;
    public final TextView tvOrderDes;
    public final TextView tvHint;
    public final TextView tvOrderDisTime;
    public final TextView tvActionOne;
    public final TextView tvActionThree;
    public final TextView tvOrderStatus;
    // variables
    private OrderBean bean;
    /**
     * Not observed, so command fields changed on it after setViewModel are picked up only by the
     * next setViewModel or invalidateAll.
     */
    private OrderNaviPresenter viewModel;

    // dirty bits: 0x1 bean, 0x2 viewModel, 0x4 bean status, 0x8 everything
    private long dirtyFlags = -1;

    public ActivityOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which updateRegistration(0, ...) uses for the bean.
        super(bindingComponent, root, 1);
        // 18 slots: tags give slots 0 to 9 and the id map gives 10 to 17; only the tagged views
        // have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.cvHeader = (CardView) bindings[13];
        this.cvOrderDes = (CardView) bindings[12];
        this.ivHeader = (ImageView) bindings[14];
        this.ivOne = (ImageView) bindings[9];
        this.ivOne.setTag(null);
        this.ivTwo = (ImageView) bindings[3];
        this.ivTwo.setTag(null);
        this.llStatusDes = (LinearLayout) bindings[15];
        this.mapView = (AMapNaviView) bindings[11];
        this.vStatusDivider = (View) bindings[7];
        this.vStatusDivider.setTag(null);
        this.rlOne = (RelativeLayout) bindings[0];
        this.rlOne.setTag(null);
        this.rlTwo = (RelativeLayout) bindings[2];
        this.rlTwo.setTag(null);
        this.rlThree = (RelativeLayout) bindings[1];
        this.rlThree.setTag(null);
        this.tvActionTwo = (TextView) bindings[6];
        this.tvActionTwo.setTag(null);
        this.tvOrderDes = (TextView) bindings[4];
        this.tvOrderDes.setTag(null);
        this.tvHint = (TextView) bindings[8];
        this.tvHint.setTag(null);
        this.tvOrderDisTime = (TextView) bindings[17];
        this.tvActionOne = (TextView) bindings[5];
        this.tvActionOne.setTag(null);
        this.tvActionThree = (TextView) bindings[10];
        this.tvOrderStatus = (TextView) bindings[16];
        setRootTag(root);
        // Runs a first pass before any variable is set; with no bean the status reads as 0, so the
        // hint and divider start hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in all three masks that executeBindings tests, so every group is redone.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.bean:
                setBean((OrderBean) variable);
                break;
            case BR.viewModel:
                setViewModel((OrderNaviPresenter) variable);
                break;
            default:
                // Returns false for ids this layout does not declare; each known id casts the
                // object, so a wrong type throws.
                variableSet = false;
        }
        return variableSet;
    }

    public void setBean(OrderBean bean) {
        // Registering first moves the change listener in slot 0 from the previous bean to this
        // one, so later status notifications come from the current bean.
        updateRegistration(0, bean);
        this.bean = bean;
        synchronized (this) {
            // 0x1 reruns both bean groups: the description under mask 0x9 and the status
            // visibility under mask 0xd.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    public OrderBean getBean() {
        return bean;
    }

    public void setViewModel(OrderNaviPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 appears only in mask 0xa, so a new presenter re-attaches the commands without
            // touching text or visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public OrderNaviPresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every other id falls through to false.
                return onBeanChanged((OrderBean) object, fieldId);
        }
        return false;
    }
    private boolean onBeanChanged(OrderBean Bean, int fieldId) {
        switch (fieldId) {
            // A change to the whole bean is handled like a new bean: the description and the
            // visibility both rerun.
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // A status-only change sets 0x4, which only mask 0xd holds. Example: with flags 0x4,
            // 0x4 & 0xd = 0x4, so visibility is redone, while 0x4 & 0x9 = 0 and 0x4 & 0xa = 0
            // leave the text and commands alone.
            case BR.status: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Other bean properties report no change, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset under the lock; a callback arriving during the pass sets new bits and
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence beanOrderDes = null;
        int tvHintVisiableViewGONEViewVISIBLE = 0;
        com.quaralix.yxkc.main.bean.OrderBean bean = this.bean;
        com.quaralix.yxkc.main.order.OrderNaviPresenter viewModel = this.viewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelCallCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelCommand2 = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelCancelCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelShareCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAlarmCommand = null;
        boolean beanStatusJavaLangIntegerGetVAL2 = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelLocateCommand = null;

        // 0xd combines a new bean, a status change and a full invalidation, which are the inputs
        // the visibility depends on.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0x9 leaves out the status bit, so the description is recomputed only for a new bean,
            // a whole-bean change or a full invalidation; the bean is passed on even when null.
            if ((dirtyFlags & 0x9L) != 0) {
                // read TextFormatUtils.getOrderDes(bean)
                beanOrderDes = com.quaralix.yxkc.contact.TextFormatUtils.getOrderDes(bean);
            }

            // read bean.status
            int beanStatus = 0;
                // A missing bean counts as status 0, which is not 2, so the hint and divider end
                // up hidden.
                java.lang.Integer beanStatusBean = 0;
                if (bean != null) {
                    // read bean.status
                    beanStatusBean = bean.getStatus();
                }
                beanStatus = (beanStatusBean).intValue();
            // read bean.status==2
            beanStatusJavaLangIntegerGetVAL2 = (beanStatus) == (2);
            if((dirtyFlags & 0xdL) != 0) {
                if(beanStatusJavaLangIntegerGetVAL2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read bean.status==2 ? View.VISIBLE : View.GONE
            tvHintVisiableViewGONEViewVISIBLE = ((beanStatusJavaLangIntegerGetVAL2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa is the presenter bit plus full invalidation; with a null presenter all seven
        // commands stay null and are still passed to the adapter.
        if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.callCommand
                    viewModelCallCommand = viewModel.callCommand;
                    // read viewModel.command
                    viewModelCommand = viewModel.command;
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.cancelCommand;
                    // read viewModel.locateCommand
                    viewModelLocateCommand = viewModel.locateCommand;
                    // read viewModel.command2
                    viewModelCommand2 = viewModel.command2;
                    // read viewModel.shareCommand
                    viewModelShareCommand = viewModel.shareCommand;
                    // read viewModel.alarmCommand
                    viewModelAlarmCommand = viewModel.alarmCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // By the reads above, ivOne gets alarmCommand, ivTwo gets command, rlTwo gets
            // command2, rlThree gets callCommand, tvActionTwo gets cancelCommand, tvHint gets
            // shareCommand and tvActionOne gets locateCommand; rlOne and tvActionThree get none.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivOne, viewModelAlarmCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivTwo, viewModelCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.rlTwo, viewModelCommand2);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.rlThree, viewModelCallCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvActionTwo, viewModelCancelCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvHint, viewModelShareCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvActionOne, viewModelLocateCommand);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The divider and hint share one value: status 2 gives VISIBLE and any other status
            // gives GONE, so both appear or vanish together.
            this.vStatusDivider.setVisibility(tvHintVisiableViewGONEViewVISIBLE);
            this.tvHint.setVisibility(tvHintVisiableViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs only under mask 0x9, so a status notification alone never refreshes this text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDes, beanOrderDes);
        }
    }

    public static ActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOrderBinding>inflate(inflater, R.layout.activity_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order, null, false), bindingComponent);
    }
    public static ActivityOrderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's name, a null tag included, is rejected with a
        // RuntimeException.
        if (!"layout/activity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBinding(bindingComponent, view);
    }
}

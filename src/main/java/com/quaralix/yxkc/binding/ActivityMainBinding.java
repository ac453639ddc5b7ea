/*
 * Connects the main layout to a MainPresenter, and the only expression it binds is a click command
 * on ivBack. The other child views are exposed as public fields for the activity to set up
 * directly. Setting the presenter marks bit 0x1 and requests a rebind. executeBindings then reads
 * the presenter's mapCommand and hands it to ViewBindingAdapter.clickCommand. The presenter is not
 * registered as an observable, so changes inside it do not rebind; only calling setViewModel or
 * invalidateAll does. The static methods create the binding from an inflater or from a view that
 * is already inflated and correctly tagged.
 */
package com.quaralix.yxkc.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.MainPresenter;
import com.quaralix.yxkc.main.widget.MapWidget;
import com.zalnonix.ui.widget.NoScrollViewPager;
import com.zalnonix.ui.widget.WaveView;
import com.zalnonix.ui.widget.marqueen.MarqueeView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

public class ActivityMainBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Eight views are found by id in slots 2 to 9. ivBack at 1 and the root at 0 are found by
        // tag, which is why the constructor clears only those two tags.
        sViewsWithIds.put(R.id.abl_tab, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.mapWidget, 4);
        sViewsWithIds.put(R.id.ll_notice, 5);
        sViewsWithIds.put(R.id.marquee_notice, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.waveView, 8);
        sViewsWithIds.put(R.id.btn_cancel_order, 9);
    }

    public final AppBarLayout ablTab;
    public final Button btnCancelOrder;
    public final ImageView ivBack;
    public final LinearLayout llNotice;
    public final MapWidget mapWidget;
    public final MarqueeView marqueeNotice;
    public final TabLayout tabLayout;
    public final NoScrollViewPager viewPager;
    public final WaveView waveView;
    private final LinearLayout llRoot;
    private MainPresenter viewModel;
    // 待刷新的脏标记
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable slots, which keeps onFieldChange always false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ablTab = (AppBarLayout) bindings[2];
        this.btnCancelOrder = (Button) bindings[9];
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.llNotice = (LinearLayout) bindings[5];
        this.mapWidget = (MapWidget) bindings[4];
        this.marqueeNotice = (MarqueeView) bindings[6];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.viewPager = (NoScrollViewPager) bindings[7];
        this.waveView = (WaveView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 for the presenter replaced and 0x2 for a full refresh.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so callers know it is not part
        // of this layout.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((MainPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    // 给field赋值
    public void setViewModel(MainPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Setting this bit is enough for executeBindings to read mapCommand again, since 0x1
            // is inside its 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public MainPresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change ever reaches this method with something
        // to handle.
        return false;
    }

    // 将值赋给控件及设置监听器等
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is zeroed inside the lock so a presenter set during the pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        com.kelin.mvvmlight.command.ReplyCommand clickMenu = null;
        MainPresenter viewModel = this.viewModel;

        // 0x3 matches either bit. After construction the mask is 0x2, so the first pass runs even
        // if no presenter is set yet.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.mapCommand
                clickMenu = viewModel.mapCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a presenter, clickMenu stays null and null is passed to the adapter.
            ViewBindingAdapter.clickCommand(this.ivBack, clickMenu);
        }
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This goes through DataBindingUtil, which creates the binding for activity_main and
        // attaches it to root when asked.
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates with no parent and binds directly, so the root's layout tag is checked in
        // bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_main carries this tag; any other view throws a
        // RuntimeException that names its actual tag.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}

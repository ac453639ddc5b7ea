/*
 * Binding for the base header layout: a FrameLayout root with two RelativeLayouts, one holding an
 * included loading layout and one holding an included header toolbar. It also exposes a scroll
 * view and a header layout found by id. Only the two includes are observed: local id 0 is the
 * header toolbar (dirty bit 0x1) and id 1 is the load layout (bit 0x2), with 0x4 marking a full
 * invalidation. It declares no variables, so executeBindings only forwards to the two children.
 */
package com.zalnonix.ui.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zalnonix.ui.R;
import com.zalnonix.ui.widget.CompatibleNestedScrollView;

public class BaseHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Seven slots: 0 is the root, 1 and 2 are the RelativeLayouts, 3 and 4 are the includes,
        // and 5 and 6 are views located by id.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The first argument of setIncludes is the parent slot: the header toolbar sits inside
        // view 2 and lands in slot 4.
        includes.setIncludes(2, new String[]{"base_toolbar_header"},
                new int[]{4}, new int[]{R.layout.base_toolbar_header});
        // The load layout sits inside view 1 (titleLayout) and lands in slot 3.
        includes.setIncludes(1, new String[]{"include_load"},
                new int[]{3}, new int[]{R.layout.include_load});
        viewIds = new SparseIntArray();
        // Views without binding tags are matched by id: cns goes to slot 5 and rl_header goes to
        // slot 6.
        viewIds.put(R.id.cns, 5);
        viewIds.put(R.id.rl_header, 6);
    }

    public final CompatibleNestedScrollView nestedScrollView;
    public final IncludeLoadBinding loadLayout;
    public final BaseToolbarHeaderBinding headerToolbar;
    public final RelativeLayout headerLayout;
    public final RelativeLayout titleLayout;
    private final FrameLayout frameLayout;
    private final RelativeLayout relativeLayout;
    private long dirtyFlags;

    public BaseHeaderBinding(DataBindingComponent base, View root) {
        // Two observed local fields: the header toolbar (id 0) and the load layout (id 1).
        super(base, root, 2);
        // All bits stay set until invalidateAll narrows them to 0x4.
        this.dirtyFlags = -1;

        // Fills all seven slots: the root and tagged views from tags, the includes as child
        // bindings, and slots 5 and 6 by id.
        final Object[] bindings = mapBindings(base, root, 7, includes, viewIds);
        this.nestedScrollView = (CompatibleNestedScrollView) bindings[5];
        this.loadLayout = (IncludeLoadBinding) bindings[3];
        // Each include is registered as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.loadLayout);
        this.headerToolbar = (BaseToolbarHeaderBinding) bindings[4];
        setContainedBinding(this.headerToolbar);
        // Tags are cleared on the tagged views in slots 0 to 2 once captured; slots 5 and 6 were
        // found by id and are taken as they are.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.titleLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[6];
        setRootTag(root);
        // Runs after every field is set, because invalidateAll calls both children.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit; each child marks its own state in the calls below.
            dirtyFlags = 4;
        }
        loadLayout.invalidateAll();
        headerToolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending.
        return (loadLayout.hasPendingBindings() || headerToolbar.hasPendingBindings());
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Every id returns false because the layout declares no variables.
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The ids follow the observed order rather than the field order: 0 is the header
            // toolbar and 1 is the load layout, matching bits 0x1 and 0x2.
            case 0:
                return onHeaderToolbarChanged((BaseToolbarHeaderBinding) object, fieldId);
            case 1:
                return onLoadChanged((IncludeLoadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onHeaderToolbarChanged(BaseToolbarHeaderBinding headerToolbar, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1 and reports true; other field ids are ignored.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onLoadChanged(IncludeLoadBinding load, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x2 and reports true; other field ids are ignored.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset under one lock, so a flag set in between cannot be lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The load layout's pending bindings run before the header toolbar's.
        executeBindingsOn(loadLayout);
        executeBindingsOn(headerToolbar);
    }

    public static BaseHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BaseHeaderBinding) DataBindingUtil.inflate(inflater, com.quaralix.yxkc.R.layout.activity_base_header, root, attachToRoot, bindingComponent);
    }

    public static BaseHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.yxkc.R.layout.activity_base_header, null, false), bindingComponent);
    }

    public static BaseHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_base_header tag; any other view throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_base_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseHeaderBinding(bindingComponent, view);
    }

}

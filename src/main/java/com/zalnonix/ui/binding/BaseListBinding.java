/*
 * Binding for the base list layout: a CoordinatorLayout root containing a LinearLayout, which
 * holds two included layouts, a toolbar and a list content area. Local field 0 is the toolbar
 * (dirty bit 0x1) and field 1 is the content list (bit 0x2), while 0x4 marks a full invalidation.
 * No variables are declared, so executeBindings only runs the two children's bindings. inflate and
 * bind build it from the activity_base_list layout, and bind checks the root tag first.
 */
package com.zalnonix.ui.binding;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalnonix.ui.R;

public class BaseListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Four slots: 0 is the root and 1 is the LinearLayout. Slots 2 and 3 are the toolbar and
        // content-list includes, which sit inside view 1.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(1, new String[]{"base_toolbar", "base_content_list"},
                new int[]{2, 3}, new int[]{R.layout.base_toolbar,
                        R.layout.base_content_list});
        // Every slot comes from tags or includes; no view is matched by id.
        viewIds = null;
    }

    public final CoordinatorLayout coordinatorLayout;
    public final BaseContentListBinding contentList;
    public final BaseToolbarBinding toolbar;
    private final LinearLayout linearLayout;
    private long dirtyFlags;

    public BaseListBinding(DataBindingComponent base, View root) {
        // Two observed local fields: toolbar (id 0) and content list (id 1).
        super(base, root, 2);
        // All bits stay set until invalidateAll narrows them to 0x4.
        this.dirtyFlags = -1;

        // Returns the root at slot 0, the LinearLayout at slot 1 and the child bindings at slots 2
        // and 3.
        final Object[] bindings = mapBindings(base, root, 4, includes, viewIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentList = (BaseContentListBinding) bindings[3];
        // Registers contentList as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.contentList);
        this.toolbar = (BaseToolbarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        this.linearLayout = (LinearLayout) bindings[1];
        // The tag was only needed by mapBindings and is cleared once the view is captured.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Runs last, because invalidateAll calls toolbar and contentList.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidation; each child flags itself in the calls below.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        contentList.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock so it cannot interleave with the reset in executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending.
        return (toolbar.hasPendingBindings() || contentList.hasPendingBindings());
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false because this layout declares no variables.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 is the toolbar and id 1 is the content list; any other id returns false.
                return onToolbarChanged((BaseToolbarBinding) object, fieldId);
            case 1:
                return onContentListChanged((BaseContentListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(BaseToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1 and reports true.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onContentListChanged(BaseContentListBinding ContentList, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x2 and reports true; other field ids are ignored.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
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
            this.dirtyFlags = 0x0L;
        }
        // The toolbar's pending bindings run before the content list's.
        executeBindingsOn(toolbar);
        executeBindingsOn(contentList);
    }

    public static BaseListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BaseListBinding) DataBindingUtil.inflate(inflater, com.quaralix.yxkc.R.layout.activity_base_list, root, attachToRoot, bindingComponent);
    }

    public static BaseListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.yxkc.R.layout.activity_base_list, null, false), bindingComponent);
    }

    public static BaseListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_base_list tag; otherwise a RuntimeException names the
        // tag found.
        if (!"layout/activity_base_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseListBinding(bindingComponent, view);
    }

}

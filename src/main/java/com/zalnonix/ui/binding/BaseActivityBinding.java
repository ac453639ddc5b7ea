/*
 * Binding for the base activity layout: a LinearLayout root holding two included layouts, a
 * toolbar and a content area, each with its own binding. It declares no variables, so its work is
 * tracking whether either child changed and running the children's bindings. dirtyFlags uses bit
 * 0x1 for the toolbar, 0x2 for the content and 0x4 for a full invalidation. inflate and bind
 * create instances, and bind checks the root tag first.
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
import android.widget.LinearLayout;

import com.zalnonix.ui.R;

public class BaseActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Three binding slots: 0 is the root, and 1 and 2 hold the two includes that sit directly
        // under view 0.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"base_toolbar", "base_content"},
                new int[]{1, 2}, new int[]{R.layout.base_toolbar,
                        R.layout.base_content});
        // No view is looked up by id; every slot comes from tags or includes.
        viewIds = null;
    }

    public final BaseContentBinding content;
    public final LinearLayout backgroundView;
    public final BaseToolbarBinding toolbar;
    private long dirtyFlags;

    public BaseActivityBinding(DataBindingComponent base, View root) {
        // Two observed local fields: id 0 is the toolbar and id 1 is the content, matching the
        // cases in onFieldChange.
        super(base, root, 2);
        // -1 sets every bit until invalidateAll below narrows the flags to the full-invalidation
        // bit.
        this.dirtyFlags = -1;

        // mapBindings walks the tagged view tree and returns one entry per slot: the root view at
        // 0 and the child bindings at 1 and 2.
        final Object[] bindings = mapBindings(base, root, 3, includes, viewIds);
        this.content = (BaseContentBinding) bindings[2];
        // Makes this binding the container of content, so content's rebind requests are routed
        // through this binding.
        setContainedBinding(this.content);
        this.toolbar = (BaseToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.backgroundView = (LinearLayout) bindings[0];
        this.backgroundView.setTag(null);
        setRootTag(root);
        // Must run last, because it calls toolbar and content, which are still null before the
        // assignments above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x4 bit is set here; each child marks itself dirty through its own
            // invalidateAll.
            dirtyFlags = 4;
        }
        toolbar.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked so the check cannot interleave with the read-and-reset in executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return (toolbar.hasPendingBindings() || content.hasPendingBindings());
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false because the layout declares no variables.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the toolbar and id 1 is the content; any other id returns false.
                return onToolbarChanged((BaseToolbarBinding) object, fieldId);
            case 1:
                return onContentChanged((BaseContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(BaseToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and reports true; any other field
            // id is ignored.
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

    private boolean onContentChanged(BaseContentBinding content, int fieldId) {
        switch (fieldId) {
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
            // Read and reset under one lock, so a flag set between the read and the reset cannot
            // be lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the children's pending bindings run, the toolbar before the content.
        executeBindingsOn(toolbar);
        executeBindingsOn(content);
    }

    public static BaseActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BaseActivityBinding) DataBindingUtil.inflate(inflater, com.quaralix.yxkc.R.layout.activity_base, root, attachToRoot, bindingComponent);
    }

    public static BaseActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.yxkc.R.layout.activity_base, null, false), bindingComponent);
    }

    public static BaseActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's data-binding tag. Any other view, such as one from
        // another layout, throws a RuntimeException that names the tag it found.
        if (!"layout/activity_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseActivityBinding(bindingComponent, view);
    }

}

// Stand-in for the zhy flowlayout library's TagFlowLayout (not served): the adapter's tags in a
// FlowLayout; a tap selects or unselects a tag (the view's selected/checked state).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> selected = new TreeSet<>();
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        selected.clear();
        populate();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    /** -1 for no limit. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    /** Positions of the selected tags, in order. */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    void populate() {
        removeAllViews();
        selected.removeIf(p -> p >= adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = view(adapter, i);
            final int position = i;
            mark(tag, selected.contains(i));
            tag.setOnClickListener(v -> toggle(v, position));
            addView(tag);
        }
    }

    private <T> View view(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void toggle(View tag, int position) {
        if (selected.remove(position)) {
            mark(tag, false);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            mark(tag, true);
        } else if (maxSelectCount == 1) {
            for (int p : selected) mark(getChildAt(p), false);
            selected.clear();
            selected.add(position);
            mark(tag, true);
        }
    }

    /**
     * The zhy TagFlowLayout wraps each adapter view in a checkable TagView and marks that wrapper;
     * this stub sets the selected and checked state on the adapter's own view.
     */
    private static void mark(View tag, boolean on) {
        tag.setSelected(on);
        if (tag instanceof Checkable) ((Checkable) tag).setChecked(on);
    }
}

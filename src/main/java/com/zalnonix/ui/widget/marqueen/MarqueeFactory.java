/*
 * Keeps a data list and a view list of equal length, one view built by createItemView per item;
 * MarqueeView reads both by index.
 */
package com.zalnonix.ui.widget.marqueen;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one view per data item for a MarqueeView.
 */
public abstract class MarqueeFactory<T extends android.view.View, E> {

    protected final Context context;
    private final List<T> views = new ArrayList<>();
    private final List<E> data = new ArrayList<>();

    public MarqueeFactory(Context context) {
        this.context = context;
    }

    protected abstract T createItemView(E item);

    /**
     * Refills both lists in place, so lists returned earlier by the getters see the change; null
     * leaves them empty.
     */
    public void setData(List<E> data) {
        this.data.clear();
        this.views.clear();
        if (data != null) {
            for (E item : data) {
                this.data.add(item);
                views.add(createItemView(item));
            }
        }
    }

    public List<T> getMarqueeViews() {
        return views;
    }

    public List<E> getData() {
        return data;
    }
}

package com.zalnonix.ui.adapter;

/**
 * Row click of a BaseRecyclerViewAdapter: the adapter position and its item.
 */
public interface OnItemClickListener<T> {

    void onClick(int position, T item);
}

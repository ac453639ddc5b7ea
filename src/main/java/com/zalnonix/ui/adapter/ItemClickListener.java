package com.zalnonix.ui.adapter;

import android.view.View;

/**
 * Click on a view inside a row: the view, the adapter position and the row's item. A row holder
 * stands for its item view.
 */
public interface ItemClickListener<T> {

    void onClick(View view, int position, T item);

    default void onClick(BaseRecylerViewHolder holder, int position, T item) {
        onClick(holder.itemView, position, item);
    }
}

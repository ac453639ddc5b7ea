/*
 * Keeps a list of items for a RecyclerView and keeps the view in step with it through notify
 * calls. onBindViewHolder passes each item to a BaseRecylerViewHolder. When a listener is set, it
 * also wires a click that reports the bound position and item. The mutators change data first and
 * then notify, except clear, which only empties the list.
 */
package com.zalnonix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnonix.ui.listener.ViewClickListener;
import com.zalnonix.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecylerViewHolder> {
    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener<T> itemClickListener;

    @Override
    public void onBindViewHolder(final BaseRecylerViewHolder holder, final int position) {
        holder.onBaseBindViewHolder(position, data.get(position));
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new ViewClickListener() {
                @Override
                protected void onViewClick(View view) {
                    itemClickListener.onClick(position, data.get(position));
                }
            });
        }
    }

    /**
     * 添加item点击事件
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> list) {
        // clear() sends no notification, so the notifyDataSetChanged in addAll refreshes the view
        // for both steps.
        clear();
        addAll(list);
    }

    public void add(T item) {
        try {
            data.add(item);
            // The new item sits at the old size: a list of 3 items notifies position 3.
            notifyItemInserted(data.size() - 1);
        } catch (Exception e) {
            LogUtils2.e(e.toString());
        }
    }

    public void addAll(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
    }

    public void remove(T item) {
        try {
            // An item not in the list gives index -1, so remove(int) throws inside its own try and
            // only logs.
            this.remove(data.indexOf(item));
        } catch (Exception e) {
            LogUtils2.e(e.toString());
        }
    }

    public void remove(int index) {
        try {
            data.remove(index);
            notifyItemRemoved(index);
            // Rebinds the rows from index onward so that their captured click positions shift too.
            // Removing index 1 of 5 leaves 4 items and rebinds from position 1.
            notifyItemRangeChanged(index, data.size());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.e(e.toString());
        }

    }

    public void removeAll(List<T> list) {
        try {
            data.removeAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils2.e(e.toString());
        }
    }
}

/*
 * Inflates a data-binding layout for one RecyclerView row. On each bind it runs the subclass's
 * bindData and then flushes the binding at once.
 */
package com.zalnonix.ui.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseRecylerViewHolder<T, V extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public V binding;

    public BaseRecylerViewHolder(ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView attaches the row itself. getBinding then
        // fetches the binding created for that root.
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false).getRoot());
        binding = DataBindingUtil.getBinding(itemView);
    }

    public void onBaseBindViewHolder(final int position, final T t) {
        bindData(position, t);
        binding.executePendingBindings();
    }

    /**
     * 数据绑定
     *
     * @param position 角标
     * @param t        数据
     */
    protected abstract void bindData(int position, final T t);
}

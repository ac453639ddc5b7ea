/*
 * Binds each HistoryBean of the order-history list into an item_order_history row through the
 * row's data-binding object, and shows the down arrow only on the first row.
 */
package com.quaralix.yxkc.menu.order.history.frag;

import android.view.View;
import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ItemOrderHistoryBinding;
import com.quaralix.yxkc.menu.bean.HistoryBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class HistoryAdapter extends BaseRecyclerViewAdapter<HistoryBean> {
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(parent, R.layout.item_order_history);
    }

    /**
     * Rows are recycled, so bindData must set the arrow state for every position: a holder that
     * last showed row 0 would keep a visible arrow unless the else branch hid it again.
     */
    class HistoryViewHolder extends BaseRecylerViewHolder<HistoryBean, ItemOrderHistoryBinding> {

        public HistoryViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        protected void bindData(int position, HistoryBean bean) {
            binding.setBean(bean);
            if (position == 0) {
                binding.ivArrowDown.setVisibility(View.VISIBLE);
            } else if (binding.ivArrowDown.getVisibility() != View.INVISIBLE) {
                binding.ivArrowDown.setVisibility(View.INVISIBLE);
            }
        }
    }
}

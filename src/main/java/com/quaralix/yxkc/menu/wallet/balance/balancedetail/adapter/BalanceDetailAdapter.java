/*
 * A recycler adapter for balance detail rows. Every view type gets a holder inflated from
 * item_balance_detail, and binding a row hands its BalanceDetailBean to the generated data
 * binding.
 */
package com.quaralix.yxkc.menu.wallet.balance.balancedetail.adapter;

import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ItemBalanceDetailBinding;
import com.quaralix.yxkc.menu.bean.BalanceDetailBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class BalanceDetailAdapter extends BaseRecyclerViewAdapter<BalanceDetailBean> {

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BalanceDetailViewHolder viewHolder = new BalanceDetailViewHolder(parent, R.layout.item_balance_detail);
        return viewHolder;
    }

    /**
     * A non-static inner holder: its layout id comes from onCreateViewHolder, and bindData ignores
     * the position.
     */
    class BalanceDetailViewHolder extends BaseRecylerViewHolder<BalanceDetailBean, ItemBalanceDetailBinding> {
        public BalanceDetailViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void bindData(int position, BalanceDetailBean entity) {
            binding.setDetailBean(entity);
        }
    }
}

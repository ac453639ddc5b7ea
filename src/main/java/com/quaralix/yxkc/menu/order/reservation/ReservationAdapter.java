/*
 * Binds each ReservationBean into an item_order_reservation row by setting it as the row binding's
 * bean. Item clicks are attached by ReservationPresenter through setOnItemClickListener.
 */
package com.quaralix.yxkc.menu.order.reservation;

import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ItemOrderReservationBinding;
import com.quaralix.yxkc.menu.bean.ReservationBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class ReservationAdapter extends BaseRecyclerViewAdapter<ReservationBean> {
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReservationViewHolder(parent, R.layout.item_order_reservation);
    }

    /**
     * The holder does no per-position work, so a recycled row needs no reset beyond receiving its
     * new bean.
     */
    private class ReservationViewHolder
            extends BaseRecylerViewHolder<ReservationBean, ItemOrderReservationBinding> {

        ReservationViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        protected void bindData(int position, ReservationBean bean) {
            binding.setBean(bean);
        }
    }
}

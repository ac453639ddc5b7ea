/*
 * A recycler adapter for the invoice list. Each view type gets a holder from item_invoice, and
 * binding a row gives its InvoiceBean to the generated binding. InvoiceViewModel attaches click
 * handling separately.
 */
package com.quaralix.yxkc.menu.wallet.invoice;

import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ItemInvoiceBinding;
import com.quaralix.yxkc.menu.bean.InvoiceBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class InvoiceAdapter extends BaseRecyclerViewAdapter<InvoiceBean> {

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InvoiceViewHolder viewHolder = new InvoiceViewHolder(parent, R.layout.item_invoice);
        return viewHolder;
    }

    class InvoiceViewHolder extends BaseRecylerViewHolder<InvoiceBean, ItemInvoiceBinding> {

        public InvoiceViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void bindData(int position, InvoiceBean entity) {
            // The position is unused, because the checked state lives on the bean itself.
            binding.setBean(entity);
        }
    }
}

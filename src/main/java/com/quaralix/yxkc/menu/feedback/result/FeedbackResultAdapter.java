/*
 * Creates a view holder per row from the item_feedback_result layout and binds each
 * FeedbackResultBean straight into its data-binding variable, leaving field display to the layout.
 */
package com.quaralix.yxkc.menu.feedback.result;

import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ItemFeedbackResultBinding;
import com.quaralix.yxkc.menu.bean.FeedbackResultBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class FeedbackResultAdapter extends BaseRecyclerViewAdapter<FeedbackResultBean> {


    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackResultViewHolder(parent, R.layout.item_feedback_result);
    }

    class FeedbackResultViewHolder extends BaseRecylerViewHolder<FeedbackResultBean, ItemFeedbackResultBinding> {

        public FeedbackResultViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void bindData(int position, FeedbackResultBean item) {
            // Row content comes only from the layout's expressions over the bean, so changing what
            // a row shows means editing the layout.
            binding.setBean(item);
        }
    }
}

/*
 * Binds RuleBean items to rows of the item_rule layout. Every row is a RuleHolder, which puts the
 * bean's left text and right text into the two sides of one text view. The fee-rule and
 * legal-terms screens both use it.
 */
package com.quaralix.yxkc.menu.setting.feerule;

import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ItemRuleBinding;
import com.quaralix.yxkc.menu.bean.RuleBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class RuleAdapter extends BaseRecyclerViewAdapter<RuleBean> {


    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this one layout.
        return new RuleHolder(parent, R.layout.item_rule);
    }

    public class RuleHolder extends BaseRecylerViewHolder<RuleBean, ItemRuleBinding>{

        public RuleHolder(ViewGroup parent, int itemLayoutId) {
            super(parent, itemLayoutId);
        }

        @Override
        protected void bindData(int position, RuleBean bean) {
            // Both rule screens pass empty right text, so only the left label shows.
            binding.superTextView.setLeftString(bean.getLeftText());
            binding.superTextView.setRightString(bean.getRightText());
        }
    }

}

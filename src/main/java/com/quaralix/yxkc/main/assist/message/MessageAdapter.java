package com.quaralix.yxkc.main.assist.message;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ItemMessageBinding;
import com.quaralix.yxkc.main.bean.NoticeBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.ui.adapter.ItemClickListener;
import com.zalnonix.ui.listener.ViewClickListener;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Notice list adapter with an unread badge on each row.
 */
public class MessageAdapter extends BaseRecyclerViewAdapter<NoticeBean> {

    protected ItemClickListener<NoticeBean> itemClickListener2;
    private Activity activity;

    public MessageAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemHolderClickListener(ItemClickListener<NoticeBean> onItemHolderClickListener) {
        this.itemClickListener2 = onItemHolderClickListener;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(parent, R.layout.item_message);
    }

    @Override
    public void onBindViewHolder(final BaseRecylerViewHolder holder, final int position) {
        holder.onBaseBindViewHolder(position, data.get(position));
        // Click handling is attached only if a listener was set before the row is bound.
        if (itemClickListener2 != null) {
            holder.itemView.setOnClickListener(new ViewClickListener() {
                @Override
                protected void onViewClick(View v) {
                    // The position and item are those captured when this row was bound.
                    itemClickListener2.onClick(holder, position, data.get(position));
                }
            });
        }
    }

    public class MessageHolder extends BaseRecylerViewHolder<NoticeBean, ItemMessageBinding> {

        /**
         * Field initializers run after the superclass constructor, so binding is already set when
         * the badge attaches to its container.
         */
        Badge badgeView = new QBadgeView(activity).bindTarget(binding.container)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setBadgePadding(4, true)
                .setBadgeTextSize(14, true)
                .setBadgeText("");

        public MessageHolder(ViewGroup parent, int contentView) {
            super(parent, contentView);
        }

        @Override
        protected void bindData(int position, NoticeBean data) {
            if (binding != null) {
                binding.setBean(data);
                // Only the first row shows the down arrow; the others keep its space with
                // INVISIBLE.
                if (position == 0) {
                    binding.arrowDown.setVisibility(View.VISIBLE);
                } else {
                    binding.arrowDown.setVisibility(View.INVISIBLE);
                }
                if (badgeView != null) {
                    // A read_flag of 0 keeps the badge; any other value hides it.
                    if (data.getRead_flag() == 0) {//新消息
                        badgeView.setBadgeText("");
                    } else {
                        badgeView.hide(true);
                    }
                }

            }
        }
    }

}

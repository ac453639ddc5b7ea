/*
 * Turns referee beans into list rows. Each row's binding gets the bean, and the avatar is either
 * loaded as a circle from its URL or reset to the default icon. The activity passed in is kept
 * only for the image loader.
 */
package com.quaralix.yxkc.menu.tuijian.referee;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ItemRefereeBinding;
import com.quaralix.yxkc.menu.bean.RefereeBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.request.RequestManager;

/**
 * Describe: ${我的推荐人}
 */
public class RefereeAdapter
        extends BaseRecyclerViewAdapter<RefereeBean> {
    Activity activity;

    public RefereeAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RefereeViewHolder(parent, R.layout.item_referee);
    }

    class RefereeViewHolder
            extends BaseRecylerViewHolder<RefereeBean, ItemRefereeBinding> {

        public RefereeViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void bindData(int position, RefereeBean bean) {
            LogUtils2.i(bean.toString());
            binding.setBean(bean);
            if (!TextUtils.isEmpty(bean.getHead_portrait())) {
                RequestManager.showImageViewToCircle(RefereeAdapter.this.activity, bean.getHead_portrait(), R.drawable.ic_header_def, binding.ivHead);
            } else {
                // Rows are recycled, so any pending image request left on this view by an earlier
                // bean is cancelled before the default is set; otherwise that request could finish
                // later and replace the default.
                Glide.clear(binding.ivHead);
                binding.ivHead.setImageResource(R.drawable.ic_header_def);
            }
        }
    }
}

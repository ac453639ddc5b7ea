/*
 * Binds trip beans into rows of item_traver_execution and reports taps on each row's cancel text
 * and phone icon. The holder fills the binding from the bean: an order-status label, cancel
 * visibility, a city route, a time range and a circular head image. Both clickable views send
 * their taps to the single listener set through setOnItemViewClickListener, and the receiver tells
 * them apart by view id. The listener must be set before rows bind, because handlers are attached
 * only during binding.
 */
package com.quaralix.yxkc.main.assist.traver.execution;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ExecutionTraverItemBinding;
import com.quaralix.yxkc.contact.DateTimeUtils;
import com.quaralix.yxkc.main.bean.ExecutionTraverBean;
import com.zalnonix.ui.listener.ViewClickListener;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.ui.adapter.ItemClickListener;
import com.zalnonix.utils.request.RequestManager;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 执行中的行程
 */
public class ExecutionTraverAdapter extends BaseRecyclerViewAdapter<ExecutionTraverBean> {

    /**
     * Shared by the cancel and phone views; while it is null, binding attaches no click handlers.
     */
    private ItemClickListener<ExecutionTraverBean> onItemClickListener;
    /**
     * Used only for loading the head image; when it is null, the image is not loaded.
     */
    private Activity activity;

    public ExecutionTraverAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemViewClickListener(ItemClickListener<ExecutionTraverBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExecutionTraverHolder(parent, R.layout.item_traver_execution);
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, final int position) {
        holder.onBaseBindViewHolder(position, data.get(position));
        // Both handlers call the same listener, and the receiver switches on R.id.tv_cancel or
        // R.id.iv_phone.
        if (onItemClickListener != null) {
            ((ExecutionTraverItemBinding) ((ExecutionTraverHolder) holder).binding).tvCancel.setOnClickListener(new ViewClickListener() {
                @Override
                protected void onViewClick(View view) {
                    // The position is captured at bind time, but data.get(position) is read at
                    // click time, so the item passed is whatever sits at that index when the tap
                    // happens.
                    onItemClickListener.onClick(view, position, data.get(position));
                }
            });
            ((ExecutionTraverItemBinding) ((ExecutionTraverHolder) holder).binding).ivPhone.setOnClickListener(new ViewClickListener() {
                @Override
                protected void onViewClick(View view) { onItemClickListener.onClick(view, position, data.get(position)); }
            });
        }
    }

    public class ExecutionTraverHolder extends BaseRecylerViewHolder<ExecutionTraverBean, ExecutionTraverItemBinding> {

        public ExecutionTraverHolder(ViewGroup parent, @LayoutRes int layout) {
            super(parent, layout);
        }

        @Override
        protected void bindData(int position, ExecutionTraverBean bean) {
            binding.setBean(bean);
            // The label depends only on whether the phone field is non-empty, not on the status
            // value.
            if (!TextUtils.isEmpty(bean.getPhone())) {
                binding.tvOrderStatus.setText("已接单");
            } else {
                binding.tvOrderStatus.setText("未接单");
            }
            // Status 1, 2 or 3 shows the cancel view and makes it clickable. Any other value hides
            // it with INVISIBLE, which keeps its layout space, and also disables clicks.
            if (bean.getStatus() == 1 || bean.getStatus() == 2 || bean.getStatus() == 3) {
                binding.tvCancel.setVisibility(View.VISIBLE);
                binding.tvCancel.setClickable(true);
            } else {
                binding.tvCancel.setVisibility(View.INVISIBLE);
                binding.tvCancel.setClickable(false);
            }
            // For example, start city "A" and end city "B" are shown as "A至B".
            binding.tvCity.setText(bean.getStartCity() + "至" + bean.getEndCity());
            // Both times must match "yyyy-MM-dd HH:mm:ss". Any parse or format failure is caught,
            // and tvTime stays empty.
            binding.tvTime.setText("");
            try {
                DateTime time1 = DateTime.parse(bean.getStartTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                // If the start time fails to parse, the end time is never parsed, because the
                // exception jumps straight to the catch block.
                String startTime = DateTimeUtils.millis2Recently(time1.getMillis());
                DateTime time2 = DateTime.parse(bean.getEndTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                String endTime = DateTimeUtils.millis2Recently(time2.getMillis());
                // tvTime is set only when both formatted times are non-empty. Otherwise it stays
                // empty.
                if (EmptyUtils.isNotEmpty(startTime) && EmptyUtils.isNotEmpty(endTime)) {
                    binding.tvTime.setText(startTime + " 至 " + endTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (activity != null) {
                // The request passes ic_header_def as the fallback drawable for the circular head
                // image.
                RequestManager.showImageViewToCircle(activity, bean.getHeadPortrait(), R.drawable.ic_header_def, binding.imgHeader);
            }
        }
    }
}

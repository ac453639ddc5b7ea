/*
 * Binds TraverBean items to item_traver rows: it sets the bean on the row binding, turns the start
 * and end times into a relative time range, and loads a round header image or falls back to the
 * default drawable. When a TraverClickListener is set, a tap on a row's tvConfirm passes that
 * row's rgPd RadioGroup, its position and its bean to the listener, so the listener can read which
 * option is checked. The listener is checked each time a row is bound, so rows bound before it was
 * set get no click handler until they are bound again.
 */
package com.quaralix.yxkc.main.assist.traver.frag;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.EmptyUtils;
import com.bumptech.glide.Glide;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.TraverItemBinding;
import com.quaralix.yxkc.contact.DateTimeUtils;
import com.quaralix.yxkc.main.bean.TraverBean;
import com.zalnonix.ui.listener.ViewClickListener;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.utils.request.RequestManager;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@SuppressWarnings("WeakerAccess")
class TraverAdapter extends BaseRecyclerViewAdapter<TraverBean> {

    /**
     * Used only to load the header image; if it is null, every row shows the default header.
     */
    private Activity activity;

    /**
     * Stays null until setTraverItemClickListener is called; onBindViewHolder checks it on each
     * bind.
     */
    private TraverClickListener<TraverBean> itemClickListener3;

    public void setTraverItemClickListener(TraverClickListener<TraverBean> listener) {
        itemClickListener3 = listener;
    }

    TraverAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TraverViewHolder(parent, R.layout.item_traver);
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, final int position) {
        holder.onBaseBindViewHolder(position, data.get(position));

        // The handler is attached on every bind and keeps the position from that bind, so at click
        // time it reads data.get(position) for that position.
        if (itemClickListener3 != null) {
            ((TraverItemBinding) ((TraverViewHolder) holder).binding).tvConfirm.setOnClickListener(new ViewClickListener() {
                @Override
                protected void onViewClick(View view) {
                    itemClickListener3.onClick(((TraverItemBinding) ((TraverViewHolder) holder).binding).rgPd,position,data.get(position));
                }
            });
        }

    }

    private class TraverViewHolder extends BaseRecylerViewHolder<TraverBean, TraverItemBinding> {

        TraverViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void bindData(int position, TraverBean data) {
            binding.setBean(data);
            // Both times must match "yyyy-MM-dd HH:mm:ss". A null or malformed value throws, is
            // caught here, and tvTime stays empty.
            binding.tvTime.setText("");
            try {
                DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTime startTime = DateTime.parse(data.getStartTime(), dateTimeFormatter);
                String msStartTime = DateTimeUtils.millis2Recently(startTime.getMillis());
                DateTime endTime = DateTime.parse(data.getEndTime(), dateTimeFormatter);
                String msEndTime = DateTimeUtils.millis2Recently(endTime.getMillis());
                // If either converted string is empty, no range is shown at all rather than half
                // of one.
                if (EmptyUtils.isNotEmpty(msStartTime) && EmptyUtils.isNotEmpty(msEndTime)) {
                    binding.tvTime.setText(msStartTime + " 至 " + msEndTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A non-empty portrait is loaded only when an activity is present; otherwise the
            // default header is used.
            if (!TextUtils.isEmpty(data.getHeadPortrait()) && activity != null) {
                RequestManager.showImageViewToCircle(activity, data.getHeadPortrait(), R.drawable.ic_header_def, binding.imgHeader);
            } else {
                // Rows are recycled, so clearing cancels any pending load from a previous bean
                // that could later overwrite the default image.
                Glide.clear(binding.imgHeader);
                binding.imgHeader.setImageResource(R.drawable.ic_header_def);
            }


        }
    }
}

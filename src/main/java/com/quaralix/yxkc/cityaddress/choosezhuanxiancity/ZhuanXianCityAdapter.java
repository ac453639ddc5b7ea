/*
 * Adapter for the indexed city list, built on IndexableAdapter, which creates and binds section
 * titles and content rows separately. Titles show the index string passed in. Rows show the end
 * city name, joined to the end address by a hyphen when an address is present. Rows with no bean
 * or no city name are hidden rather than left showing old text.
 */
package com.quaralix.yxkc.cityaddress.choosezhuanxiancity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.cityaddress.bean.ZhuanXianCityBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Description :专线城市适配器
 */
public class ZhuanXianCityAdapter extends IndexableAdapter<ZhuanXianCityBean> {
    /**
     * Taken from the context at construction and reused for every row and title.
     */
    private LayoutInflater inflater;

    public ZhuanXianCityAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // attachToRoot is false so the RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_choose_city_index, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_choose_city, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TitleViewHolder) holder).indexText.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ZhuanXianCityBean entity) {
        // Recycled holders may have been hidden by an earlier empty entry, so visibility is
        // restored before the text is set.
        if (EmptyUtils.isNotEmpty(entity) && EmptyUtils.isNotEmpty(entity.getEndCityName())) {
            if (((ContentViewHolder) holder).cityText.getVisibility() != View.VISIBLE)
                ((ContentViewHolder) holder).cityText.setVisibility(View.VISIBLE);
            // Example: end city "A" with end address "B" shows "A-B", and with no address it shows
            // just "A".
            StringBuilder stringBuilder = new StringBuilder(entity.getEndCityName());
            if (EmptyUtils.isNotEmpty(entity.getEndAddress())) {
                stringBuilder.append("-").append(entity.getEndAddress());
            }
            ((ContentViewHolder) holder).cityText.setText(stringBuilder.toString());
        } else {
            ((ContentViewHolder) holder).cityText.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the city TextView, which is looked up once per holder.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView cityText;

        public ContentViewHolder(View itemView) {
            super(itemView);
            cityText = itemView.findViewById(R.id.tv_city);
        }
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.tv_index);
        }
    }
}

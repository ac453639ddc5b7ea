/*
 * Renders AMapCityEntity rows for the indexable city list: the library asks for title rows, which
 * show an index label, and content rows, which show a city name, and this adapter inflates each
 * kind from its own layout and fills it. Rows whose entity or name is empty are hidden rather than
 * shown blank.
 */
package com.quaralix.yxkc.cityaddress.choosecity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.db.entity.AMapCityEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityIndexAdapter extends IndexableAdapter<AMapCityEntity> {

    /**
     * Built from the constructor's context and reused for every inflate.
     */
    private LayoutInflater inflater;

    public CityIndexAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_choose_city_index, parent, false);
        return new CityTitleViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_choose_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((CityTitleViewHolder) holder).indexView.setText(indexTitle);
    }

    /**
     * Holders are recycled, so a row hidden with GONE for an empty entity must be made VISIBLE
     * again for a later valid one; the check skips the call when it already is.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, AMapCityEntity citiesBean) {
        if (EmptyUtils.isNotEmpty(citiesBean) && EmptyUtils.isNotEmpty(citiesBean.getName())) {
            if (((CityViewHolder) holder).cityNameView.getVisibility() != View.VISIBLE) {
                ((CityViewHolder) holder).cityNameView.setVisibility(View.VISIBLE);
            }
            ((CityViewHolder) holder).cityNameView.setText(citiesBean.getName());
        } else {
            ((CityViewHolder) holder).cityNameView.setVisibility(View.GONE);
        }
    }

    private class CityTitleViewHolder extends RecyclerView.ViewHolder {

        TextView indexView;

        public CityTitleViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so binding does no view search.
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class CityViewHolder extends RecyclerView.ViewHolder {

        TextView cityNameView;

        public CityViewHolder(View itemView) {
            super(itemView);
            // tv_city must exist in item_choose_city, or binding fails on a null view.
            cityNameView = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }

}

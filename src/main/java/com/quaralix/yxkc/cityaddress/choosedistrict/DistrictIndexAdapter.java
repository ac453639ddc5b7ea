/*
 * Renders the districts of one city in the indexable list: title rows show an index label from
 * item_choose_district_index and content rows show a district name from item_choose_district.
 * DistrictPresenter fills it through setDatas and listens for content clicks.
 */
package com.quaralix.yxkc.cityaddress.choosedistrict;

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

public class DistrictIndexAdapter extends IndexableAdapter<AMapCityEntity> {

    /**
     * Built from the constructor's context and reused for every inflate.
     */
    private LayoutInflater inflater;

    public DistrictIndexAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_choose_district_index, parent, false);
        return new DistrictTitleViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_choose_district, parent, false);
        return new DistrictViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((DistrictTitleViewHolder) holder).indexView.setText(indexTitle);
    }

    /**
     * Holders are recycled, so a row hidden with GONE for an empty entity must be made VISIBLE
     * again for a later valid one; the check skips the call when it already is.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, AMapCityEntity entity) {
        if (EmptyUtils.isNotEmpty(entity) && EmptyUtils.isNotEmpty(entity.getName())) {
            if (((DistrictViewHolder) holder).districtNameView.getVisibility() != View.VISIBLE) {
                ((DistrictViewHolder) holder).districtNameView.setVisibility(View.VISIBLE);
            }
            ((DistrictViewHolder) holder).districtNameView.setText(entity.getName());
        } else {
            ((DistrictViewHolder) holder).districtNameView.setVisibility(View.GONE);
        }
    }

    private class DistrictTitleViewHolder extends RecyclerView.ViewHolder {

        TextView indexView;

        public DistrictTitleViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so binding does no view search.
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class DistrictViewHolder extends RecyclerView.ViewHolder {

        TextView districtNameView;

        public DistrictViewHolder(View itemView) {
            super(itemView);
            // tv_district must exist in item_choose_district, or binding fails on a null view.
            districtNameView = (TextView) itemView.findViewById(R.id.tv_district);
        }
    }
}

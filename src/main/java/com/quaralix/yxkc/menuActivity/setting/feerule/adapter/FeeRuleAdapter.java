/*
 * Shows each service-type label string in the tv_type text view of a row inflated from
 * lv_fee_rule_new. Click handling is attached by the owning activity through the base adapter's
 * listener.
 */
package com.quaralix.yxkc.menuActivity.setting.feerule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.base.adapter.BaseListAdapter;

public class FeeRuleAdapter extends BaseListAdapter<String>{

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_fee_rule_new,parent,false);
        return new TypeHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder baseHolder, int position, String s) {
        // The cast holds because onCreate only ever creates TypeHolder instances.
        TypeHolder holder=(TypeHolder)baseHolder;
        holder.typeText.setText(s);
    }

    class TypeHolder extends BaseListAdapter<String>.Holder{
        TextView typeText;
        public TypeHolder(View itemView) {
            super(itemView);
            typeText=(TextView)itemView.findViewById(R.id.tv_type);
        }
    }
}

/*
 * Renders each withdrawal record as a row from lv_tixian_new with three text views: the amount
 * after a label and currency sign, the status as the bean returns it, and the request time after a
 * label. The holder looks its views up once when it is created, so binding only sets text.
 */
package com.quaralix.yxkc.menuActivity.tixian.tixianhistory.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.base.adapter.BaseListAdapter;
import com.quaralix.yxkc.menuActivity.tixian.tixianhistory.TiXianHistoryBean;

public class TixianHistoryAdapter extends BaseListAdapter<TiXianHistoryBean>{

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_tixian_new,parent,false);
        return new TixianHistoryHolder(view);
    }

    /**
     * Each cast is valid because onCreate only creates TixianHistoryHolder. The amount is appended
     * unformatted, so its string form shows right after the currency sign.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder baseHolder, int position, TiXianHistoryBean tiXianHistoryBean) {
        ((TixianHistoryHolder)baseHolder).amountText.setText("提现金额： ￥"+tiXianHistoryBean.getAmount());
        ((TixianHistoryHolder)baseHolder).statusText.setText(tiXianHistoryBean.getStatus());
        ((TixianHistoryHolder)baseHolder).createTimeText.setText("申请时间： "+tiXianHistoryBean.getCreate_time());
    }

    public class TixianHistoryHolder extends BaseListAdapter<TiXianHistoryBean>.Holder{
        /**
         * Looked up once in the constructor, so onBind never calls findViewById again for a
         * recycled row.
         */
        TextView amountText,statusText,createTimeText;
        public TixianHistoryHolder(View itemView) {
            super(itemView);
            amountText=(TextView)itemView.findViewById(R.id.tv_amount);
            statusText=(TextView)itemView.findViewById(R.id.tv_status);
            createTimeText=(TextView)itemView.findViewById(R.id.tv_create_time);
        }
    }
}

/*
 * Binds ledger rows to list items. onCreate inflates lv_account_new and wraps it in a
 * MyAccountInfoHolder, which looks up the four text views once. For each position, onBind fills
 * those views from a MyAccountInfoBean with the amount, creation time, serial number and remark.
 * The amount goes through Html.fromHtml so the number is drawn larger than the currency sign.
 */
package com.quaralix.yxkc.menuActivity.account.accountinfo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.base.adapter.BaseListAdapter;
import com.quaralix.yxkc.menuActivity.account.accountinfo.MyAccountInfoBean;

public class MyAccountInfoAdapter extends BaseListAdapter<MyAccountInfoBean>
{
    @Override
    public RecyclerView.ViewHolder onCreate( ViewGroup parent , int viewType )
    {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.lv_account_new, parent, false );
        return new MyAccountInfoHolder( view );
    }


    @Override
    public void onBind( final RecyclerView.ViewHolder h , final int position , MyAccountInfoBean androidBean )
    {
        // An empty remark is shown as 无, so a row whose remark is "" reads 备注： 无 instead of a bare
        // label.
        String remark = androidBean.getRemark().isEmpty() ? "无" : androidBean.getRemark();

        ( (MyAccountInfoHolder) h ).amountView.setText( "金额： ￥" + androidBean.getAmount() );
        ( (MyAccountInfoHolder) h ).amountView.setText( Html.fromHtml( "￥ <big><big>" + androidBean.getAmount() + "</big></big>" ) );// 金额
        ( (MyAccountInfoHolder) h ).createTimeView.setText( androidBean.getCreate_time() );// 创建时间
        ( (MyAccountInfoHolder) h ).noView.setText( "流水号: " + androidBean.getNo() );// 流水号
        ( (MyAccountInfoHolder) h ).remarkView.setText( "备注： " + remark );

    }

    class MyAccountInfoHolder extends BaseListAdapter<MyAccountInfoBean>.Holder
    {

        TextView amountView;
        TextView noView;
        TextView createTimeView;
        TextView remarkView;

        public MyAccountInfoHolder( View itemView )
        {
            super( itemView );

            // Views are looked up once per holder, so each onBind on a recycled row only sets text
            // instead of searching the layout again.
            amountView = (TextView) itemView.findViewById( R.id.tv_amount );// 金额
            noView = (TextView) itemView.findViewById( R.id.tv_no );// 流水号
            createTimeView = (TextView) itemView.findViewById( R.id.tv_create_time );// 创建时间
            remarkView = (TextView) itemView.findViewById( R.id.tv_remark );// 备注
        }

    }
}

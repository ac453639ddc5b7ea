/*
 * Draws each coupon in the picker list. onCreate inflates lv_choose_coupon_new into a
 * ChooseCouponHolder that caches its text views. onBind then fills in a
 * ChooseCouponBean.CouponInfo's title, amount and end date. Row clicks are wired by the activity
 * through the base adapter's listener, not here.
 */
package com.quaralix.yxkc.menuActivity.coupon.choosecoupon.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.base.adapter.BaseListAdapter;
import com.quaralix.yxkc.menuActivity.coupon.choosecoupon.ChooseCouponBean;

public class ChooseCouponAdapter extends BaseListAdapter<ChooseCouponBean.CouponInfo>
{
    @Override
    public RecyclerView.ViewHolder onCreate( ViewGroup parent , int viewType )
    {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.lv_choose_coupon_new, parent, false );
        return new ChooseCouponHolder( view );
    }


    @Override
    public void onBind( final RecyclerView.ViewHolder h , final int position , ChooseCouponBean.CouponInfo androidBean )
    {
        ( (ChooseCouponHolder) h ).titleView.setText( androidBean.getTitle() );// 优惠券名称
        ( (ChooseCouponHolder) h ).amountView.setText( Html.fromHtml( "￥ <big><big>" + androidBean.getAmount() + "</big></big>" ) );// 金额
        ( (ChooseCouponHolder) h ).endTimeView.setText( "有效期至" + androidBean.getEnd_time() );// 有效期结束

    }

    class ChooseCouponHolder extends BaseListAdapter<ChooseCouponBean.CouponInfo>.Holder
    {

        TextView titleView;
        TextView amountView;
        TextView startTimeView;
        TextView endTimeView;

        public ChooseCouponHolder( View itemView )
        {
            super( itemView );

            // Each lookup runs once per holder, so binding a recycled row only sets text.
            titleView = (TextView) itemView.findViewById( R.id.tv_title );// 优惠券名称
            amountView = (TextView) itemView.findViewById( R.id.tv_amount);// 金额
            startTimeView = (TextView) itemView.findViewById( R.id.tv_startTime );// 有效期开始
            endTimeView = (TextView) itemView.findViewById( R.id.tv_endTime );// 有效期结束
        }

    }
}

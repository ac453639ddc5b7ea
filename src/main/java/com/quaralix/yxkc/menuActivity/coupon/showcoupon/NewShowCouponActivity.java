/*
 * Hosts the coupon list screen. Its body is inflated from activity_coupon_new and its title is set
 * to 优惠券 when the activity starts; addTitleView supplies no custom title view.
 */
package com.quaralix.yxkc.menuActivity.coupon.showcoupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.base.activity.MBaseActivity;

/**
 * Description: 优惠券列表页面
 */
public class NewShowCouponActivity extends MBaseActivity
{
    @Override
    public View addTitleView( LayoutInflater inflater , ViewGroup viewGroup , Bundle savedInstanceState )
    {
        return null;
    }

    @NonNull
    @Override
    public View addCreateView( LayoutInflater inflater , ViewGroup viewGroup , Bundle savedInstanceState )
    {
        // Inflated with no parent, so the layout's root layout_ attributes produce no LayoutParams
        // here; the base activity places the returned view.
        View view = inflater.inflate( R.layout.activity_coupon_new , null );

        return view;
    }

    @Override
    public void onActivityStart()
    {
        setTitle( "优惠券" );
    }
}

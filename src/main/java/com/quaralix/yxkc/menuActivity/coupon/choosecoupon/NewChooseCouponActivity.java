/*
 * Lets the user pick one coupon from a list and returns the choice to the calling screen. The
 * coupons arrive as a sticky EventBus ChooseCouponBean kept in the coupon field, and
 * onActivityStart shows its coupon infos; no presenter or params are used. There are two ways to
 * leave. Tapping a row leaves through setChooseCouponResult, which sets result code 8 with a
 * positionOfCoupon extra and finishes. The back key or the home button first opens the abandon
 * dialog, and confirming it leaves the same way.
 */
package com.quaralix.yxkc.menuActivity.coupon.choosecoupon;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.yxkc.base.activity.BaseListActivity;
import com.quaralix.yxkc.base.adapter.BaseListAdapter;
import com.quaralix.yxkc.base.presenter.BasePresenter;
import com.quaralix.yxkc.base.bean.BaseHttpMsg;
import com.quaralix.yxkc.base.params.BasePageParams;
import com.quaralix.yxkc.menuActivity.coupon.choosecoupon.adapter.ChooseCouponAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Description: 选择优惠券页面
 */
public class NewChooseCouponActivity extends BaseListActivity
{

    private ChooseCouponAdapter adapter;

    /**
     * Holds the latest event received. It stays null until one is delivered, and in that case
     * onActivityStart leaves the list empty.
     */
    private ChooseCouponBean coupon;


    /**
     * Because it is sticky, this handler also receives a ChooseCouponBean posted before this
     * activity subscribed. It runs on the main thread, so the field is written from the UI thread.
     */
    @Subscribe( sticky = true , threadMode = ThreadMode.MainThread )
    public void getCouponBeanEvent( ChooseCouponBean event )
    {
        this.coupon = event;

    }


    @Override
    public View addTitleView( LayoutInflater inflater , ViewGroup viewGroup , Bundle savedInstanceState )
    {
        return null;
    }

    @Override
    public View addCreateView( LayoutInflater inflater , ViewGroup viewGroup , Bundle savedInstanceState )
    {
        return null;
    }

    @Override
    public void onActivityStart()
    {
        // Pull-to-refresh is switched off because the list comes only from the event; there is no
        // presenter here to reload it.
        getRefreshLayout().setEnabled( false );
        setTitle( "选择优惠券" );

        if( coupon != null )
        {
            setData( coupon.getCouponInfos() );
        }
    }

    @Override
    public void showSucceed( BaseHttpMsg httpMsg )
    {

    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager setLayoutManager()
    {
        return new LinearLayoutManager( context );
    }

    @Override
    public BaseListAdapter setAdapter()
    {
        adapter = new ChooseCouponAdapter();
        adapter.setOnItemClickListener( new BaseListAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick( View view , int position , Object o )
            {
                // The result carries the position the adapter reports for the tapped row.
                setChooseCouponResult( position );
            }
        } );
        return adapter;
    }

    @Override
    public BasePresenter setPresenter()
    {
        return null;
    }

    @Override
    public BasePageParams setParams()
    {
        return null;
    }

    public void setChooseCouponResult( int position )
    {
        Intent intent = new Intent();
        intent.putExtra( "positionOfCoupon" , position );
        // The caller receives result code 8 together with the positionOfCoupon extra once finish
        // closes this screen.
        setResult( 8 , intent );
        finish();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        boolean isOver = false;
        switch ( item.getItemId() )
        {
            // The up button opens the same abandon dialog as the back key. It reports the item as
            // not handled and does not pass it to the base class.
            case android.R.id.home:
                isOver = false;
                showAbandonDialog();
                break;
            default:
                isOver = super.onOptionsItemSelected( item );
                break;
        }
        return isOver;
    }

    private void showAbandonDialog()
    {
        // confirming returns 999999 as the position, meaning no coupon is used
        new AlertDialog.Builder( activity )
                .setTitle( "放弃使用优惠券？" )
                .setMessage( "确认后将无法享用优惠价格" )
                .setCancelable( false )
                .setNegativeButton( "取消" , null )
                .setPositiveButton( "确定" , new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick( DialogInterface dialogInterface, int i )
                    {
                        setChooseCouponResult( 999999 );
                    }
                } )
                .create()
                .show();
    }

    @Override
    public boolean onKeyDown( int keyCode , KeyEvent event )
    {
        // Back does not reach the base class, so the abandon dialog replaces the default back
        // handling.
        if( keyCode == KeyEvent.KEYCODE_BACK )
        {
            showAbandonDialog();
            return false;
        }
        return super.onKeyDown( keyCode , event );
    }
}

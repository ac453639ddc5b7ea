/*
 * Shows the user's coupons as a list built on BaseListFragment rather than the paged base class.
 * The set overrides supply a linear layout manager, NewShowCouponAdapter, a CouponPresenter and a
 * plain BaseParams. The presenter reports to this fragment as its CouponView, and showCouponBeans
 * hands the received list to setData. load runs onRefresh a single time, on the first call.
 */
package com.quaralix.yxkc.menuActivity.coupon.showcoupon;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaralix.yxkc.base.adapter.BaseListAdapter;
import com.quaralix.yxkc.base.presenter.BaseListPresenter;
import com.quaralix.yxkc.base.bean.BaseHttpMsg;
import com.quaralix.yxkc.base.fragment.BaseListFragment;
import com.quaralix.yxkc.base.params.BaseParams;
import com.quaralix.yxkc.menuActivity.coupon.showcoupon.adapter.NewShowCouponAdapter;
import com.quaralix.yxkc.menuActivity.coupon.showcoupon.presenter.CouponPresenter;
import com.quaralix.yxkc.menuActivity.coupon.showcoupon.view.CouponView;

import java.util.List;

/*
 * -----------优惠券列表-----------
 * */
public class NewShowCouponFragment extends BaseListFragment implements CouponView
{

    private NewShowCouponAdapter adapter;

    private CouponPresenter presenter;

    @Override
    public void load()
    {
        // refresh only on the first load
        if( !loaded )
        {
            onRefresh();
            // This line is guarded by !loaded, so it always sets loaded to true and later load
            // calls skip the refresh.
            loaded = !loaded;
        }
    }

    @Override
    public void onFragmentStart()
    {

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
        adapter = new NewShowCouponAdapter();
        return adapter;
    }

    @Override
    public BaseListPresenter setPresenter()
    {
        // This fragment is the view the presenter calls back, and NewShowCouponBean.class is the
        // row type it is given.
        presenter = new CouponPresenter( this , NewShowCouponBean.class );
        return presenter;
    }

    @Override
    public BaseParams setParams()
    {
        // Unlike the ledger fragment, no paging values are passed; a default-constructed
        // BaseParams is returned on each call.
        return new BaseParams();
    }

    @Override
    public void showCouponBeans( List<NewShowCouponBean> list )
    {
        setData( list );
    }
}

/*
 * Shows the user's account ledger as a paged list built on BasePageFragment. The four set
 * overrides supply the parts the base class works with: a linear layout manager,
 * MyAccountInfoAdapter to draw rows, an AccountInfoPresenter and fixed paging parameters. The
 * presenter is handed this fragment as its AccountInfoView, so rows come back through
 * showAccountInfo and are passed to the base class with setData. load triggers onRefresh a single
 * time, on the first call.
 */
package com.quaralix.yxkc.menuActivity.account.accountinfo;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaralix.yxkc.base.adapter.BaseListAdapter;
import com.quaralix.yxkc.base.presenter.BasePresenter;
import com.quaralix.yxkc.base.bean.BaseHttpMsg;
import com.quaralix.yxkc.base.fragment.BasePageFragment;
import com.quaralix.yxkc.base.params.BasePageParams;
import com.quaralix.yxkc.menuActivity.account.accountinfo.presenter.AccountInfoPresenter;
import com.quaralix.yxkc.menuActivity.account.accountinfo.adapter.MyAccountInfoAdapter;
import com.quaralix.yxkc.menuActivity.account.accountinfo.view.AccountInfoView;

import java.util.List;

/*
 * -------------------我的账户流水------------
 * */
public class AccountFragment extends BasePageFragment implements AccountInfoView
{

    AccountInfoPresenter presenter;

    MyAccountInfoAdapter adapter;

    @Override
    public void load()
    {
        // refresh only on the first load
        if( !loaded )
        {
            onRefresh();
            // This line is only reached while loaded is false, so the toggle always sets it to
            // true and later load calls skip the refresh.
            loaded = !loaded;
        }
    }

    @Override
    public void onFragmentStart()
    {

    }

    @Override
    public void showSucceed(BaseHttpMsg httpMsg)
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
        adapter = new MyAccountInfoAdapter();
        return adapter;
    }

    @Override
    public BasePresenter setPresenter()
    {
        // The fragment is passed as the view the presenter reports back to, and
        // MyAccountInfoBean.class is the row type it is given.
        presenter = new AccountInfoPresenter( this , MyAccountInfoBean.class );
        return presenter;
    }

    @Override
    public BasePageParams setParams()
    {
        // The paging parameters are a fixed pair of values, 1 and 10, built fresh on each call.
        return new BasePageParams( 1 , 10 );
    }


    @Override
    public void showAccountInfo( List<MyAccountInfoBean> list )
    {
        setData( list );
    }


}

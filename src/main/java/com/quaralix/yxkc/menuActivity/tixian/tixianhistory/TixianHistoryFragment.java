/*
 * Paged list of past withdrawals built on the base page fragment, which gets its layout manager,
 * adapter, presenter and paging params from the overrides here. TixianHistoryPresenter is created
 * with this view and with TiXianHistoryBean as the item class, and delivers results through
 * showTixianHistory, which passes them to setData. load triggers a refresh only on its first call
 * for each fragment instance.
 */
package com.quaralix.yxkc.menuActivity.tixian.tixianhistory;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaralix.yxkc.base.adapter.BaseListAdapter;
import com.quaralix.yxkc.base.presenter.BasePresenter;
import com.quaralix.yxkc.base.bean.BaseHttpMsg;
import com.quaralix.yxkc.base.fragment.BasePageFragment;
import com.quaralix.yxkc.base.params.BasePageParams;
import com.quaralix.yxkc.menuActivity.tixian.tixianhistory.adapter.TixianHistoryAdapter;
import com.quaralix.yxkc.menuActivity.tixian.tixianhistory.presenter.TixianHistoryPresenter;
import com.quaralix.yxkc.menuActivity.tixian.tixianhistory.view.TixianHistoryView;

import java.util.List;

public class TixianHistoryFragment extends BasePageFragment implements TixianHistoryView{
    TixianHistoryAdapter adapter;
    TixianHistoryPresenter presenter;

    @NonNull
    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public BaseListAdapter setAdapter() {
        adapter=new TixianHistoryAdapter();
        return adapter;
    }

    @Override
    public BasePresenter setPresenter() {
        // The bean class is passed in with the view, so the presenter knows what type to produce
        // for showTixianHistory.
        presenter=new TixianHistoryPresenter(this,TiXianHistoryBean.class);
        return presenter;
    }

    @Override
    public BasePageParams setParams() {
        // A new params object with values 1 and 10 is built on each call.
        return new BasePageParams(1,10);
    }

    @Override
    public void onFragmentStart() {

    }

    @Override
    public void showSucceed(BaseHttpMsg baseHttpMsg) {

    }

    @Override
    public void showTixianHistory(List<TiXianHistoryBean> list) {
        setData(list);
    }

    @Override
    public void load() {
        // Only the first call refreshes; later calls do nothing while loaded stays true.
        if (!loaded){
            onRefresh();
            // Flipped after onRefresh is requested, so on that first call it goes from false to
            // true.
            loaded=!loaded;
        }
    }
}

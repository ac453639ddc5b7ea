/*
 * Drives the order history screen. init starts an asynchronous balance request, then builds seven
 * HistoryFrag pages with matching titles and gives them to the pager, and finally creates the tabs
 * and links the tab layout to that pager. The fragment and title lists are parallel, so index i of
 * one pairs with index i of the other, and unBind empties both.
 */
package com.quaralix.yxkc.menu.order.history;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.OrderHistoryBinding;
import com.quaralix.yxkc.menu.bean.YEAmount;
import com.quaralix.yxkc.menu.order.history.frag.HistoryFrag;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.BaseFragmentPagerAdapter;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

class HistoryViewModel extends BaseViewModel<OrderHistoryBinding, HistoryView> {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Passed as the first argument to every page at creation. Nothing in this class changes it, so
     * all seven pages start with 4.
     */
    private int selectedTab = 4;

    HistoryViewModel(OrderHistoryBinding mBinding, HistoryView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        loadBalance();
        initPages();
        initTabs();
    }

    /**
     * setupWithViewPager needs the pager's adapter, which initPages sets, so this must run after
     * initPages, as init does.
     */
    private void initTabs() {
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.setupWithViewPager(getmBinding().historyPager);
        // Scrollable mode lets seven tabs run wider than the screen instead of being squeezed to
        // fit.
        getmBinding().tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Each page gets selectedTab plus its own type number, 1 to 7, in the same order as the titles
     * added below.
     */
    private void initPages() {
        fragments.add(HistoryFrag.newInstance(selectedTab, 1));
        fragments.add(HistoryFrag.newInstance(selectedTab, 2));
        fragments.add(HistoryFrag.newInstance(selectedTab, 3));
        fragments.add(HistoryFrag.newInstance(selectedTab, 4));
        fragments.add(HistoryFrag.newInstance(selectedTab, 5));
        fragments.add(HistoryFrag.newInstance(selectedTab, 6));
        fragments.add(HistoryFrag.newInstance(selectedTab, 7));
        titles.add(ResourceUtils.getString(getmView().getmActivity(), R.string.type_big_zhuanche));
        titles.add(ResourceUtils.getString(getmView().getmActivity(), R.string.type_big_daijia));
        titles.add(ResourceUtils.getString(getmView().getmActivity(), R.string.type_big_chuzuche));
        titles.add(ResourceUtils.getString(getmView().getmActivity(), R.string.type_big_kuaiche));
        titles.add(ResourceUtils.getString(getmView().getmActivity(), R.string.type_big_shunfengche));
        titles.add(ResourceUtils.getString(getmView().getmActivity(), R.string.type_big_zhuanxian));
        titles.add(ResourceUtils.getString(getmView().getmActivity(), R.string.type_big_hangkongzhuanxian));
        // With seven fragments the limit is 6, so every page other than the current one stays
        // alive offscreen and is not rebuilt on a swipe.
        getmBinding().historyPager.setOffscreenPageLimit(fragments.size() - 1);
        // Both lists must keep the same length and order, or a title would pair with the wrong
        // page.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getmView().getmActivity().getSupportFragmentManager(), fragments, titles);
        getmBinding().historyPager.setAdapter(adapter);
    }

    /**
     * On success the label shows the balance text and becomes visible. On any error it is hidden,
     * so a failed request leaves no label showing.
     */
    private void loadBalance() {
        add(
                ApiService.ApiServiceProvider.getInstance().yEAmount()
                , new BaseSubscriber<HttpResponse<YEAmount>, BaseView>(false) {
                    @Override
                    protected void onSuccess(HttpResponse<YEAmount> response) {
                        // getYe is appended to the fixed prefix by plain string concatenation,
                        // with no number formatting.
                        getmBinding().balanceText.setText("当前余额：￥" + response.getData().getYe());
                        getmBinding().balanceText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, and only then is the label hidden.
                        super.onError(e);
                        getmBinding().balanceText.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * After the base teardown, both lists are emptied, which drops the fragment and title
     * references this view model holds.
     */
    @Override
    public void unBind() {
        super.unBind();
        if (fragments != null) {
            fragments.clear();
        }
        if (titles != null) {
            titles.clear();
        }
    }

}

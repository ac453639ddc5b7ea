/*
 * Drives the ride-share hall. It fills a three-page pager with TraverFrag pages for record types 1
 * to 3, links the pager to the tab strip, and handles the publish and search buttons using the
 * selected tab position plus one as the record type. The search dialog is kept in a field so that
 * address results, which arrive later through the activity, can reach it. Confirmed search params
 * are sent through Messenger under token 1210.
 */
package com.quaralix.yxkc.main.assist.traver;

import android.support.v4.app.Fragment;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.TravelBinding;
import com.quaralix.yxkc.cityaddress.chooseaddress.ChooseAddressActivity;
import com.quaralix.yxkc.main.assist.traver.frag.TraverFrag;
import com.quaralix.yxkc.main.assist.traver.publish.PublishTraverActivity;
import com.quaralix.yxkc.main.assist.traver.search.SearchAddrListener;
import com.quaralix.yxkc.main.assist.traver.search.SearchCallback;
import com.quaralix.yxkc.main.assist.traver.search.SearchDialog;
import com.quaralix.yxkc.main.bean.TraverSearchParams;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.zalnonix.ui.listener.ViewClickListener;
import com.zalnonix.ui.adapter.BaseFragmentPagerAdapter;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.ResourceUtils;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.ArrayList;
import java.util.List;

/**
 * 顺风车大厅
 */
public class TraverViewModel extends BaseViewModel<TravelBinding, TraverView> {
    // Fragment列表
    private List<Fragment> fragments = new ArrayList<>();
    // 标题
    private List<String> titles = new ArrayList<>();
    // 查询对话框
    private SearchDialog searchDialog;

    TraverViewModel(TravelBinding mBinding, TraverView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        setupViewPager();
        setupTabLayout();

        // 发布行程
        getmBinding().publishText.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                // Tab positions 0 to 2 map to record types 1 to 3, matching the TraverFrag pages;
                // for example, the second tab gives type 2.
                PublishTraverActivity.start(getmView().getmActivity(), getmBinding().tabLayout.getSelectedTabPosition() + 1);
            }
        });
        // 查询行程
        getmBinding().searchButton.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                // The dialog is created on the first click and kept so later address results can
                // find it, while the record type and the address listener are set again on every
                // click.
                if (searchDialog == null) {
                    searchDialog = new SearchDialog(getmView().getmActivity());
                }
                searchDialog.setmRecordType(getmBinding().tabLayout.getSelectedTabPosition() + 1);
                searchDialog.setmSearchAddrListener(new SearchAddrListener() {
                    @Override
                    public void searchStart() {
                        // Passes the adcode of the last known location to the address picker, or
                        // null when no location is held; request code 1114 makes the result return
                        // to TraverActivity as the start point.
                        String currentCity = null;
                        if (LocationHolder.getInstance().getmLocation() != null) {
                            currentCity = LocationHolder.getInstance().getmLocation().getAdCode();
                        }
                        // 打开地址选择列表页面
                        ChooseAddressActivity.startForResult(getmView().getmActivity(), currentCity, null, 1114);
                    }

                    @Override
                    public void searchEnd() {
                        // Same as searchStart, except that request code 1115 routes the picked
                        // address to setEndPoi.
                        String currentCity = null;
                        if (LocationHolder.getInstance().getmLocation() != null) {
                            currentCity = LocationHolder.getInstance().getmLocation().getAdCode();
                        }
                        // 打开地址选择列表页面
                        ChooseAddressActivity.startForResult(getmView().getmActivity(), currentCity, null, 1115);
                    }
                });
                searchDialog.show(new SearchCallback() {
                    @Override
                    public void searchParams(TraverSearchParams params) {
                        // Closes the dialog first, then sends the params object to Messenger
                        // receivers registered for token 1210.
                        searchDialog.dismiss();
                        Messenger.getDefault().send(params, Integer.valueOf(1210));
                    }
                });
            }
        });
    }

    /**
     * Called from TraverActivity with a picked start address. It does nothing if the dialog was
     * never opened, and a null item shows a tip instead.
     */
    void setStartPoi(PoiItem item) {
        if (searchDialog != null) {
            if (item != null) {
                searchDialog.setStart(item);
            } else {
                getmView().showTip("未获取到数据");
            }
        }
    }

    /**
     * Mirror of setStartPoi for the end address returned under request code 1115.
     */
    void setEndPoi(PoiItem item) {
        if (searchDialog != null) {
            if (item != null) {
                searchDialog.setEnd(item);
            } else {
                getmView().showTip("未获取到数据");
            }
        }
    }

    /**
     * ViewPager
     */
    private void setupViewPager() {
        // Each page is created with its record type, 1 to 3, in tab order.
        fragments.add(TraverFrag.newInstance(1));
        fragments.add(TraverFrag.newInstance(2));
        fragments.add(TraverFrag.newInstance(3));

        titles.add(ResourceUtils.getString(getmView().getmActivity(), R.string.type_small_shunfengche_shinei_tab));
        titles.add(ResourceUtils.getString(getmView().getmActivity(), R.string.type_small_shunfengche_kuacheng_tab));
        titles.add(ResourceUtils.getString(getmView().getmActivity(), R.string.type_small_shunfengche_daihuo_tab));
        // 选中后条目左右邻居默认加载数目
        getmBinding().travelPager.setOffscreenPageLimit(fragments.size() - 1);

        // With three pages the offscreen limit set above is 2, so every page stays loaded while
        // switching; the adapter pairs fragments and titles by index.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getmView().getmActivity().getSupportFragmentManager(),
                fragments, titles);
        getmBinding().travelPager.setAdapter(adapter);
    }

    /**
     * TabLayout
     */
    private void setupTabLayout() {
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        // Links the tabs to travelPager so that tapping a tab changes the page and swiping changes
        // the selected tab, which the button handlers read.
        getmBinding().tabLayout.setupWithViewPager(getmBinding().travelPager);
    }
}

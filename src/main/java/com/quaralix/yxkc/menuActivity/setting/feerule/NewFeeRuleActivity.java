/*
 * Shows a fixed list of four service types and opens a web page with the fee rule for the tapped
 * type. onActivityStart builds the list locally and hands it to the base list activity through
 * setData. setAdapter installs a click handler that maps the row position to a service type number
 * and combines it with cityCode into a query URL, which is passed to MyWebViewActivity in the
 * "url" extra. cityCode starts at a fixed default and changes only when a location event arrives
 * with code 400 and a non-empty area code.
 */
package com.quaralix.yxkc.menuActivity.setting.feerule;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.base.activity.BaseListActivity;
import com.quaralix.yxkc.base.adapter.BaseListAdapter;
import com.quaralix.yxkc.base.presenter.BasePresenter;
import com.quaralix.yxkc.base.bean.BaseHttpMsg;
import com.quaralix.yxkc.base.params.BasePageParams;
import com.quaralix.yxkc.bean.AMapLocationBean;
import com.quaralix.yxkc.menuActivity.MyWebViewActivity;
import com.quaralix.yxkc.menuActivity.setting.feerule.adapter.FeeRuleAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class NewFeeRuleActivity extends BaseListActivity{
    /**
     * Default city code used in the URL until a location event replaces it; it is read at click
     * time, so a later event changes the next URL built.
     */
    String cityCode="340100";
    /**
     * Starts at 1 and is overwritten on each click at positions 0 to 3; a click at any other
     * position reuses the last value.
     */
    int serviceType=1;
    String url;
    FeeRuleAdapter adapter;

    @Override
    public View addTitleView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return null;
    }

    @Override
    public View addCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return null;
    }

    @Override
    public void onActivityStart() {
        setTitle("收费标准");
        // The list is built locally and no presenter is supplied, so pull-to-refresh is turned
        // off.
        getRefreshLayout().setEnabled(false);
        // Row order here must match the position switch in setAdapter: indexes 0 to 3 map to
        // service types 2, 4, 5 and 6.
        List<String> stringList=new ArrayList<>();
        stringList.add(getString(R.string.type_daiJia));
        stringList.add(getString(R.string.type_kuaiChe));
        stringList.add(getString(R.string.type_shunFengChe));
        stringList.add(getString(R.string.type_zhuanXian));
        setData(stringList);
    }

    /**
     * With sticky = true, EventBus can deliver the most recently posted sticky location event when
     * subscribing, and MainThread runs this handler on the UI thread.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MainThread)
    public void getAMapLocationEvent(AMapLocationBean aMapLocationBean){
        // Any other code, or a null or empty area code, leaves cityCode unchanged.
        if (aMapLocationBean.getCode()== 400){
            String city_code=aMapLocationBean.getaMapLocation().getAdCode();
            if (city_code!=null && !city_code.isEmpty()){
                this.cityCode=city_code;
            }
        }
    }

    @Override
    public void showSucceed(BaseHttpMsg baseHttpMsg) {

    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public BaseListAdapter setAdapter() {
        adapter=new FeeRuleAdapter();
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, final int position, Object o) {
                // Example: tapping the second row (position 1) sets serviceType to 4, so the URL
                // ends with serviceType=4 after the current cityCode and the fixed type=2.
                switch (position){
                    case 0: serviceType=2;break;//代驾
                    case 1: serviceType=4;break;//快车
                    case 2: serviceType=5;break;//顺风车
                    case 3: serviceType=6;break;//专线
                }
                // Rebuilt on every click from the current cityCode and serviceType, so the URL
                // always reflects the latest location event.
                url="http://www.taxiapp.example/www/calrule?cityCode="+cityCode+"&type=2&serviceType="+serviceType;
                if (url!=null&&!url.isEmpty()){
                    Intent intent=new Intent(context,MyWebViewActivity.class);
                    intent.putExtra("url",url);
                    startActivity(intent);
                }

            }
        });
        return adapter;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter and no page params here; the rows come only from setData in
        // onActivityStart.
        return null;
    }

    @Override
    public BasePageParams setParams() {
        return null;
    }
}

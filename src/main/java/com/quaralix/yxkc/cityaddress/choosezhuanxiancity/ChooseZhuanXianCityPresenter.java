/*
 * Presenter behind the city screen: init() attaches an indexed list and adapter to the binding,
 * then fetches cities from ApiService for the view's service type and adCode. A tap either returns
 * the city at once or keeps it in selectedCity and opens the address picker. When the picker's
 * result comes back through the activity, returnCityWithIntent merges the kept city into it and
 * finishes. selectedCity is the only state carried from the tap to that later result.
 */
package com.quaralix.yxkc.cityaddress.choosezhuanxiancity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.ChooseCityZxBinding;
import com.quaralix.yxkc.cityaddress.bean.ZhuanXianCityBean;
import com.quaralix.yxkc.cityaddress.choosezhuanxianaddress.ChooseZhuanXianAddressActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.ResourceUtils;

import java.util.List;

public class ChooseZhuanXianCityPresenter extends BaseViewModel<ChooseCityZxBinding, ChooseZhuanXianCityView> {

    /**
     * Created in init(), and loadCities skips setting data while it is still null.
     */
    private ZhuanXianCityAdapter adapter;
    /**
     * Set only on taps that open the address picker, and read when that picker returns.
     */
    private ZhuanXianCityBean selectedCity;

    public ChooseZhuanXianCityPresenter(ChooseCityZxBinding binding, ChooseZhuanXianCityView mView) {
        super(binding, mView);
    }

    @Override
    protected void init() {
        // The layout manager and adapter are set on the index layout before any data can arrive,
        // which is why loadCities is called last.
        getmBinding().cityIndexLayout.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        getmBinding().cityIndexLayout.setOverlayStyle_MaterialDesign(ResourceUtils.getColor(getmView().getmActivity(), R.color.colorAccent));
        adapter = new ZhuanXianCityAdapter(getmView().getmActivity());
        getmBinding().cityIndexLayout.setAdapter(adapter);
        adapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity)
                -> onCityClick(v, originalPosition, currentPosition, entity));
        loadCities(getmView().getServiceType(), getmView().initAdCode());
    }

    final void onCityClick(View v, int originalPosition, int currentPosition, ZhuanXianCityBean entity) {
        // Request code 1126 returns the tapped city without choosing an address. Any other code,
        // including the default 1125, opens the picker with the city's end code, the stored
        // category and the same request code.
        if (getmView().getRequestCode() == 1126) {
            returnCity(entity);
        } else {
            selectedCity = entity;
            ChooseZhuanXianAddressActivity.startForResult(getmView().getmActivity(), entity.getEndCode(), getmView().initCtgr(), getmView().getRequestCode());
        }
    }

    private void returnCity(ZhuanXianCityBean entity) {
        Intent intent = new Intent();
        // The extra key is the bean's class name, the same key returnCityWithIntent checks before
        // adding selectedCity.
        intent.putExtra(ZhuanXianCityBean.class.getName(), entity);
        getmView().getmActivity().setResult(Activity.RESULT_OK, intent);
        getmView().getmActivity().finish();
    }

    /**
     * Adds the city kept from the last tap to the address picker's result, unless the picker
     * returns the line switched to there, and passes both to the caller. selectedCity is null if
     * no city was tapped first.
     */
    void returnCityWithIntent(Intent data) {
        if (data != null) {
            if (!data.hasExtra(ZhuanXianCityBean.class.getName())) {
                data.putExtra(ZhuanXianCityBean.class.getName(), selectedCity);
            }
            getmView().getmActivity().setResult(Activity.RESULT_OK, data);
            getmView().getmActivity().finish();
        }
    }

    void loadCities(int type, String adCode) {
        // State 0 is shown while the request runs. Success with data switches to 1, an empty or
        // null list switches to 3 and shows a tip, and showTip2 switches to 2 after the base
        // handling.
        getmView().showContent(0);
        add(ApiService.ApiServiceProvider.getInstance().getZXLine(type, adCode), new BaseSubscriber<HttpResponse<List<ZhuanXianCityBean>>, BaseView>(getmView(), false) {
            @Override
            protected void onSuccess(HttpResponse<List<ZhuanXianCityBean>> response) {
                if (EmptyUtils.isNotEmpty(response.getData())) {
                    getmView().showContent(1);
                    // The response can land after setup, and the guard only skips the data when
                    // init() has not yet built the adapter.
                    if (adapter != null) {
                        adapter.setDatas(response.getData());
                    }
                } else {
                    getmView().showContent(3);
                    getmView().showTip("暂无可用城市");
                }
            }

            @Override
            protected void showTip2(String tip) {
                super.showTip2(tip);
                getmView().showContent(2);
            }
        });
    }

    @Override
    public void unBind() {
        // Only defers to the base class, with no extra cleanup here.
        super.unBind();
    }
}

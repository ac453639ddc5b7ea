/*
 * Requests order history for a time type and a service type through ApiService and hands the
 * result to the view. The returned list goes to setRecyclerData. On failure, the base subscriber's
 * own error handling runs first and then state 2 is passed to showContent. The subscription is
 * registered with add, and unBind also unregisters the view's activity from Messenger.
 */
package com.quaralix.yxkc.menu.order.history.frag;

import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.menu.bean.HistoryBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.binding.FragBaseListBinding;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.List;

class HistoryPresenter extends BaseViewModel<FragBaseListBinding, HistoryFragView> {

    HistoryPresenter(FragBaseListBinding lBinding, HistoryFragView view) {
        super(lBinding, view);
    }

    @Override
    protected void init() {

    }


    void loadHistory(int timeType, int serviceType) {
        add(ApiService.ApiServiceProvider.getInstance().orderHistory(timeType, serviceType),
                new BaseSubscriber<HttpResponse<List<HistoryBean>>, BaseView>(getmView(), false,
                        true) {
                    @Override
                    protected void onSuccess(HttpResponse<List<HistoryBean>> response) {
                        LogUtils2.i(response.toString());
                        HistoryPresenter.this.getmView().setRecyclerData(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base subscriber's own handling happens
                        // before the view switches to state 2.
                        super.onError(e);
                        LogUtils2.i(e.getMessage());
                        HistoryPresenter.this.getmView().showContent(2);
                    }
                });
    }

    @Override
    public void unBind() {
        super.unBind();
        Messenger.getDefault().unregister(getmView().getmActivity());
    }
}

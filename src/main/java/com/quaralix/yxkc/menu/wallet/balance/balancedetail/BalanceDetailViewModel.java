/*
 * Loads account log records page by page and pushes them into the balance detail view. init starts
 * at the view's current page. Each response replaces the list when that page is 1 or below and
 * appends to it otherwise. On failure, a first page clears the list, while a later page steps the
 * page counter back and calls refreshComplete on the recycler view.
 */
package com.quaralix.yxkc.menu.wallet.balance.balancedetail;

import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.menu.bean.BalanceDetailBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.binding.BaseListBinding;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;

import java.util.List;

public class BalanceDetailViewModel extends BaseViewModel<BaseListBinding, BalanceDetailView> {
    public BalanceDetailViewModel(BaseListBinding binding, BalanceDetailView mView) {
        super(binding, mView);
    }

    @Override
    protected void init() {
        loadPage(getmView().getPage(), getmView().getPageSize());
    }

    /**
     * 帐户收支记录
     */
    void loadPage(int page, int pageSize) {
        add(ApiService.ApiServiceProvider.getInstance().accountlog(page, pageSize), new BaseSubscriber<HttpResponse<List<BalanceDetailBean>>, BaseView>(getmView(), false, true) {
            @Override
            protected void onSuccess(HttpResponse<List<BalanceDetailBean>> listHttpResponse) {
                LogUtils2.i(listHttpResponse.toString());
                // The choice reads the view's page when the response arrives, not the page
                // argument: page 1 calls setRecyclerData, while page 3 calls addRecyclerData.
                if (BalanceDetailViewModel.this.getmView().getPage() <= 1) {
                    BalanceDetailViewModel.this.getmView().setRecyclerData(listHttpResponse.getData());
                } else {
                    BalanceDetailViewModel.this.getmView().addRecyclerData(listHttpResponse.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils2.i(e.getMessage());
                BalanceDetailViewModel.this.getmView().showContent(2);
                int page = BalanceDetailViewModel.this.getmView().getPage();
                if (page <= 1) {
                    BalanceDetailViewModel.this.getmView().setRecyclerData(null);
                } else {
                    // A failed page 3 leaves the counter at 2, so the failed page is not counted
                    // as loaded.
                    BalanceDetailViewModel.this.getmView().setPage(page - 1);
                    BalanceDetailViewModel.this.getmView().getXRecyclerView().refreshComplete();
                }
            }
        });
    }
}

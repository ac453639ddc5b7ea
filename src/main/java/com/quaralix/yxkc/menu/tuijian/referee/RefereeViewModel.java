/*
 * Fetches one page of referees and feeds it to the list view. A success on the first page replaces
 * the rows, and a later page appends them. A failure on the first page empties the list, while a
 * failure on a later page steps the view's page back by one and ends the loading state.
 */
package com.quaralix.yxkc.menu.tuijian.referee;

import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.menu.bean.RefereeBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.binding.BaseListBinding;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;

import java.util.List;

/**
 * Describe: ${我的推荐人}
 */
public class RefereeViewModel
        extends BaseViewModel<BaseListBinding, RefereeView> {
    public RefereeViewModel(BaseListBinding binding, RefereeView refereeView) {
        super(binding, refereeView);
    }

    @Override
    protected void init() {
        // Uses the page and size already set on the view, so the activity must set the page size
        // before calling this.
        loadReferees(getmView().getPage(), getmView().getPageSize());
    }

    void loadReferees(int page, int size) {
        add(ApiService.ApiServiceProvider.getInstance().myReferee(page, size),
                new BaseSubscriber<HttpResponse<List<RefereeBean>>, BaseView>(getmView(), false, true) {
                    @Override
                    protected void onSuccess(HttpResponse<List<RefereeBean>> response) {
                        // The branch reads the view's current page when the response arrives, not
                        // the page argument passed in.
                        if (RefereeViewModel.this.getmView().getPage() <= 1) {
                            RefereeViewModel.this.getmView().setRecyclerData(response.getData());
                        } else {
                            RefereeViewModel.this.getmView().addRecyclerData(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        RefereeViewModel.this.getmView().showContent(2);
                        int page = RefereeViewModel.this.getmView().getPage();
                        if (page <= 1) {
                            RefereeViewModel.this.getmView().setRecyclerData(null);
                        } else {
                            // Example: if page 3 fails, the view is set back to page 2, the last
                            // page whose rows are shown.
                            RefereeViewModel.this.getmView().setPage(page - 1);
                            RefereeViewModel.this.getmView().getXRecyclerView().refreshComplete();
                        }
                    }
                });
    }
}

/*
 * Fetches the feedback results once init runs and hands the list to the view's recycler. On
 * failure it switches the view's content state and clears the list.
 */
package com.quaralix.yxkc.menu.feedback.result;

import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.menu.bean.FeedbackResultBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.binding.BaseListBinding;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;

import java.util.List;

public class FeedbackResultViewModel extends BaseViewModel<BaseListBinding, FeedbackResultView> {

    public FeedbackResultViewModel(BaseListBinding binding, FeedbackResultView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        loadResults();
    }

    void loadResults() {
        // Resets the content state to 0 before each request, undoing a 2 left by an earlier
        // failure.
        getmView().showContent(0);
        add(ApiService.ApiServiceProvider.getInstance().getFeedbackResult(),
                new BaseSubscriber<HttpResponse<List<FeedbackResultBean>>, BaseView>(getmView(), false, true) {
            @Override
            protected void onSuccess(HttpResponse<List<FeedbackResultBean>> response) {
                // The data list goes to the view as received, whether empty or null.
                getmView().setRecyclerData(response.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Both failure paths end the same way, with state 2 and a null list, so the view
                // sees one failed outcome.
                getmView().showContent(2);
                getmView().setRecyclerData(null);
            }

            @Override
            protected void showTip2(String msg) {
                super.showTip2(msg);
                getmView().showContent(2);
                getmView().setRecyclerData(null);
            }
        });
    }
}

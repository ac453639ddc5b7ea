/*
 * Drives the amount detail screen. init binds itself and the order amount to the layout and then
 * fetches the client member, whose company is used later for the rule page URL. ruleCommand opens
 * that page in WebViewActivity, so a tap before the member arrives builds the URL without
 * companyId.
 */
package com.quaralix.yxkc.main.assist.amountdetail;

import android.text.TextUtils;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService.ApiServiceProvider;
import com.quaralix.yxkc.binding.AmountDetailBinding;
import com.quaralix.yxkc.main.bean.ClientMember;
import com.quaralix.yxkc.webview.WebViewActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.ResourceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

public class AmountDetailViewModel extends BaseViewModel<AmountDetailBinding,AmountDetailView> {

    /**
     * Null until getClientMember succeeds; replaced on each reload, such as the one noAuth
     * triggers after login.
     */
    private ClientMember clientMember;

    AmountDetailViewModel(AmountDetailBinding mBinding, AmountDetailView mView){
        super(mBinding,mView);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        // The amount comes from the activity's intent bundle and is null if none was passed.
        getmBinding().setAmount(getmView().getOrderAmountBean());
        loadClientMember();
    }


    void loadClientMember() {
        add(ApiServiceProvider.getInstance().getClientMember(),
                new BaseSubscriber<HttpResponse<ClientMember>, BaseView>(getmView(), false) {

                    @Override
                    protected void onSuccess(HttpResponse<ClientMember> response) {
                        clientMember = response.getData();
                    }
                }
        );
    }


    /**
     * Command exposed for binding that opens the rule page.
     */
    public ReplyCommand ruleCommand = new ReplyCommand<>(()->{
        openRuleWebPage();
    });


    /**
     * Appends cityCode, a fixed type=2, serviceType and, when known, companyId to the calrule
     * base; for adcode 310100, bigType 1 and company C7 the query is
     * ?cityCode=310100&type=2&serviceType=1&companyId=C7, and companyId is left off while the
     * member or its company is empty.
     */
    final void openRuleWebPage(){
        StringBuilder requestUrl = new StringBuilder();
        String companyId = null;
        if(clientMember != null){
            companyId = clientMember.getCompany();
        }
        requestUrl.append("https://admin.example/").append("www/calrule");
        requestUrl.append("?cityCode=").append(getmView().getAdcode());
        requestUrl.append("&type=").append("2");
        requestUrl.append("&serviceType=").append(getmView().getBigType());
        if(!TextUtils.isEmpty(companyId)){
            requestUrl.append("&companyId=").append(companyId);
        }

        // The web page reuses the screen's title string as its title.
        WebViewActivity.loadUrl(getmView().getmActivity(),requestUrl.toString(), ResourceUtils.getString(getmView().getmActivity(), R.string.title_amount_detail));
    }
}

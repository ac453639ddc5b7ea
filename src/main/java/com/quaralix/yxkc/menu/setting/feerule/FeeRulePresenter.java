/*
 * Drives the fee-rule list. init starts an asynchronous fetch of the client member, attaches a
 * click listener to the adapter, then fills the list with seven fixed service types. A click
 * builds a fee-rule page address from the current location's area code, a fixed type of 2, the
 * item's service type, and the member's company when one is known, then opens it in the web view
 * under the fee-rule title. The member field is shared between the network callback and the click
 * handler, so a click made before the fetch succeeds leaves out the company.
 */
package com.quaralix.yxkc.menu.setting.feerule;

import android.text.TextUtils;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.main.bean.ClientMember;
import com.quaralix.yxkc.menu.bean.RuleBean;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.quaralix.yxkc.webview.WebViewActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.OnItemClickListener;
import com.zalnonix.ui.binding.BaseListBinding;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class FeeRulePresenter extends BaseViewModel<BaseListBinding,FeeRuleView>{

    /**
     * Null until the fetch in loadClientMember succeeds, and read on every item click.
     */
    private ClientMember member;

    public FeeRulePresenter(BaseListBinding binding, FeeRuleView mView) {
        super(binding, mView);

    }

    @Override
    protected void init() {
        loadClientMember();
        // When there is no adapter, the listener is skipped and rows cannot be clicked, but
        // loadRules still fills the list.
        if (getmView().getAdapter() != null){
            getmView().getAdapter().setOnItemClickListener(new OnItemClickListener<RuleBean>() {
                @Override
                public void onClick(int position, RuleBean item) {
                    StringBuilder builder = new StringBuilder();
                    // Stays empty when no location is held, so the query then carries an empty
                    // cityCode value.
                    String cityCode="";
                    if (LocationHolder.getInstance().getmLocation() != null){
                        cityCode = LocationHolder.getInstance().getmLocation().getAdCode();
                    }
                    builder.append("https://admin.rides.example/www/calrule")
                            .append("?cityCode=").append(cityCode)
                            .append("&type=").append("2")
                            .append("&serviceType=").append(item.getType())
                            ;
                    String companyId="";
                    if (member != null){
                        companyId = member.getCompany();
                    }
                    // For example, company 12 appends &companyId=12, while a null or empty company
                    // drops the parameter entirely.
                    if (!TextUtils.isEmpty(companyId)){
                        builder.append("&companyId=").append(companyId);
                    }
                    LogUtils2.i(builder.toString());
                    if (!TextUtils.isEmpty(builder)){
                        WebViewActivity.loadUrl(getmView().getmActivity(), builder.toString(),
                                ResourceUtils.getString(getmView().getmActivity(),R.string.title_rule_fee));
                    }
                }
            });
        }
        loadRules();
    }

    private void loadRules(){
        // Each type number becomes the serviceType query value on click, so the entry built with 4
        // requests serviceType=4.
        List<RuleBean> beans = new ArrayList<>();
        //1.专车，2.代驾，3.出租车，4.快车,5.顺风车
        beans.add(new RuleBean(1,"专车",""));
        beans.add(new RuleBean(2,"代驾",""));
        beans.add(new RuleBean(3,"出租车",""));
        beans.add(new RuleBean(4,"快车",""));
        beans.add(new RuleBean(5,"顺风车",""));
        beans.add(new RuleBean(6,"城际专线",""));
        beans.add(new RuleBean(7,"航空专线",""));
        getmView().setRecyclerData(beans);
    }

    void loadClientMember(){
        // Only onSuccess is overridden here, so the member field changes only when the fetch
        // succeeds.
        add(ApiService.ApiServiceProvider.getInstance().getClientMember(), new BaseSubscriber<HttpResponse<ClientMember>, BaseView>(false) {
            @Override
            protected void onSuccess(HttpResponse<ClientMember> response) {
                member = response.getData();
            }
        });
    }
}

/*
 * Fills the legal-terms list and opens each entry in a web view. init first attaches a click
 * listener to the adapter when one exists, then loads six fixed entries whose labels come from
 * string resources. A click builds a provision page address with a fixed appType of 2 and the
 * item's type as provisionType, and it uses the item's label as the page title. Unlike the fee
 * screen, no location or member data is needed.
 */
package com.quaralix.yxkc.menu.setting.lawrule;

import android.text.TextUtils;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.bean.RuleBean;
import com.quaralix.yxkc.webview.WebViewActivity;
import com.zalnonix.ui.adapter.OnItemClickListener;
import com.zalnonix.ui.binding.BaseListBinding;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class LawRulePresenter extends BaseViewModel<BaseListBinding,LawRuleView> {

    public LawRulePresenter(BaseListBinding binding, LawRuleView mView) {
        super(binding, mView);

    }

    @Override
    protected void init() {
        // When there is no adapter, rows cannot be clicked, but the list is still loaded below.
        if (getmView().getAdapter() != null){
            getmView().getAdapter().setOnItemClickListener(new OnItemClickListener<RuleBean>() {
                @Override
                public void onClick(int position, RuleBean item) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("https://admin.rides.example/app/provision")
                            .append("?appType=").append("2")
                            .append("&provisionType=").append(item.getType())
                            ;
                    LogUtils2.i(builder.toString());
                    if (!TextUtils.isEmpty(builder)){
                        // The row label doubles as the web page title, so each provision page is
                        // titled after its entry.
                        WebViewActivity.loadUrl(getmView().getmActivity(), builder.toString(),item.getLeftText());
                    }
                }
            });
        }
        loadRules();
    }

    private void loadRules(){
        // The type numbers skip 3 and 4, and each one is sent as provisionType, so the entry built
        // with 6 requests provisionType=6.
        List<RuleBean> beans = new ArrayList<>();
        // 1.协议，2.代驾，5.专车,6.出租车,7.顺风车,8.专线
        beans.add(new RuleBean(1,ResourceUtils.getString(getmView().getmActivity(),R.string.tip_provision_agreement),""));
        beans.add(new RuleBean(2,ResourceUtils.getString(getmView().getmActivity(),R.string.tip_provision_daijia),""));
        beans.add(new RuleBean(5,ResourceUtils.getString(getmView().getmActivity(),R.string.tip_provision_zhuanche),""));
        beans.add(new RuleBean(6,ResourceUtils.getString(getmView().getmActivity(),R.string.tip_provision_chuzuche),""));
        beans.add(new RuleBean(7,ResourceUtils.getString(getmView().getmActivity(),R.string.tip_provision_shunfengche),""));
        beans.add(new RuleBean(8,ResourceUtils.getString(getmView().getmActivity(),R.string.tip_provision_zhuanxian),""));
        getmView().setRecyclerData(beans);
    }
}

/*
 * Shows an order's amount breakdown. start packs a service type, an adcode and an OrderAmountBean
 * into a "bundle" extra, and the AmountDetailView getters read those values back lazily for
 * AmountDetailViewModel. onActivityStart sets the title and then runs the view model's init, which
 * reads the amount bean. noAuth reruns the client member load through the login callback.
 */
package com.quaralix.yxkc.main.assist.amountdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.AmountDetailBinding;
import com.quaralix.yxkc.login.LoginManager;
import com.quaralix.yxkc.main.bean.OrderAmountBean;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;

public class AmountDetailActivity  extends BaseActivity implements AmountDetailView {

    private int bigType;
    private String adcode;
    private OrderAmountBean orderAmountBean;

    /**
     * Delegates to initToolbar, which casts contentBinding to AmountDetailBinding, so the layout
     * must produce that binding type.
     */
    @Override
    protected BaseViewModel createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amount_detail;
    }

    protected AmountDetailViewModel initToolbar(){
        return new AmountDetailViewModel((AmountDetailBinding) contentBinding,this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.title_amount_detail);
        ((AmountDetailViewModel) getmViewModel()).init();
    }

    @Override
    public int getBigType() {
        // Zero doubles as unset: a stored bigType of 0, or a missing key (for which Bundle.getInt
        // returns 0), makes every call re-read the intent.
        if(bigType == 0){
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if(bundle != null){
                bigType = bundle.getInt("bigType");
            }
        }
        return bigType;
    }

    @Override
    public String getAdcode() {
        // Cached after the first non-empty read; stays null when the bundle or key is missing.
        if(TextUtils.isEmpty(adcode)){
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if(bundle != null){
                adcode = bundle.getString("adcode");
            }
        }
        return adcode;
    }

    @Override
    public OrderAmountBean getOrderAmountBean() {
        if(EmptyUtils.isEmpty(orderAmountBean)){
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if(bundle != null){
                // Read under the class's full name, the same key start writes.
                orderAmountBean = bundle.getParcelable(OrderAmountBean.class.getName());
            }
        }
        return orderAmountBean;
    }

    /**
     * All three values go into one Bundle stored as the "bundle" extra, the only place the getters
     * look.
     */
    public static void start(Activity from,int bigtype,String adcode,OrderAmountBean orderAmountBean){
        Bundle bundle = new Bundle();
        bundle.putInt("bigType", bigtype);
        bundle.putString("adcode", adcode);
        bundle.putParcelable(OrderAmountBean.class.getName(), orderAmountBean);
        Intent intent = new Intent(from, AmountDetailActivity.class);
        intent.putExtra("bundle",bundle);
        from.startActivity(intent);
    }


    @Override
    public void noAuth() {
        super.noAuth();
        // After the base handling, starts a login whose callback reloads the client member.
        LoginManager.getInstance().login(()->{
            reloadData();
        });
    }


    final void reloadData(){
        ((AmountDetailViewModel) this.getmViewModel()).loadClientMember();
    }

}

/*
 * Opens the balance top-up screen. It inflates the balance layout, builds a
 * BalanceActivityViewModel over that binding, sets an action bar with a back icon and a detail
 * label, and then starts the model. The detail screen is opened from openNetworkSettings.
 */
package com.quaralix.yxkc.menu.wallet.balance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.BalanceBinding;
import com.quaralix.yxkc.menu.wallet.balance.balancedetail.BalanceDetailActivity;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.mvvm.BaseViewModel;

public class BalanceActivity
        extends BaseActivity
        implements BalanceView {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BalanceActivity.class));
    }

    @Override
    protected BaseViewModel createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    protected BalanceActivityViewModel initToolbar() {
        // The cast requires contentBinding to be a BalanceBinding.
        return new BalanceActivityViewModel((BalanceBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The title, back icon and right-hand text are set before init runs; the fourth argument
        // is left null.
        setActionBarBean(new ActionBarBean(getResources().getString(R.string.title_balance),
                ContextCompat.getDrawable(this, R.drawable.ic_back_white),
                getResources().getString(R.string.title_balance_detail),
                null));
        ((BalanceActivityViewModel) getmViewModel()).init();
    }

    @Override
    protected void openNetworkSettings(View view) {
        // The base handling runs first, then BalanceDetailActivity opens on top.
        super.openNetworkSettings(view);
        // 明细
        BalanceDetailActivity.start(this);
    }
}

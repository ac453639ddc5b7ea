/*
 * Opens the wallet screen: it inflates the wallet layout, builds a WalletViewModel over that
 * binding, sets the title and has the model load its figures.
 */
package com.quaralix.yxkc.menu.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityWalletBinding;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;

public class WalletActivity
        extends BaseActivity
        implements WalletView {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WalletActivity.class));
    }

    @Override
    protected BaseViewModel createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    protected WalletViewModel initToolbar() {
        // The cast requires contentBinding to be an ActivityWalletBinding.
        return new WalletViewModel((ActivityWalletBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.title_wallet);
        ((WalletViewModel) getmViewModel()).init();
    }
}

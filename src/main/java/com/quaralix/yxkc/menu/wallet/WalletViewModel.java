/*
 * Backs the wallet screen: it shows the balance and the coupon count in two rows, and opens the
 * balance, coupon and invoice screens from commands the layout binds to. init must run first,
 * because it puts this model on the binding and starts both requests. The requests are
 * independent, and each row is blanked when its own request fails.
 */
package com.quaralix.yxkc.menu.wallet;

import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.ActivityWalletBinding;
import com.quaralix.yxkc.main.assist.coupon.CouponActivity;
import com.quaralix.yxkc.main.bean.CouponBean;
import com.quaralix.yxkc.menu.bean.YEAmount;
import com.quaralix.yxkc.menu.wallet.balance.BalanceActivity;
import com.quaralix.yxkc.menu.wallet.invoice.InvoiceActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.List;

/**
 * Describe: ${钱包}
 */
public class WalletViewModel
        extends BaseViewModel<ActivityWalletBinding, WalletView> {

    public WalletViewModel(ActivityWalletBinding binding, WalletView walletView) {
        super(binding, walletView);
    }

    @Override
    protected void init() {
        // Makes the command fields below reachable from the layout.
        getmBinding().setViewModel(this);
        loadBalanceAmount();
        loadCouponCount();
    }

    /**
     * Field initializers run at construction, so the commands exist before init binds the model.
     */
    public ReplyCommand balanceCommand = new ReplyCommand<>(this::openBalance);

    final void openBalance() {
        BalanceActivity.start(getmView().getmActivity());
    }

    /**
     * 空操作
     */
    public ReplyCommand emptyCommand = new ReplyCommand<>(WalletViewModel::doNothing);

    static void doNothing() {
    }

    /**
     * 抵用券
     */
    public ReplyCommand couponCommand = new ReplyCommand<>(this::openCoupon);

    final void openCoupon() {
        CouponActivity.start(getmView().getmActivity());
    }

    /**
     * 发票
     */
    public ReplyCommand invoiceCommand = new ReplyCommand<>(this::openInvoice);

    final void openInvoice() {
        InvoiceActivity.start(getmView().getmActivity());
    }

    /**
     * 加载余额
     */
    private void loadBalanceAmount() {
        add(ApiService.ApiServiceProvider.getInstance().yEAmount(), new BaseSubscriber<HttpResponse<YEAmount>, BaseView>(false) {
            @Override
            protected void onSuccess(HttpResponse<YEAmount> response) {
                // Example: if getYe gives 12.50, the row reads ￥ 12.50.
                WalletViewModel.this.getmBinding().stvItem1.setRightString("￥ " + response.getData().getYe());
            }

            @Override
            protected void showTip2(String msg) {
                // On this failure path the right-hand text is cleared, so no earlier amount stays
                // on screen.
                super.showTip2(msg);
                WalletViewModel.this.getmBinding().stvItem1.setRightString("");
            }
        });
    }

    /**
     * 加载抵用券数量
     */
    private void loadCouponCount() {
        add(ApiService.ApiServiceProvider.getInstance().getCouponsV2(), new BaseSubscriber<HttpResponse<List<CouponBean>>, BaseView>(false) {
            @Override
            protected void onSuccess(HttpResponse<List<CouponBean>> response) {
                // Counts the returned coupons: a list of 3 shows 3张, and an empty list shows 0张.
                WalletViewModel.this.getmBinding().stvItem2.setRightString(response.getData().size() + "张");
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Coupon failures are handled in onError, unlike the balance request, which clears
                // its row in showTip2.
                WalletViewModel.this.getmBinding().stvItem2.setRightString("");
            }
        });
    }
}

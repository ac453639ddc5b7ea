package com.quaralix.yxkc.menu.wallet.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.menu.wallet.WalletActivity;
import com.quaralix.yxkc.menu.wallet.balance.balancedetail.BalanceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Recharging the balance from the wallet: an amount and Alipay ask the server for a recharge
 * order, which the server books in the balance log; the balance detail list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceJobTest {

    @Test
    public void alipayRechargeIsBookedAndListed() throws Exception {
        Application app = Host.allowAll();
        Host.logIn("13900000102");
        Host.post("api/order/recharge", "amount=20");
        Activity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(app, WalletActivity.class)).setup().get();
        Host.click(wallet.getWindow().getDecorView(), "余额");
        Activity balance = Host.next(wallet);
        View root = balance.getWindow().getDecorView();
        assertTrue(Host.texts(root), Host.await(() -> Host.texts(root).contains("[20.00]"), 5000));

        // 100 with Alipay (the default channel), confirmed in the dialog.
        Host.withText(root, "100").performClick(); // a radio button: no click listener, so Host.click would refuse it
        Host.click(root, "立即充值");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(confirm.getWindow().getDecorView()).contains("是否确认充值？（金额：￥ 100 ）"));
        Host.click(confirm.getWindow().getDecorView(), "确定");
        // The server books the 100 when it gives the order string; the app hands that string to the
        // Alipay SDK, which under the host answers 4000 (no Alipay app or gateway), so the payment
        // itself goes no further.
        Host.settle(1000);
        assertTrue(Host.post("api/member/amount", "").contains("\"ye\":\"120.00\""));

        // The action bar's detail text lists the balance log: the 100 on top.
        Host.click(root, "余额明细");
        Activity detail = Host.next(balance);
        assertEquals(BalanceDetailActivity.class, detail.getClass());
        View list = detail.getWindow().getDecorView();
        assertTrue(Host.texts(list), Host.await(() -> Host.texts(list).matches(".*\\[100.0\\].*\\[支付宝充值\\].*\\[20.0\\].*\\[支付宝充值\\].*"), 5000));
    }
}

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
 * order, which stays unpaid when the Alipay SDK does not pay it; the balance and its detail list
 * show only the paid recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceJobTest {

    @Test
    public void unpaidAlipayRechargeIsNotBooked() throws Exception {
        Application app = Host.allowAll();
        Host.logIn("13900000102");
        Host.recharge(20);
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
        // The app hands the server's order string to the Alipay SDK, which under the host answers
        // 4000 (no Alipay app or gateway): nothing is paid, so nothing is booked.
        Host.settle(1000);
        String amount = Host.post("api/member/amount", "");
        assertTrue(amount, amount.contains("\"ye\":\"20.00\""));

        // The action bar's detail text lists the balance log: the paid 20 alone.
        Host.click(root, "余额明细");
        Activity detail = Host.next(balance);
        assertEquals(BalanceDetailActivity.class, detail.getClass());
        View list = detail.getWindow().getDecorView();
        assertTrue(Host.texts(list), Host.await(() -> Host.texts(list).contains("[20.0]"), 5000));
        assertTrue(Host.texts(list), !Host.texts(list).contains("[100.0]"));
    }
}

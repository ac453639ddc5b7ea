/*
 * Walks the invoice flow. paidTrip creates a trip through the server API, drives it to its end and
 * pays it from the balance, so the trip shows in the wallet's 开发票 list. The test selects the trip,
 * goes on to the submit form, fills the postal address through the picker, and fills the header
 * and recipient by hand. After submitting, the server's list of uninvoiced orders must be empty.
 * Robolectric does not launch activities started for a result, so each one is built from its
 * captured intent, and the picker's result is handed back with receiveResult.
 */
package com.quaralix.yxkc.menu.wallet.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.db.DbManager;
import com.quaralix.yxkc.menu.wallet.WalletActivity;
import com.quaralix.yxkc.menu.wallet.invoice.submit.InvoiceSubmitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Invoicing from the wallet: the paid, uninvoiced trip is listed; picked and submitted with a
 * header, recipient and postal address, it is invoiced on the server and leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobTest {

    @Test
    public void paidTripIsInvoiced() throws Exception {
        Application app = Host.allowAll();
        DbManager.getInstance().initAmapCityEntityIfNeeded(); // the launcher fills the city table at start
        Host.logIn("13900000104");
        int order = paidTrip(36.5);

        Activity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent(app, WalletActivity.class)).setup().get();
        Host.click(wallet.getWindow().getDecorView(), "开发票");
        Activity invoices = Host.next(wallet);
        View root = invoices.getWindow().getDecorView();
        assertTrue(Host.texts(root), Host.await(() -> Host.texts(root).contains("[NO" + order + "] [￥ 36.5] [天安门广场] [北京西站]"), 5000));

        Host.click(root, "NO" + order);
        // One selected trip of 36.5 gives a count of 1 and a total formatted to two places, 36.50.
        assertTrue(Host.texts(root), Host.texts(root).contains("[已选中 1 个,共 36.50元]"));
        Host.click(root, "下一步");
        ShadowActivity.IntentForResult next = shadowOf(invoices).getNextStartedActivityForResult();
        // 1133 is the request code the invoice list starts the form with; the form's result is
        // matched against it.
        assertEquals(1133, next.requestCode);
        Activity submit = Robolectric.buildActivity(InvoiceSubmitActivity.class, next.intent).setup().get();
        View form = submit.getWindow().getDecorView();
        // The amount from the trip, the phone from the member's profile.
        assertTrue(Host.texts(form), Host.await(() -> Host.texts(form).contains("[发票金额] [36.5] [收件人] [联系电话] [13900000104]"), 5000));

        // The postal address from the address picker.
        Host.click(form, "请选择邮寄地址");
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        // The picker's class is read from the captured intent rather than named here, so the test
        // follows whichever activity the form starts.
        Activity chooser = Robolectric.buildActivity(Class.forName(pick.intent.getComponent().getClassName())
                .asSubclass(Activity.class), pick.intent).setup().get();
        Host.find(chooser.getWindow().getDecorView(), EditText.class).setText("北京西站");
        View places = Host.find(chooser.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(places).contains("北京西站"), 5000));
        Host.click(places, "北京西站");
        // The picker's result code and data go back to the form as they would after a real finish,
        // which fills the 邮寄地址 line.
        shadowOf(submit).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Host.settle(300);
        assertTrue(Host.texts(form), Host.texts(form).contains("[邮寄地址] [北京市 - 北京市 - 丰台区 莲花池东路118号]"));

        ((EditText) Host.withText(form, "请输入发票抬头")).setText("示例科技有限公司");
        ((EditText) Host.withText(form, "请输入收件人姓名")).setText("张三");
        Host.click(form, "提交");
        assertTrue(Host.await(submit::isFinishing, 5000));
        // The regex keeps only the reply's data array, so [] means this member has no paid order
        // left that is not invoiced.
        assertEquals("[]", Host.post("api/order/noinvoice", "pageIndex=1&pageSize=10").replaceAll(".*\"data\":(.*)}", "$1"));
    }

    /** A trip the member took and paid from the balance, driven through the server as the driver app would. */
    private static int paidTrip(double fare) throws Exception {
        // The new order's id comes back as the msg text and is cut out with a regex.
        int id = Integer.parseInt(Host.post("api/order/create", "type=1&orderType=43&amount=" + fare
                + "&reservationAddress=天安门广场&destination=北京西站&startLatitude=39.9087&startLongitude=116.3975"
                + "&endLatitude=39.894815&endLongitude=116.321592").replaceAll(".*\"msg\":\"(\\d+)\".*", "$1"));
        // Accept moves the order from 1 to 2, setStatus moves it from 2 to 3, and finish with a
        // fare of 0 makes the estimate the amount due. Each step returns false, failing the
        // assert, if the order is not in the state it expects.
        assertTrue(Host.SERVER.accept(id, "", "") && Host.SERVER.setStatus(id, 2, 3) && Host.SERVER.finish(id, 0, 0));
        // 100 covers the 36.5 due, so payType 3 (balance) succeeds; with too little balance the
        // pay call answers 余额不足.
        Host.recharge(100);
        assertTrue(Host.post("api/order/pay", "orderId=" + id + "&payType=3&couponId=0").contains("\"OK\""));
        return id;
    }
}

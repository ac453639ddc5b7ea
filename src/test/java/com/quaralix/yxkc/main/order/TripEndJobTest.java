package com.quaralix.yxkc.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.main.assist.coupon.CouponActivity;
import com.quaralix.yxkc.main.assist.evaluate.OrderEvaluateActivity;
import com.quaralix.yxkc.main.dialog.OrderDaifuDialog;
import com.quaralix.yxkc.main.dialog.OrderPayChannelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The trip's end on the main screen: opened with a finished order awaiting payment, the app looks
 * up coupons (one is picked), shows the pay dialog, pays by balance, and opens the evaluation, which
 * is sent. An Alipay attempt that pays nothing leaves the order to pay; a trip another pays (代付)
 * is done once the member confirms it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TripEndJobTest {

    private static final String PHONE = "13900000402";

    private static String post(String path, String form) throws Exception {
        return Host.post(path, form);
    }

    /** The latest toast's text, whether plain or in its own view. */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        return t.getView() != null ? Host.texts(t.getView()) : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * An order of the member's that the driver took, drove and ended with its fare, saying who pays,
     * while the app was closed; the main screen, opened, finds it awaiting payment.
     */
    private static MainActivity tripEnded(String phone, String service, double fare, int payChannel) throws Exception {
        post("api/order/create", service + "&reservationAddress=天安门广场&destination=北京西站"
                + "&startLatitude=39.9087&startLongitude=116.3975&endLatitude=39.8949&endLongitude=116.3217&amount=35.5&distance=8.2");
        int orderId = Host.SERVER.lastOrderId(phone);
        assertTrue(Host.SERVER.accept(orderId, "王师傅", "京A12345"));
        assertTrue(Host.SERVER.setStatus(orderId, 2, 3));
        assertTrue(Host.SERVER.finish(orderId, fare, payChannel));
        Host.allowAll();
        Host.locate(39.9087, 116.3975);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void finishedOrderPaidByBalanceAndRated() throws Exception {
        Host.logIn(PHONE);
        Host.recharge(100);
        MainActivity main = tripEnded(PHONE, "type=1&orderType=43", 42.5, 0);

        // The member's new-user coupon (10 off) is offered first; the user picks it.
        assertTrue(Host.await(() -> shadowOf(main).peekNextStartedActivity() != null, 8000));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CouponActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity coupons = Robolectric.buildActivity(CouponActivity.class, pick.intent).setup().get();
        RecyclerView list = Host.find(coupons.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(list).contains("新人专车券"), 3000));
        Host.click(list, "新人专车券");
        assertTrue(coupons.isFinishing());
        shadowOf(main).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());

        // The pay dialog: the fare less the coupon.
        Dialog pay = Host.dialog(d -> d instanceof OrderPayChannelDialog);
        View payView = pay.getWindow().getDecorView();
        assertTrue(Host.texts(payView), Host.texts(payView).contains("[待付金额：32.5，已抵扣优惠券 10.0元]"));
        assertTrue(Host.texts(payView).contains("[支付宝支付] [微信支付] [余额支付]"));
        Host.click(payView, "余额支付");

        // Paid from the balance (100 - 32.5), the dialog closes and the evaluation opens.
        assertTrue(Host.await(() -> !pay.isShowing(), 8000));
        String amount = post("api/member/amount", "");
        assertTrue(amount, amount.contains("\"ye\":\"67.5"));
        assertTrue(Host.await(() -> shadowOf(main).peekNextStartedActivity() != null
                && OrderEvaluateActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()), 5000));
        Activity rate = Host.next(main);
        View rateView = rate.getWindow().getDecorView();
        Host.find(rateView, RatingBar.class).setRating(4);
        Host.find(rateView, EditText.class).setText("司机很准时");
        Host.click(rateView, "提交评价");
        assertTrue(Host.await(rate::isFinishing, 5000));
        assertTrue(Host.await(() -> toast().contains("评价成功"), 3000));
    }

    @Test
    public void alipayAttemptStaysUnpaidThenBalancePays() throws Exception {
        Host.logIn("13900000404");
        Host.recharge(50);
        // A taxi trip: no coupon of the member's fits it, so the pay dialog opens at once.
        MainActivity main = tripEnded("13900000404", "type=3&orderType=42", 28, 0);
        Dialog pay = Host.dialog(d -> d instanceof OrderPayChannelDialog);
        View payView = pay.getWindow().getDecorView();
        assertTrue(Host.texts(payView), Host.texts(payView).contains("[待付金额：28.0]"));

        // The server hands out the Alipay order string; the Alipay SDK, with no Alipay app under the
        // host, pays nothing: the order still awaits payment and the balance is as it was.
        Host.click(payView, "支付宝支付");
        Host.settle(1500);
        assertTrue(pay.isShowing());
        assertTrue(post("api/member/getOrder", "").contains("\"status\":4"));
        assertTrue(post("api/member/amount", "").contains("\"ye\":\"50.00\""));

        Host.click(payView, "余额支付");
        assertTrue(Host.await(() -> !pay.isShowing(), 8000));
        String amount = post("api/member/amount", "");
        assertTrue(amount, amount.contains("\"ye\":\"22.00\""));
    }

    @Test
    public void tripPaidByAnotherIsDoneOnceConfirmed() throws Exception {
        Host.logIn("13900000405");
        MainActivity main = tripEnded("13900000405", "type=1&orderType=43", 42.5, 2);

        // The driver's finish says another pays: the app tells so instead of asking for payment.
        Dialog daifu = Host.dialog(d -> d instanceof OrderDaifuDialog);
        assertTrue(Host.texts(daifu.getWindow().getDecorView()), Host.texts(daifu.getWindow().getDecorView()).contains("[本次行程由他人代付] [42.5元]"));
        Host.click(daifu.getWindow().getDecorView(), "确定");
        assertTrue(Host.await(() -> toast().contains("订单已支付"), 3000));
        Host.settle(500);
        assertTrue(post("api/member/getOrder", "").contains("\"data\":null"));

        // The app started again (past the screens this one opened) asks for nothing.
        while (shadowOf(main).getNextStartedActivity() != null) ;
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(1500);
        for (Dialog d : ShadowDialog.getShownDialogs())
            assertFalse(d.getOwnerActivity() == again && d.isShowing() && (d instanceof OrderDaifuDialog || d instanceof OrderPayChannelDialog));
        assertNull(shadowOf(again).peekNextStartedActivity());
    }
}

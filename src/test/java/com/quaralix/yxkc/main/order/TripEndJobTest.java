package com.quaralix.yxkc.main.order;

import static org.junit.Assert.assertEquals;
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
 * up coupons (one is picked), shows the pay dialog, pays by balance, and opens the evaluation, which is sent.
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

    @Test
    public void finishedOrderPaidByBalanceAndRated() throws Exception {
        Host.logIn(PHONE);
        post("api/order/recharge", "amount=100");
        // An order the driver took, drove and ended with its fare while the app was closed; the
        // main screen, opened, finds it awaiting payment.
        post("api/order/create", "type=1&orderType=43&reservationAddress=天安门广场&destination=北京西站"
                + "&startLatitude=39.9087&startLongitude=116.3975&endLatitude=39.8949&endLongitude=116.3217&amount=35.5&distance=8.2");
        int orderId = Host.SERVER.lastOrderId(PHONE);
        assertTrue(Host.SERVER.accept(orderId, "王师傅", "京A12345"));
        assertTrue(Host.SERVER.setStatus(orderId, 2, 3));
        assertTrue(Host.SERVER.finish(orderId, 42.5));
        Host.allowAll();
        Host.locate(39.9087, 116.3975);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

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
        assertTrue(Host.await(() -> ShadowDialog.getLatestDialog() instanceof OrderPayChannelDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog pay = ShadowDialog.getLatestDialog();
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
}

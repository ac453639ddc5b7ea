/*
 * Drives the redeem-code screen end to end against the test server. A logged-in member opens it
 * over the main screen, submits an unknown code, then a valid one, and finally opens the coupon
 * list on its own to find the new coupon. The coupon list is built only after the successful
 * redemption, so it can show the coupon that redemption added.
 */
package com.quaralix.yxkc.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.menu.duihuan.DuiHuanActivity;
import com.quaralix.yxkc.main.assist.coupon.CouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Redeem code: an unknown code shows the server's refusal; a seeded one adds its coupon to the coupon list. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeJobTest {

    @Test
    public void validCodeGivesACouponAndABadOneIsRefused() throws Exception {
        Host.allowAll();
        Host.logIn("13900000051");
        // No screen opens it (README): it runs from its own start method, here over the main screen.
        MainActivity main = Host.mainScreen();
        DuiHuanActivity.start(main);
        DuiHuanActivity duihuan = (DuiHuanActivity) Host.started(main, DuiHuanActivity.class);
        View screen = duihuan.getWindow().getDecorView();
        // The screen has one text field, which holds the code for both attempts.
        EditText code = Host.find(screen, EditText.class);

        code.setText("NOSUCHCODE");
        Host.click(screen, "立即兑换");
        assertTrue(Host.await(() -> Host.texts(screen).contains("兑换码无效或已使用"), 5000));
        code.setText("NEWUSER10");
        Host.click(screen, "立即兑换");
        assertTrue(Host.await(() -> Host.texts(screen).contains("兑换成功，获得10元优惠券"), 5000));
        // An empty field after the success message shows the screen clears its input once a code
        // is accepted.
        assertEquals("", code.getText().toString());

        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)).setup().get();
        View list = coupons.getWindow().getDecorView();
        assertTrue(Host.texts(list), Host.await(() -> Host.texts(list).contains("兑换券10元"), 5000));
    }
}

/*
 * Checks the coupon list that the wallet's 优惠券 row opens for a freshly logged-in member: the two
 * seed coupons with their value, kind, title and validity. The expected dates come from the device
 * clock, from today to today plus 30 days, in the same yyyy-MM-dd form the rows show.
 */
package com.quaralix.yxkc.menu.wallet.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.assist.coupon.CouponActivity;
import com.quaralix.yxkc.menu.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The wallet's coupon row lists the member's coupons: a new member has the server's two seed coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

    @Test
    public void newMemberSeesTheTwoSeedCoupons() throws Exception {
        Application app = Host.allowAll();
        Host.logIn("13900000103");
        Activity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent(app, WalletActivity.class)).setup().get();
        Host.click(wallet.getWindow().getDecorView(), "优惠券");
        Activity coupons = Host.next(wallet);
        assertEquals(CouponActivity.class, coupons.getClass());
        View root = coupons.getWindow().getDecorView();
        // Waiting for the second coupon's title makes sure the list has loaded before the full
        // text is compared.
        assertTrue(Host.texts(root), Host.await(() -> Host.texts(root).contains("快车8折券"), 5000));
        // A fixed-amount coupon and a discount (percent in tenths), each valid from today for 30 days.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String today = day.format(new Date());
        // 30L keeps the product in long: 30 * 86400000 is 2,592,000,000, which overflows an int.
        String end = day.format(new Date(System.currentTimeMillis() + 30L * 86400000L));
        // The two rows are matched as one string in screen order, so the fixed-amount coupon has
        // to come before the discount.
        assertTrue(Host.texts(root), Host.texts(root).contains("[10 元] [通用券] [新人专车券] [" + today + " 至 " + end + "] "
                + "[8 折] [折扣券] [快车8折券] [最多可抵扣20元] [" + today + " 至 " + end + "]"));
    }
}

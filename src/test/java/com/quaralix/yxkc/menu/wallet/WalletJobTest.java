/*
 * Drives the wallet end to end under Robolectric. A member logged in and recharged with 35 through
 * Host opens the main screen, and the drawer is opened from the action bar's left icon. The wallet
 * started from its 钱包 row must show the server's balance and coupon count, and each of its three
 * rows must start its own screen. frames keeps drawing the decor view between short settles so
 * that the drawer's slide can run before the row is clicked.
 */
package com.quaralix.yxkc.menu.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.main.assist.coupon.CouponActivity;
import com.quaralix.yxkc.menu.wallet.balance.BalanceActivity;
import com.quaralix.yxkc.menu.wallet.invoice.InvoiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet from the drawer: the server's balance and coupon count, and its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    @Test
    public void walletShowsBalanceAndOpensItsRows() throws Exception {
        Host.allowAll();
        Host.logIn("13900000101");
        Host.recharge(35);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(300);

        // The action bar's left icon opens the drawer; its 钱包 row opens the wallet.
        Host.find(main.getSupportActionBar().getCustomView(), ImageView.class).performClick();
        // Without these drawn frames the drawer may still be closed, and the click on 钱包 could
        // find no row.
        frames(main);
        Host.click(main.getWindow().getDecorView(), "钱包");
        // The test polls for up to 5000 ms until a start is queued, then lets Host.next take that
        // activity.
        assertTrue(Host.await(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        Activity wallet = Host.next(main);
        assertEquals(WalletActivity.class, wallet.getClass());
        View root = wallet.getWindow().getDecorView();
        // Both values come from server replies, so both are awaited in one condition. The count of
        // 2 is the two coupons a new member starts with, the same two that the coupon test lists.
        assertTrue(Host.texts(root), Host.await(() -> Host.texts(root).contains("[余额] [￥ 35.00]")
                && Host.texts(root).contains("[优惠券] [2张]"), 5000));

        Host.click(root, "余额");
        // getNextStartedActivity takes the queued intent off the queue, so each of the three
        // checks sees only the start its own click made.
        assertEquals(BalanceActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        Host.click(root, "优惠券");
        assertEquals(CouponActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        Host.click(root, "开发票");
        assertEquals(InvoiceActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen is drawn for a while, as the display would: the drawer slides open as it draws. */
    private static void frames(Activity activity) throws InterruptedException {
        // The 320x470 bitmap is only a drawing target for the canvas; its pixels are never read.
        Bitmap b = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        // 30 passes of 20 ms each give the drawer about 600 ms of drawn time.
        for (int i = 0; i < 30; i++) {
            activity.getWindow().getDecorView().draw(new Canvas(b));
            Host.settle(20);
        }
    }
}

package com.quaralix.yxkc.menu.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.menu.order.history.HistoryActivity;
import com.quaralix.yxkc.menu.order.reservation.ReservationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.URLEncoder;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
/**
 * My trips from the main menu: the history lists the member's orders of the period its time menu
 * names (this month first), the reservations its booked order.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderJobTest {

    @Test
    public void historyAndReservationsListTheMembersOrders() throws Exception {
        Host.allowAll();
        Host.logIn("13900000203");
        // A trip of last month's (cancelled), one ordered now and cancelled, then one booked for two
        // days ahead that a driver took.
        String old = order("首都机场T3", "天安门广场", 0);
        Host.post("api/order/cancel", "orderId=" + old);
        assertTrue(Host.SERVER.setCreateTime(Integer.parseInt(old), LocalDate.now().withDayOfMonth(1).minusMonths(1).plusDays(14)
                .atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        String now = order("北京西站", "首都机场T3", 0);
        Host.post("api/order/cancel", "orderId=" + now);
        String booked = order("天安门广场", "北京南站", System.currentTimeMillis() + 2 * 86400000L);
        assertEquals("OK", Host.post("control/accept", "orderId=" + booked + "&driverName=" + URLEncoder.encode("李师傅", "UTF-8")));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen tells of the accepted booking; the user closes that.
        Host.click(Host.dialog("[您的预约订单已被接单]").getWindow().getDecorView(), "知道了");
        Host.click(main.getWindow().getDecorView(), "返回");
        Host.settle(500);
        Host.show(main, "menu"); // frames drawn: the drawer slides open
        Host.click(main.getWindow().getDecorView(), "我的行程");
        Activity myOrder = Host.started(main, MyOrderActivity.class);

        // History, 专车 tab, this month: today's orders, with their numbers, pay state and addresses.
        Host.click(myOrder.getWindow().getDecorView(), "历史订单");
        Activity history = Host.started(myOrder, HistoryActivity.class);
        RecyclerView rows = Host.find(history.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(rows).contains("[NO" + now + "]"), 5000));
        assertTrue(Host.texts(rows), Host.texts(rows).contains("[NO" + now + "] [未支付] [北京西站] [首都机场T3]"));
        assertFalse(Host.texts(rows).contains("[NO" + old + "]"));
        rows.scrollBy(0, 2000);
        Host.settle(100);
        assertTrue(Host.texts(rows), Host.texts(rows).contains("[NO" + booked + "] [未支付] [天安门广场] [北京南站]"));

        // The calendar icon's menu: last month has the old trip alone, today not that one.
        period(history, "上月");
        assertTrue(Host.await(() -> Host.texts(rows).contains("[NO" + old + "] [未支付] [首都机场T3] [天安门广场]"), 5000));
        assertFalse(Host.texts(rows).contains("[NO" + now + "]") || Host.texts(rows).contains("[NO" + booked + "]"));
        period(history, "今天");
        assertTrue(Host.await(() -> Host.texts(rows).contains("[NO" + now + "]"), 5000));
        assertFalse(Host.texts(rows).contains("[NO" + old + "]"));

        // Reservations: only the booked trip.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Host.click(myOrder.getWindow().getDecorView(), "预约订单");
        Activity reservations = Host.started(myOrder, ReservationActivity.class);
        RecyclerView list = Host.find(reservations.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(list).contains("[NO" + booked + "]"), 5000));
        assertTrue(Host.texts(list).contains("[起点：天安门广场] [终点：北京南站]"));
        assertFalse(Host.texts(list).contains("北京西站"));
    }

    /** Picks a period in the menu of the history's calendar icon. */
    private static void period(Activity history, String name) throws InterruptedException {
        Host.click(history.getWindow().getDecorView(), "消息");
        Host.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), name);
    }

    /** A 专车 order of the member from one address to another, leaving at setOutTime (0: now); returns its id. */
    private static String order(String from, String to, long setOutTime) throws Exception {
        String reply = Host.post("api/order/create", "type=1&orderType=43&amount=36.5&distance=12.3&people=1"
                + "&startLatitude=39.8948&startLongitude=116.3223&endLatitude=39.8652&endLongitude=116.3786"
                + "&reservationAddress=" + URLEncoder.encode(from, "UTF-8") + "&destination=" + URLEncoder.encode(to, "UTF-8")
                + "&setOutTime=" + setOutTime);
        return new com.google.gson.JsonParser().parse(reply).getAsJsonObject().get("msg").getAsString();
    }
}

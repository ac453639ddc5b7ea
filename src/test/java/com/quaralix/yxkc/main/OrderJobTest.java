package com.quaralix.yxkc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.assist.amountdetail.AmountDetailActivity;
import com.quaralix.yxkc.main.bean.OrderBean;
import com.quaralix.yxkc.main.frag.chuzuche.ChuZuCheFrag;
import com.quaralix.yxkc.main.order.OrderActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Calling a car: the destination picked by search, the fare the server gives for the route (the
 * taxi's fare detail for the taxi's rules), the order, and the driver's acceptance pushed to the
 * app, which opens the trip screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderJobTest {

    private static final String PHONE = "13900005678";

    @Test
    public void destinationFareOrderAndDriver() throws Exception {
        Host.logIn(PHONE);
        MainActivity main = Host.mainScreen();
        View screen = main.getWindow().getDecorView();

        Host.click(screen, "您要去哪儿");
        Host.pick(main, 1115, "北京西站");

        // The route gives distance and time; the server prices them per car class.
        assertTrue(Host.await(() -> Host.texts(screen).contains("约 "), 8000));
        // The taxi's fare detail opens the fare rules of the taxi's service (3).
        Host.click(screen, "出租车");
        View taxi = Host.page(main, ChuZuCheFrag.class);
        assertTrue(Host.await(() -> Host.withText(taxi, "费用明细 ›") != null, 8000));
        Host.click(taxi, "费用明细 ›");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AmountDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getBundleExtra("bundle").getInt("bigType"));

        Host.click(screen, "专车");
        Host.click(screen, "确认呼叫专车");
        assertTrue(Host.await(() -> Host.SERVER.lastOrderId(PHONE) != 0, 5000));
        int orderId = Host.SERVER.lastOrderId(PHONE);
        Host.show(main, "order-waiting");

        assertTrue(Host.SERVER.accept(orderId, "王师傅", "京A12345"));
        JPushInterface.deliverMessage(main, Host.SERVER.orderPush(orderId));
        assertTrue(Host.await(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        Intent trip = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), trip.getComponent().getClassName());
        OrderBean order = trip.getBundleExtra("bundle").getParcelable(OrderBean.class.getName());
        assertEquals(orderId, order.getOrderId());
        assertEquals("京A12345", order.getCar().getPlateNo());
    }
}

package com.quaralix.yxkc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.bean.OrderBean;
import com.quaralix.yxkc.main.order.OrderActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Calling a car: the destination picked by search, the fare the server gives for the route, the
 * order, and the driver's acceptance pushed to the app, which opens the trip screen.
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
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        Activity chooser = Robolectric.buildActivity(Class.forName(pick.intent.getComponent().getClassName())
                .asSubclass(Activity.class), pick.intent).setup().get();
        Host.find(chooser.getWindow().getDecorView(), EditText.class).setText("北京西站");
        RecyclerView results = Host.find(chooser.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(results).contains("北京西站"), 5000));
        Host.click(results, "北京西站");
        shadowOf(main).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        // The route gives distance and time; the server prices them per car class.
        assertTrue(Host.await(() -> Host.texts(screen).contains("约 "), 8000));
        Host.click(screen, "确认呼叫专车");
        assertTrue(Host.await(() -> Host.SERVER.lastOrderId(PHONE) != 0, 5000));
        int orderId = Host.SERVER.lastOrderId(PHONE);
        Host.show(main, "order-waiting");

        assertTrue(Host.SERVER.accept(orderId, "王师傅", "京A12345"));
        JPushInterface.deliverMessage(main, Host.SERVER.orderPush(orderId));
        Host.settle(500);
        Intent trip = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), trip.getComponent().getClassName());
        OrderBean order = trip.getBundleExtra("bundle").getParcelable(OrderBean.class.getName());
        assertEquals(orderId, order.getOrderId());
        assertEquals("京A12345", order.getCar().getPlateNo());
    }
}

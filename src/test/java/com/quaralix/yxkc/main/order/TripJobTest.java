package com.quaralix.yxkc.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.main.bean.OrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The trip screen for an accepted order, as the app opens it when it starts with that order: the
 * intent OrderActivity.start gives carries the order with its driver and car.
 *
 * <p>The screen itself cannot be created under the host: OrderActivity.onActivityStart →
 * OrderNaviPresenter.initMap (OrderNaviPresenter.java:528) calls AMapNaviView.onCreate, whose
 * view core (LbsNaviViewCore:1380) cannot open the navigation SDK's resource package
 * (autonavi_Resource1_1_0.png, not among the host's assets), adds a null view, and leaves the
 * map unmade; getMap() is null and initMap throws at OrderNaviPresenter.java:565
 * (aMap.setOnMapLoadedListener). The driver polling, SOS and cancel of that screen are not reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TripJobTest {

    private static final String PHONE = "13900000401";

    @Test
    public void acceptedOrderOpensTripScreenWithDriverAndCar() throws Exception {
        Host.logIn(PHONE);
        Host.post("api/order/create", "type=1&orderType=43&reservationAddress=天安门广场&destination=北京西站"
                + "&startLatitude=39.9087&startLongitude=116.3975&endLatitude=39.8949&endLongitude=116.3217&amount=35.5&distance=8.2");
        int orderId = Host.SERVER.lastOrderId(PHONE);
        assertTrue(Host.SERVER.accept(orderId, "王师傅", "京A12345"));

        Host.allowAll();
        Host.locate(39.9087, 116.3975);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Host.await(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        Intent trip = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), trip.getComponent().getClassName());
        assertTrue(main.isFinishing());
        OrderBean order = trip.getBundleExtra("bundle").getParcelable(OrderBean.class.getName());
        assertEquals(orderId, order.getOrderId());
        assertEquals(2, order.getStatus());
        assertEquals("王师傅", order.getNickName());
        assertEquals("京A12345", order.getCar().getPlateNo());
        assertEquals("大众", order.getCar().getBrandName());
        assertTrue(order.getDriverId() != 0);
    }
}

package com.quaralix.yxkc.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.app.StoragePaths;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.main.assist.coupon.CouponActivity;
import com.quaralix.yxkc.main.bean.OrderPayBean;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * The trip screen, from the main screen: a 快车 and then a 专车 called, each accepted by the driver
 * (the driver's side through the backend stand-in's /control calls and its pushes). The first trip
 * shows the driver and car, follows the driver's moves on the map, sends SOS with the trip text,
 * calls the driver and shares a screenshot, and is cancelled; the second is driven to its end
 * and leaves the app on the main screen, paying the fare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TripJobTest {

    private static final String PHONE = "13900000401";

    @Test
    public void tripFollowedThenCancelledAndTripDrivenToPayment() throws Exception {
        Host.logIn(PHONE);
        MainActivity main = Host.mainScreen();
        int fast = call(main, "快车");
        OrderActivity trip = accepted(main, fast, "李师傅", "京B54321");
        View screen = trip.getWindow().getDecorView();
        AMap map = Host.find(screen, MapView.class).getMap();
        Host.mapLoaded(map);

        // The driver moves twice; the screen's driver marker follows (getDriverLocation, every 10 s).
        for (LatLng to : new LatLng[]{new LatLng(39.915, 116.405), new LatLng(39.912, 116.401)}) {
            Host.post("control/move", "orderId=" + fast + "&latitude=" + to.latitude + "&longitude=" + to.longitude);
            assertTrue(Host.await(() -> {
                for (Marker m : Host.markers(map)) if (AMapUtils.calculateLineDistance(m.getPosition(), to) < 5) return true;
                return false;
            }, 30000));
        }

        // SOS: confirmed, the alarm goes out with the trip's text.
        Host.click(screen, "一键报警");
        Host.click(Host.dialog("确认报警").getWindow().getDecorView(), "确定");
        assertTrue(Host.await(() -> Host.SERVER.lastAlarm(PHONE) != null, 5000));
        String alarm = Host.SERVER.lastAlarm(PHONE);
        assertTrue(alarm, alarm.contains("前往 北京西站") && !alarm.contains("经度：0.0")
                && alarm.contains("接单司机为 李师傅") && alarm.contains("京B54321"));

        // Calling the driver asks for CALL_PHONE, then dials the driver's phone.
        shadowOf(trip.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        Host.click(screen, "联系司机");
        ShadowActivity.PermissionsRequest asked = shadowOf(trip).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(trip.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        trip.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(trip).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getDataString().startsWith("tel:138"));
        shadowOf(trip).clearNextStartedActivities();

        // Sharing: the map's screenshot (the renderer's picture) with the trip's card, saved, then
        // handed as an image to the share chooser, which starts once the file is written.
        File shot = new File(StoragePaths.orderShareImage);
        shot.delete();
        Host.click(screen, "更多");
        Host.click(screen, "分享行程");
        Host.mapScreenShot(map, Host.find(screen, MapView.class));
        assertTrue(Host.await(() -> shadowOf(trip).peekNextStartedActivity() != null, 5000));
        assertTrue(shot.length() > 0);
        Intent chooser = shadowOf(trip).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)).endsWith("，行程分享！"));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.toString(), image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        assertNull(shadowOf(trip).peekNextStartedActivity());

        // The user cancels; the trip screen goes back to the main screen.
        Host.click(screen, "更多");
        Host.click(screen, "取消订单");
        Host.click(Host.dialog("确认取消订单？").getWindow().getDecorView(), "确定");
        assertTrue(Host.post("api/member/getOrder", "").contains("\"data\":null"));
        MainActivity back = (MainActivity) Host.started(trip, MainActivity.class);
        Host.mapLoaded(Host.find(back.getWindow().getDecorView(), MapView.class).getMap());
        assertTrue(Host.await(() -> Host.texts(back.getWindow().getDecorView()).contains("天安门广场"), 5000));

        // A 专车: the driver arrives, starts and finishes with a fare; the app goes back to the
        // main screen to pay it (the member's coupons first).
        int car = call(back, "专车");
        OrderActivity second = accepted(back, car, "王师傅", "京A12345");
        for (String step : new String[]{"arrive", "start", "finish"}) {
            Host.post("control/" + step, "orderId=" + car + "&fare=42.5");
            JPushInterface.deliverMessage(second, Host.SERVER.orderPush(car));
            Host.settle(500);
            if (step.equals("start")) assertTrue(Host.texts(second.getWindow().getDecorView()).contains("[前往目的地]"));
        }
        MainActivity paying = (MainActivity) Host.started(second, MainActivity.class);
        assertEquals(7, paying.getMode());
        assertTrue(Host.await(() -> shadowOf(paying).peekNextStartedActivity() != null, 5000));
        Intent coupons = shadowOf(paying).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals(42.5, coupons.<OrderPayBean>getParcelableExtra(OrderPayBean.class.getName()).getRealPay(), 0.001);
    }

    /** Calls a car of the service to 北京西站 from the main screen; returns the order's id. */
    private static int call(MainActivity main, String service) throws Exception {
        View screen = main.getWindow().getDecorView();
        Host.click(screen, service);
        Host.click(screen, "您要去哪儿");
        Host.pick(main, 1115, "北京西站");
        shadowOf(main).clearNextStartedActivities(); // the chooser's start, also kept as a plain one
        assertTrue(Host.await(() -> Host.texts(screen).contains("约 "), 8000));
        int before = Host.SERVER.lastOrderId(PHONE);
        Host.click(screen, "确认呼叫" + service);
        assertTrue(Host.await(() -> Host.SERVER.lastOrderId(PHONE) != before, 5000));
        return Host.SERVER.lastOrderId(PHONE);
    }

    /** The driver accepts the order and the push opens the trip screen, which shows driver and car. */
    private static OrderActivity accepted(MainActivity main, int orderId, String driver, String plate) throws Exception {
        Host.post("control/accept", "orderId=" + orderId + "&driverName=" + driver + "&plateNo=" + plate);
        JPushInterface.deliverMessage(main, Host.SERVER.orderPush(orderId));
        OrderActivity trip = (OrderActivity) Host.started(main, OrderActivity.class);
        String texts = Host.texts(trip.getWindow().getDecorView());
        assertTrue(texts, texts.contains("[等待接驾]") && texts.contains(driver) && texts.contains(plate) && texts.contains("大众·帕萨特"));
        return trip;
    }
}

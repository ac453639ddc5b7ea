package com.quaralix.yxkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.quaralix.yxkc.launcher.LauncherActivity;
import com.quaralix.yxkc.launcher.ad.AdActivity;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import java.time.Duration;

/**
 * The program's start under Robolectric, its host here: the backend stand-in is started and the
 * app pointed at it (Host), then ClientApp and LauncherActivity run as on a phone, through the
 * guide to the main screen, with the city's ads and the server's cars near the user. A later
 * launch, from an opened push notification, shows the start images downloaded meanwhile. Each
 * screen's visible texts are printed and its picture written under target/.
 * Run: mvn -B test -Dtest=AppStartTest (the README's start command). As a test, it also checks that
 * the main screen shows the service tabs the server gave, and that the device's moves reach the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void start() throws Exception {
        // As Android 14 does: a receiver registered without an export flag by an app targeting 34 is refused.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        System.out.println("backend stand-in at " + Host.SERVER.baseUrl());
        Application app = Host.allowAll();
        Host.locate(39.9087, 116.3975);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        Host.settle(1000);
        Host.show(launcher, "launcher");
        Host.runStartedServices();
        // The first launch's guide: the four bundled pictures.
        assertEquals(4, throughGuide(launcher, "guide"));

        MainActivity main = (MainActivity) Host.next(launcher);
        Host.settle(500);
        AMap map = Host.find(main.getWindow().getDecorView(), MapView.class).getMap();
        Host.mapLoaded(map);
        Host.settle(4000);
        Host.show(main, "main");
        TabLayout tabs = Host.find(main.getWindow().getDecorView(), TabLayout.class);
        assertEquals(7, tabs.getTabCount());
        assertEquals("专车", tabs.getTabAt(0).getText());
        assertEquals("航空专线", tabs.getTabAt(6).getText());

        // The city's two ads, paged in a dialog over the main screen; the user closes it.
        View ad = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && Host.withText(d.getWindow().getDecorView(), "1/2") != null) ad = d.getWindow().getDecorView();
        assertNotNull(ad);
        System.out.println("== ad dialog: " + Host.texts(ad));
        Host.click(ad, "×");

        // The server's cars around the user: placed, then moved on the next poll (every 10 s).
        Host.drawInfoWindow(map);
        assertTrue(Host.await(() -> cars(map).size() == 4, 15000));
        List<String> placed = cars(map);
        System.out.println("== cars placed: " + placed);
        Host.settle(11000);
        System.out.println("== cars after the next poll: " + cars(map));
        assertEquals(4, cars(map).size());
        assertNotEquals(placed, cars(map));

        // The device moves twice, the app's location interval (10 s) apart: each fix reaches the app
        // (the location service's broadcast, into LocationHolder).
        Host.locate(39.894815, 116.321592);
        Host.settle(300);
        assertEquals("北京西站", LocationHolder.getInstance().getmLocation().getPoiName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Host.locate(39.909652, 116.459863);
        Host.settle(300);
        assertEquals("国贸大厦", LocationHolder.getInstance().getmLocation().getPoiName());

        // A later launch, from a push notification the user opens: the start images downloaded for the city.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 1));
        Host.settle(300);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), opened.getComponent().getClassName());
        Activity again = Robolectric.buildActivity(LauncherActivity.class, opened).setup().get();
        Host.settle(500);
        assertEquals(2, throughGuide(again, "start-images"));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Goes through the guide that the launcher opened, page by page, and enters; returns its page count. */
    private static int throughGuide(Activity launcher, String name) throws Exception {
        ShadowActivity.IntentForResult open = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(AdActivity.class.getName(), open.intent.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(AdActivity.class, open.intent).setup().get();
        Host.settle(500);
        Host.show(guide, name);
        ViewPager pages = Host.find(guide.getWindow().getDecorView(), ViewPager.class);
        int count = pages.getAdapter().getCount();
        for (int i = 1; i < count; i++) {
            pages.setCurrentItem(i);
            Host.settle(300);
        }
        Host.click(guide.getWindow().getDecorView(), "立即体验");
        shadowOf(launcher).receiveResult(open.intent, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());
        return count;
    }

    /** The car markers on the map (each holds its car's id) with their positions. */
    private static List<String> cars(AMap map) {
        List<String> cars = new ArrayList<>();
        for (Marker m : Host.markers(map)) if (m.getObject() instanceof Integer && m.isVisible()) cars.add(m.getObject() + " " + m.getPosition());
        return cars;
    }
}

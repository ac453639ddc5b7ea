package com.quaralix.yxkc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.amap.api.maps.MapView;
import com.quaralix.yxkc.launcher.LauncherActivity;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The program's start under Robolectric, its host here: the backend stand-in is started and the
 * app pointed at it (Host), then ClientApp and LauncherActivity run as on a phone, on to the main
 * screen. Each screen's visible texts are printed and its picture written under target/.
 * Run: mvn -B test -Dtest=AppStartTest (the README's start command). As a test, it checks that the
 * main screen shows the service tabs the server gave, and that the device's moves reach the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + Host.SERVER.baseUrl());
        Application app = Host.allowAll();
        Host.locate(39.9087, 116.3975);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        Host.settle(1000);
        Host.show(launcher, "launcher");
        Host.runStartedServices();

        MainActivity main = (MainActivity) Host.next(launcher);
        Host.settle(500);
        Host.mapLoaded(Host.find(main.getWindow().getDecorView(), MapView.class).getMap());
        Host.settle(4000);
        Host.show(main, "main");

        TabLayout tabs = Host.find(main.getWindow().getDecorView(), TabLayout.class);
        assertEquals(7, tabs.getTabCount());
        assertEquals("专车", tabs.getTabAt(0).getText());
        assertEquals("航空专线", tabs.getTabAt(6).getText());

        // The device moves twice, the app's location interval (10 s) apart: each fix reaches the app
        // (the location service's broadcast, into LocationHolder).
        Host.locate(39.894815, 116.321592);
        Host.settle(300);
        assertEquals("北京西站", LocationHolder.getInstance().getmLocation().getPoiName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Host.locate(39.909652, 116.459863);
        Host.settle(300);
        assertEquals("国贸大厦", LocationHolder.getInstance().getmLocation().getPoiName());
    }
}

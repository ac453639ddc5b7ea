package com.quaralix.yxkc.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.assist.hangkong.HangKongActivity;
import com.quaralix.yxkc.main.assist.traver.TraverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The service tabs with screens of their own: 顺风车 and 航空专线 each open their screen, and the
 * main screen is back on its first tab 2 s later, so each can be tapped again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceTabJobTest {

    @Test
    public void carpoolAndAirportTabsReturnToTheFirst() throws Exception {
        MainActivity main = Host.mainScreen();
        View screen = main.getWindow().getDecorView();
        TabLayout tabs = Host.find(screen, TabLayout.class);
        for (String tab : new String[]{"顺风车", "航空专线", "顺风车"}) {
            Host.click(screen, tab);
            Activity opened = Host.started(main, tab.equals("顺风车") ? TraverActivity.class : HangKongActivity.class);
            assertTrue(tab, Host.await(() -> tabs.getSelectedTabPosition() == 0, 4000));
            opened.finish();
        }
    }
}

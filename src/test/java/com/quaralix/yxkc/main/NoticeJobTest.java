package com.quaralix.yxkc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The notice bar of the main screen: it runs the chosen service's unread notices; a tapped one
 * opens its page and is read, so it is left out when the bar is filled again (another tab and back).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeJobTest {

    @Test
    public void noticesAreReadInTurn() throws Exception {
        Host.logIn("13900000501");
        MainActivity main = Host.mainScreen();
        View screen = main.getWindow().getDecorView();
        read(main, "专车服务上线", 1);

        // Filled again from the server, the bar leaves out the read one.
        Host.click(screen, "快车");
        Host.click(screen, "专车");
        Host.settle(1000);
        read(main, "专车夜间服务", 4);
    }

    /** Taps the notice when the bar shows it: its page opens. */
    private static void read(MainActivity main, String title, int id) throws InterruptedException {
        View screen = main.getWindow().getDecorView();
        assertTrue(title, Host.await(() -> Host.withText(screen, title) != null, 10000));
        Host.click(screen, title);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Host.SERVER.baseUrl() + "www/notice?id=" + id, page.getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals(title, page.getStringExtra(WebViewActivity.EXTRA_TITLE));
    }
}

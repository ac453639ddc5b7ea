/*
 * Follows a message from the main screen's icon to its page. The icon starts the message list,
 * which the test builds from the captured intent, then it taps the first notice twice. The first
 * tap expands the notice, and the second opens its web page. A second list built from the same
 * intent is then checked for the server's read flags. So the read state must come from the server,
 * not from the first list's memory.
 */
package com.quaralix.yxkc.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.main.assist.message.MessageActivity;
import com.quaralix.yxkc.main.bean.NoticeBean;
import com.quaralix.yxkc.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Messages: the main screen's message icon lists the server's messages; opening one shows its page and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobTest {

    @Test
    public void openingAMessageShowsItsPageAndMarksItRead() throws Exception {
        Host.allowAll();
        Host.logIn("13900000201");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(300);
        Host.click(main.getWindow().getDecorView(), "消息");
        assertTrue(Host.await(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        RecyclerView list = Host.find(messages.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(list).contains("[系统通知]"), 5000));
        assertTrue(Host.texts(list).contains("[专车服务上线]"));

        // The first tap shows the content, the second opens the message's page.
        assertFalse(Host.texts(list).contains("欢迎使用SampleCab出行"));
        Host.click(list, "系统通知");
        assertTrue(Host.texts(list).contains("[欢迎使用SampleCab出行]"));
        // Nothing has been started after the first tap, so that tap only expands the row.
        assertEquals(null, shadowOf(messages).peekNextStartedActivity());
        // The clock moves a second between the taps, keeping them apart in time as the app sees
        // them.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Host.click(list, "系统通知");
        Intent page = shadowOf(messages).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is the server's base URL plus the notice id, here id=3 for 系统通知.
        assertEquals(Host.SERVER.baseUrl() + "www/notice?id=3", page.getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals("系统通知", page.getStringExtra(WebViewActivity.EXTRA_TITLE));

        // Opened again, the list has the server's read flags: that message read, the others not.
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        // The rebuilt list fills after setup, so the flag is polled. As these checks use it, 1
        // marks the opened notice and 0 the untouched one.
        assertTrue(Host.await(() -> readFlag(again, "系统通知") == 1, 5000));
        assertEquals(0, readFlag(again, "专车服务上线"));
    }

    private static int readFlag(MessageActivity list, String title) {
        // Scans the adapter's data by title. It returns -1 when no notice has that title, which
        // fails both comparisons.
        for (NoticeBean n : list.getAdapter().getData()) if (title.equals(n.getTitle())) return n.getRead_flag();
        return -1;
    }
}

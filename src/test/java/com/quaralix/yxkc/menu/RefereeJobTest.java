package com.quaralix.yxkc.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.menu.tuijian.TuiJianActivity;
import com.quaralix.yxkc.menu.tuijian.referee.RefereeActivity;
import com.quaralix.yxkc.webview.WebViewActivity;
import com.zalnonix.utils.encrypt.EncryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recommend: the promotion page opens, the share text carries my own link; 我的推荐 lists the friend who registered with me as referee. */
@RunWith(RobolectricTestRunner.class)
public class RefereeJobTest {

    @Test
    public void shareLinkAndReferredFriendsList() throws Exception {
        Host.allowAll();
        // A friend registers naming this user as referee (the server's side of the shared link).
        Host.logIn("13900000042");
        Host.post("api/member/update", "referee=13900000041&real_name="
                + java.net.URLEncoder.encode(EncryptUtils.encryptHttp("王小二"), "UTF-8"));
        Host.logIn("13900000041");

        // No screen opens it (README): it runs from its own start method, here over the main screen.
        MainActivity main = Host.mainScreen();
        TuiJianActivity.start(main);
        TuiJianActivity tuijian = (TuiJianActivity) Host.started(main, TuiJianActivity.class);
        View screen = tuijian.getWindow().getDecorView();
        Host.click(screen, "推荐分享");
        assertEquals(WebViewActivity.class.getName(), shadowOf(tuijian).getNextStartedActivity().getComponent().getClassName());
        Host.settle(1000);
        Host.click(screen, "分享给好友");
        Intent chooser = shadowOf(tuijian).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("/share?phone=13900000041&type=2"));

        Host.click(screen, "我的推荐");
        Activity referees = Host.next(tuijian);
        assertTrue(referees instanceof RefereeActivity);
        View list = referees.getWindow().getDecorView();
        assertTrue(Host.await(() -> Host.texts(list).contains("[王小二]"), 5000));
        assertTrue(Host.texts(list), Host.texts(list).contains("[13900000042]"));
    }
}

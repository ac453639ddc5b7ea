/*
 * Walks the feedback screen against the test server. It waits for the service phone the server
 * supplies, and checks that a short text is refused by the length rule. It then sends a valid
 * text, has the server side add a reply, and opens the records screen to see both. The reply is
 * posted before 反馈记录 is tapped so that the records screen finds it.
 */
package com.quaralix.yxkc.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.menu.feedback.FeedbackActivity;
import com.quaralix.yxkc.menu.feedback.result.FeedbackResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Feedback: the text is sent, the service phone shows, and 反馈记录 lists it with the reply the company made. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Test
    public void sentFeedbackIsListedWithItsReply() throws Exception {
        Host.allowAll();
        Host.logIn("13900000031");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
        View screen = feedback.getWindow().getDecorView();
        assertTrue(Host.await(() -> Host.texts(screen).contains("[4000000000]"), 5000));

        EditText input = Host.find(screen, EditText.class);
        input.setText("太短");
        Host.click(screen, "提交");
        // This is checked right after the click with no wait, so the refusal of the two-character
        // text shows at once under the five-character minimum.
        assertTrue(Host.texts(screen).contains("请输入5字以上的反馈内容"));
        input.setText("司机绕路了，请核实行程");
        Host.click(screen, "提交");
        assertTrue(Host.await(() -> Host.texts(screen).contains("感谢您的反馈"), 5000));
        assertEquals("", input.getText().toString());

        // The reply text is URL-encoded because it travels in a form body. The control call must
        // answer OK before the records are opened.
        assertEquals("OK", Host.post("control/reply", "phone=13900000031&content=" + java.net.URLEncoder.encode("已核实，退还差价", "UTF-8")));
        Host.click(screen, "反馈记录");
        Activity results = Host.next(feedback);
        assertTrue(results instanceof FeedbackResultActivity);
        View list = results.getWindow().getDecorView();
        assertTrue(Host.await(() -> Host.texts(list).contains("[已核实，退还差价]"), 5000));
        assertTrue(Host.texts(list), Host.texts(list).contains("[司机绕路了，请核实行程]"));
    }
}

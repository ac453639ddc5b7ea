package com.quaralix.yxkc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.main.dialog.JoinActivityDialog;
import com.zalnonix.utils.preference.ClientPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * SMS login from the main screen: the avatar asks to log in, the code from the server logs in, and
 * the member is invited to the server's activities.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void smsCodeFromTheServerLogsIn() throws Exception {
        Host.allowAll();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(300);

        main.findViewById(R.id.iv_client).performClick();
        Dialog phoneDialog = Host.dialog(d -> d.findViewById(R.id.et_phone) != null);
        ((EditText) phoneDialog.findViewById(R.id.et_phone)).setText("13900001234");
        phoneDialog.findViewById(R.id.tv_send_code).performClick();

        assertTrue(Host.await(() -> Host.SERVER.smsCode("13900001234") != null, 5000));
        Dialog codeDialog = Host.dialog(d -> d.findViewById(R.id.et_ver_code) != null);
        String code = Host.SERVER.smsCode("13900001234");
        // A wrong code is refused; the right one logs in.
        ((EditText) codeDialog.findViewById(R.id.et_ver_code)).setText(code.substring(0, 5) + (code.charAt(5) - '0' + 1) % 10);
        codeDialog.findViewById(R.id.tv_login).performClick();
        Host.settle(1000);
        assertEquals("", ClientPreference.getInstance().getString("KEY_TOKEN"));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((EditText) codeDialog.findViewById(R.id.et_ver_code)).setText(code);
        codeDialog.findViewById(R.id.tv_login).performClick();
        assertTrue(Host.await(() -> !ClientPreference.getInstance().getString("KEY_TOKEN").isEmpty(), 5000));
        assertFalse(codeDialog.isShowing());

        // Logged in, the member is invited to the server's two activities, each dialog with its description.
        assertTrue(Host.await(() -> invitations().contains("[新用户注册有礼：领取15元出行券]")
                && invitations().contains("[周末出行季：领取10元出行券]"), 5000));
    }

    /** The texts of the activity invitations shown. */
    private static String invitations() {
        StringBuilder texts = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof JoinActivityDialog && d.isShowing()) texts.append(Host.texts(d.getWindow().getDecorView()));
        return texts.toString();
    }
}

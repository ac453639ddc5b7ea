package com.quaralix.yxkc.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logout from the main menu: after the confirmation the server no longer accepts the member's token. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    @Test
    public void confirmedLogoutEndsTheSession() throws Exception {
        Host.allowAll();
        Host.logIn("13900000204");
        assertEquals("OK", isLogin().get("status").getAsString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(300);
        Host.click(main.getWindow().getDecorView(), "返回");
        Host.settle(500);
        Host.show(main, "menu"); // frames drawn: the drawer slides open

        Host.click(main.getWindow().getDecorView(), "注销");
        Dialog confirm = Host.dialog("[是否确定注销登陆?]");
        Host.click(confirm.getWindow().getDecorView(), "确定");
        assertTrue(Host.await(() -> !confirm.isShowing(), 5000));

        JsonObject reply = isLogin();
        assertEquals("NOAUTH", reply.get("status").getAsString());
        assertEquals(4001, reply.get("code").getAsInt());
    }

    /** The server's api/isLogin reply for the token and secret the app holds. */
    private static JsonObject isLogin() throws Exception {
        return new JsonParser().parse(Host.post("api/isLogin", "")).getAsJsonObject();
    }
}

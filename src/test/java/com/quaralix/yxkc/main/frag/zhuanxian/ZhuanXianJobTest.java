package com.quaralix.yxkc.main.frag.zhuanxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.cityaddress.choosezhuanxianaddress.ChooseZhuanXianAddressActivity;
import com.quaralix.yxkc.cityaddress.choosezhuanxiancity.ChooseZhuanXianCityActivity;
import com.quaralix.yxkc.db.DbManager;
import com.quaralix.yxkc.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The intercity line (城际专线): the line's city picked from the server's lines, an address
 * there (the address chooser's city switched to another line), the line's price, and the order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZhuanXianJobTest {

    private static final String PHONE = "13900000403";

    /** The 城际专线 tab's page (the pager keeps its neighbours laid out too). */
    static ZhuanXianFrag zhuanXian(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ZhuanXianFrag) return (ZhuanXianFrag) f;
        throw new AssertionError("no 城际专线 page");
    }

    /** Taps a radio button (its click reports no listener, so Host.click would refuse it). */
    static void tap(View root, String text) throws InterruptedException {
        Host.withText(root, text).performClick();
        Host.settle(300);
    }

    /** In the line's address chooser, the user taps its city and picks another line's city. */
    private static void switchCity(Activity addrs, String city, String line) throws Exception {
        Host.click(addrs.getWindow().getDecorView(), city);
        ShadowActivity.IntentForResult pick = shadowOf(addrs).getNextStartedActivityForResult();
        Activity lines = Robolectric.buildActivity(ChooseZhuanXianCityActivity.class, pick.intent).setup().get();
        View linesView = lines.getWindow().getDecorView();
        assertTrue(Host.await(() -> Host.texts(linesView).contains("[" + line + "]"), 5000));
        Host.click(linesView, line);
        shadowOf(addrs).receiveResult(pick.intent, shadowOf(lines).getResultCode(), shadowOf(lines).getResultIntent());
    }

    @Test
    public void lineCityAddressPriceAndOrder() throws Exception {
        Host.logIn(PHONE);
        DbManager.getInstance().initAmapCityEntityIfNeeded(); // as the launcher does at the app's start
        MainActivity main = Host.mainScreen();
        View screen = main.getWindow().getDecorView();
        assertTrue(Host.await(() -> Host.withText(screen, "城际专线") != null, 5000));
        Host.click(screen, "城际专线");
        Host.settle(500);

        View tab = zhuanXian(main).getView();
        Host.click(tab, "您要去哪儿");
        ShadowActivity.IntentForResult pickLine = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChooseZhuanXianCityActivity.class.getName(), pickLine.intent.getComponent().getClassName());
        Activity lines = Robolectric.buildActivity(ChooseZhuanXianCityActivity.class, pickLine.intent).setup().get();
        View linesView = lines.getWindow().getDecorView();
        assertTrue(Host.await(() -> Host.texts(linesView).contains("[上海市-上海市汽车站]"), 5000));
        Host.click(linesView, "上海市-上海市汽车站");

        ShadowActivity.IntentForResult pickAddr = shadowOf(lines).getNextStartedActivityForResult();
        assertEquals(ChooseZhuanXianAddressActivity.class.getName(), pickAddr.intent.getComponent().getClassName());
        Activity addrs = Robolectric.buildActivity(ChooseZhuanXianAddressActivity.class, pickAddr.intent).setup().get();
        View addrView = addrs.getWindow().getDecorView();
        assertTrue(Host.await(() -> Host.texts(addrView).contains("[上海虹桥站]"), 5000));
        // The chooser's city switch to another line's city, whose places it lists: that line goes back.
        switchCity(addrs, "上海市", "杭州市-杭州市汽车站");
        assertTrue(Host.texts(addrView), Host.await(() -> Host.texts(addrView).contains("[武林广场]"), 5000));
        Host.click(addrView, "武林广场");
        shadowOf(lines).receiveResult(pickAddr.intent, shadowOf(addrs).getResultCode(), shadowOf(addrs).getResultIntent());
        assertTrue(lines.isFinishing());
        // The host matches a result to its request by the intent's filter, which the switch's picker
        // shares with this one (they differ in extras only): the main screen gets it by its code.
        shadowOf(main).callOnActivityResult(pickLine.requestCode, shadowOf(lines).getResultCode(), shadowOf(lines).getResultIntent());

        // The route (about 1124 km) priced by the line: a whole car (包车, checked) is three seats.
        assertTrue(Host.texts(tab), Host.await(() -> Host.texts(tab).contains("[约 1179.0 元]"), 8000));
        tap(tab, "拼车");
        assertTrue(Host.texts(tab), Host.texts(tab).contains("[约 393.0 元]"));
        assertTrue(Host.withText(tab, "乘车人手机号") != null);
        tap(tab, "包车");

        Host.click(tab, "确认呼叫专线");
        assertTrue(Host.await(() -> Host.SERVER.lastOrderId(PHONE) != 0, 8000));
        String order = Host.post("api/member/getOrder", "");
        assertTrue(order, order.contains("\"type\":6") && order.contains("\"destination\":\"武林广场") && order.contains("\"zxLineId\":1133"));
    }
}

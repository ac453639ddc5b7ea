package com.quaralix.yxkc.main.assist.hangkong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.cityaddress.chooseaddress.ChooseAddressActivity;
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
 * The airport line (航空专线): its tab opens the airport screen; 送机 goes from the user's place to an
 * airport on a line, priced by the line, ordered for a passenger's phone, and cancelled while waiting;
 * 接机 goes from an airport on a line to a place in its city, ordered and cancelled likewise.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HangKongJobTest {

    private static final String PHONE = "13900000404";

    @Test
    public void airportLinePriceOrderAndCancel() throws Exception {
        Host.logIn(PHONE);
        DbManager.getInstance().initAmapCityEntityIfNeeded(); // as the launcher does at the app's start
        MainActivity main = Host.mainScreen();
        View screen = main.getWindow().getDecorView();
        assertTrue(Host.await(() -> Host.withText(screen, "航空专线") != null, 5000));
        Host.click(screen, "航空专线");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HangKongActivity.class.getName(), open.getComponent().getClassName());
        Activity airport = Robolectric.buildActivity(HangKongActivity.class, open).setup().get();
        View view = airport.getWindow().getDecorView();
        // 送机 (checked): from where the user is, to an airport on one of the server's lines.
        assertTrue(Host.await(() -> Host.texts(view).contains("[送机] [接机] [出发时间] [出发地] [天安门广场] [目的地]"), 5000));
        Host.click(view, "出发地");
        ShadowActivity.IntentForResult pickStart = shadowOf(airport).getNextStartedActivityForResult();
        assertEquals(ChooseAddressActivity.class.getName(), pickStart.intent.getComponent().getClassName());
        Host.click(view, "目的地");
        // The lines from the user's city (Beijing).
        pickOnLine(airport, "上海市-上海市汽车站", "上海浦东国际机场", lines -> !lines.contains("[北京市-"));

        // The line's price for the route (about 1090 km; a whole car), then the order for a
        // passenger's phone.
        assertTrue(Host.await(() -> Host.texts(view).contains("[目的地] [上海浦东国际机场] [约1146.0元] [确认叫车]"), 8000));
        ((EditText) Host.withText(view, "乘车人手机号")).setText("13912345678");
        Host.click(view, "确认叫车");
        assertTrue(Host.await(() -> Host.SERVER.lastOrderId(PHONE) != 0, 8000));
        String order = Host.post("api/member/getOrder", "");
        assertTrue(order, order.contains("\"type\":7") && order.contains("\"destination\":\"上海浦东国际机场"));

        // The waiting dialog; the user cancels, and the server drops the order.
        android.app.Dialog waiting = Host.dialog("[订单已提交，正在为您安排车辆…] [取消订单]");
        Host.click(waiting.getWindow().getDecorView(), "取消订单");
        assertTrue(Host.await(() -> !waiting.isShowing(), 5000));
        assertTrue(Host.post("api/member/getOrder", "").contains("\"data\":null"));

        // 接机: the start is an airport on a line, which the app asks for with no city (the lines of
        // every city, Beijing's too); the destination is a place in the airport's city.
        Host.click(view, "接机");
        Host.click(view, "出发地");
        pickOnLine(airport, "杭州市-杭州市汽车站", "杭州萧山国际机场", lines -> lines.contains("[北京市-北京市汽车站]"));
        Host.click(view, "目的地");
        Host.pick(airport, 1114, "西湖风景名胜区");
        assertTrue(Host.texts(view), Host.await(() -> Host.texts(view).contains("[出发地] [杭州萧山国际机场] [目的地] [西湖风景名胜区] [13912345678] [约90.0元]"), 8000));
        int first = Host.SERVER.lastOrderId(PHONE);
        Host.click(view, "确认叫车");
        assertTrue(Host.await(() -> Host.SERVER.lastOrderId(PHONE) != first, 8000));
        String pickUp = Host.post("api/member/getOrder", "");
        assertTrue(pickUp, pickUp.contains("\"reservationAddress\":\"杭州萧山国际机场") && pickUp.contains("\"destination\":\"西湖风景名胜区"));
        android.app.Dialog waitingPickUp = Host.dialog("[订单已提交，正在为您安排车辆…] [取消订单]");
        Host.click(waitingPickUp.getWindow().getDecorView(), "取消订单");
        assertTrue(Host.await(() -> !waitingPickUp.isShowing(), 5000));
        assertTrue(Host.post("api/member/getOrder", "").contains("\"data\":null"));
    }

    /**
     * The line chooser the airport screen opened (its list checked): the user taps the line, then
     * the place in the line's city.
     */
    private static void pickOnLine(Activity airport, String line, String place, java.util.function.Predicate<String> lines) throws Exception {
        ShadowActivity.IntentForResult pickLine = shadowOf(airport).getNextStartedActivityForResult();
        assertEquals(ChooseZhuanXianCityActivity.class.getName(), pickLine.intent.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(ChooseZhuanXianCityActivity.class, pickLine.intent).setup().get();
        View linesView = chooser.getWindow().getDecorView();
        assertTrue(Host.texts(linesView), Host.await(() -> Host.texts(linesView).contains("[" + line + "]"), 5000));
        assertTrue(Host.texts(linesView), lines.test(Host.texts(linesView)));
        Host.click(linesView, line);
        ShadowActivity.IntentForResult pickAddr = shadowOf(chooser).getNextStartedActivityForResult();
        Activity addrs = Robolectric.buildActivity(ChooseZhuanXianAddressActivity.class, pickAddr.intent).setup().get();
        View addrView = addrs.getWindow().getDecorView();
        assertTrue(Host.await(() -> Host.texts(addrView).contains("[" + place + "]"), 5000));
        Host.click(addrView, place);
        shadowOf(chooser).receiveResult(pickAddr.intent, shadowOf(addrs).getResultCode(), shadowOf(addrs).getResultIntent());
        shadowOf(airport).receiveResult(pickLine.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }
}

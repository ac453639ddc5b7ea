package com.quaralix.yxkc.main.assist.traver;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.maps.MapView;
import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.main.assist.traver.frag.TraverFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URLEncoder;

/**
 * The carpool hall: the main screen's 顺风车 tab opens it, its 市内 list shows the trips other
 * members published in the city, and a search by start and end keeps only the trip on that route.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TraverHallJobTest {

    @Test
    public void hallListsTripsAndSearchFindsTheRoute() throws Exception {
        Host.allowAll();
        Host.logIn("13900000301");
        publish("北京西站-莲花池东路118号", 39.894815, 116.321592, "北京首都国际机场T3航站楼-首都机场路", 40.052515, 116.609574);
        publish("天安门广场-东长安街", 39.903182, 116.397755, "国贸大厦-建国门外大街1号", 39.909652, 116.459863);

        Host.logIn("13900000302");
        Activity hall = openHall();
        View hallScreen = hall.getWindow().getDecorView();
        RecyclerView list = Host.find(hallScreen, RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(list).contains("国贸大厦"), 5000));
        Host.show(hall, "traver-hall");
        assertTrue(Host.texts(list), Host.texts(list).contains("北京首都国际机场T3航站楼"));
        // Each row: the publisher, the car, the departure window, the route and the prices.
        assertTrue(Host.texts(list), Host.texts(list).matches("(?s).*\\[用户0301\\] \\[白色·大众·朗逸·京B\\d+\\] "
                + "\\[(今天|明天) \\d\\d:\\d\\d 至 (今天|明天) \\d\\d:\\d\\d\\] \\[北京市\\] \\[天安门广场-东长安街\\].*"));
        assertTrue(Host.texts(list), Host.texts(list).contains("[￥20.0\n拼车价] [￥40.0\n包车价] [确认同行]"));
        assertTrue(Host.texts(hallScreen).contains("发布行程"));

        searchToTheAirport(hall);
        assertTrue(Host.await(() -> !Host.texts(list).contains("国贸大厦"), 5000));
        assertTrue(Host.texts(list), Host.texts(list).contains("北京首都国际机场T3航站楼"));
    }

    @Test
    public void searchResultsLoadMoreAddsTheNextPage() throws Exception {
        Host.allowAll();
        Host.logIn("13900000307");
        for (int i = 0; i < 11; i++) {
            publish("北京西站-莲花池东路118号", 39.894815, 116.321592, "北京首都国际机场T3航站楼-首都机场路", 40.052515, 116.609574);
        }
        publish("天安门广场-东长安街", 39.903182, 116.397755, "国贸大厦-建国门外大街1号", 39.909652, 116.459863);
        Host.logIn("13900000308");
        Activity hall = openHall();
        RecyclerView list = Host.find(hall.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(list).contains("国贸大厦"), 5000));
        searchToTheAirport(hall);
        assertTrue(Host.await(() -> !Host.texts(list).contains("国贸大厦"), 5000));
        int firstPage = list.getAdapter().getItemCount();
        // The user scrolls to the end of the first ten results: the rest come under them.
        ((TraverFrag) ((TraverActivity) hall).getSupportFragmentManager().getFragments().get(0)).onRecyclerLoadMore();
        assertTrue(Host.await(() -> list.getAdapter().getItemCount() > firstPage, 5000));
    }

    /** Searches the hall from 北京西站 to the airport. */
    private static void searchToTheAirport(Activity hall) throws Exception {
        Host.find(hall.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        Host.settle(300);
        Dialog search = Host.dialog("搜索行程");
        Host.click(search.getWindow().getDecorView(), "从哪儿出发");
        Host.pick(hall, 1114, "北京西站");
        Host.click(search.getWindow().getDecorView(), "要去哪儿");
        Host.pick(hall, 1115, "北京首都国际机场T3航站楼");
        assertTrue(Host.texts(search.getWindow().getDecorView()), Host.texts(search.getWindow().getDecorView()).contains("[北京西站]"));
        Host.click(search.getWindow().getDecorView(), "搜索");
    }

    /** The user, at Tiananmen, opens the main screen and taps its 顺风车 tab: the hall. */
    static Activity openHall() throws Exception {
        // The city table the launcher fills when the app starts.
        com.quaralix.yxkc.db.DbManager.getInstance().initAmapCityEntityIfNeeded();
        Host.locate(39.9087, 116.3975);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        Host.settle(300);
        Host.mapLoaded(Host.find(screen, MapView.class).getMap());
        assertTrue(Host.await(() -> Host.withText(screen, "顺风车") != null, 5000));
        Host.click(screen, "顺风车");
        return Host.started(main, TraverActivity.class);
    }

    /** Publishes a 市内 trip of the logged-in member, leaving in the next hours. */
    static void publish(String from, double fromLat, double fromLon, String to, double toLat, double toLon) throws Exception {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        String reply = Host.post("api/order/traver", "type=2&recordType=1&sCityCode=110100&eCityCode=110100"
                + "&sCity=" + URLEncoder.encode("北京市", "UTF-8") + "&eCity=" + URLEncoder.encode("北京市", "UTF-8")
                + "&reservationAddress=" + URLEncoder.encode(from, "UTF-8") + "&destination=" + URLEncoder.encode(to, "UTF-8")
                + "&timeStart=" + URLEncoder.encode(f.format(now + 3600000L), "UTF-8")
                + "&timeEnd=" + URLEncoder.encode(f.format(now + 7200000L), "UTF-8")
                + "&startLatitude=" + fromLat + "&startLongitude=" + fromLon + "&endLatitude=" + toLat + "&endLongitude=" + toLon
                + "&distance=20&people=4&totalPeople=0&pdFlag=1&amount=40&pinCheAmount=20");
        assertTrue(reply, reply.contains("发布成功"));
    }
}

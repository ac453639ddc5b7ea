package com.quaralix.yxkc.main.assist.traver;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.assist.traver.execution.ExecutionTraverActivity;
import com.quaralix.yxkc.main.assist.traver.publish.PublishTraverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Publishing a trip from the hall: the start is where the user stands, the destination is picked,
 * the server's price for the route shows, the trip is published and listed among the user's trips
 * in progress; another member takes it whole from the hall, the user's list then shows it taken,
 * and the user cancels it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTraverJobTest {

    @Test
    public void priceShownPublishedListedAndCancelled() throws Exception {
        Host.allowAll();
        Host.logIn("13900000303");
        Activity hall = TraverHallJobTest.openHall();
        Host.click(hall.getWindow().getDecorView(), "发布行程");
        Activity publish = Host.started(hall, PublishTraverActivity.class);
        View screen = publish.getWindow().getDecorView();
        Host.settle(300);
        assertTrue(Host.texts(screen), Host.texts(screen).contains("天安门广场"));

        Host.click(screen, "要去哪儿");
        Host.pick(publish, 1115, "北京西站");
        // The route's length priced by the server (市内, shared seat, one person).
        assertTrue(Host.await(() -> Host.texts(screen).contains("北京西站"), 5000));
        assertTrue(Host.texts(screen), Host.await(() -> Host.texts(screen).contains("[拼座] [包车] [7.8]"), 5000));
        // The seat counter shows the one person priced; with two, the shared price doubles.
        assertTrue(Host.texts(screen), Host.texts(screen).contains("[−] [1] [+]"));
        Host.click(screen, "+");
        assertTrue(Host.texts(screen), Host.await(() -> Host.texts(screen).contains("[拼座] [包车] [15.6]"), 5000));
        assertTrue(Host.texts(screen), Host.texts(screen).contains("[−] [2] [+]"));
        // The route kept the 市内 tab; the next tab the user picks is priced at once.
        Host.click(screen, "顺风带货");
        assertTrue(Host.texts(screen), Host.await(() -> Host.texts(screen).contains("[拼座] [包车] [24.4]"), 5000));
        Host.click(screen, "市内顺风车");
        assertTrue(Host.texts(screen), Host.await(() -> Host.texts(screen).contains("[拼座] [包车] [15.6]"), 5000));
        Host.show(publish, "traver-publish-price");

        Host.click(screen, "最早出发");
        confirmTime();
        Host.click(screen, "最晚出发");
        confirmTime();
        Host.show(publish, "traver-publish");
        tap(screen, "发布行程"); // the button, not the title

        Activity mine = Host.started(publish, ExecutionTraverActivity.class);
        RecyclerView list = Host.find(mine.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(list).contains("北京西站"), 5000));
        Host.show(mine, "traver-mine");
        // No driver has taken it yet; the route and the price the server gave.
        assertTrue(Host.texts(list), Host.texts(list).contains("[未接单] [北京市至北京市]"));
        assertTrue(Host.texts(list), Host.texts(list).contains("[天安门广场-东长安街] [北京市] [北京西站-北京市丰台区莲花池东路118号] [￥15.6"));

        // Another member takes the whole car from the hall: the two seats offered, none taken yet.
        Host.logIn("13900000306");
        Activity hall2 = TraverHallJobTest.openHall();
        RecyclerView trips = Host.find(hall2.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(trips).contains("北京西站"), 5000));
        Host.withText(trips, "￥15.6\n包车价").performClick(); // a radio button: checked, no click listener
        Host.click(trips, "确认同行");
        Dialog take = Host.dialog("是否确认包车？");
        assertTrue(Host.texts(take.getWindow().getDecorView()), Host.texts(take.getWindow().getDecorView()).contains("[可用座位：2座]"));
        Host.click(take.getWindow().getDecorView(), "确定");
        Host.settle(1000);
        String taken = Host.post("api/order/historyRecord", "pageIndex=1&pageSize=10&status=0");
        assertTrue(taken, taken.contains("\"joined\":"));
        Host.logIn("13900000303"); // the publisher again
        // Pulled down, the list shows the trip taken (the phone of the member who joined).
        ((ExecutionTraverActivity) mine).onRecyclerRefresh();
        assertTrue(Host.texts(list), Host.await(() -> Host.texts(list).contains("[已接单] [北京市至北京市]"), 5000));
        Host.click(list, "取消行程");
        Dialog ask = Host.dialog("确认取消行程？");
        Host.click(ask.getWindow().getDecorView(), "确定");
        Host.settle(1000);
        // The server holds it cancelled (3).
        String all = Host.post("api/order/historyRecord", "pageIndex=1&pageSize=10&status=0");
        assertTrue(all, all.contains("\"status\":3") && !all.contains("\"status\":1"));
    }

    /** Taps the clickable view showing exactly the text (where the same text also shows unclickable). */
    private static void tap(View root, String text) throws InterruptedException {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && v.isClickable() && text.contentEquals(((android.widget.TextView) v).getText())) {
                v.performClick();
                Host.settle(300);
                return;
            }
        }
        throw new AssertionError("no clickable " + text);
    }

    /** The time picker shown last: the user takes its proposed time. */
    private static void confirmTime() throws InterruptedException {
        Dialog picker = Host.dialog(d -> d.findViewById(R.id.tv_confirm) != null);
        picker.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        Host.settle(200);
    }
}

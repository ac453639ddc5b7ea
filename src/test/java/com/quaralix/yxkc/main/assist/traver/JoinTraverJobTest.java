package com.quaralix.yxkc.main.assist.traver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.assist.traver.execution.ExecutionTraverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Joining another member's trip from the hall: the user chooses to share (拼车), confirms, picks two
 * seats; the server records the seats, and the trip shows among the user's trips, taken.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinTraverJobTest {

    @Test
    public void shareTwoSeatsOfAnotherMembersTrip() throws Exception {
        Host.allowAll();
        Host.logIn("13900000304");
        TraverHallJobTest.publish("北京站-毛家湾胡同甲13号", 39.902842, 116.427048, "中关村广场购物中心-中关村大街15号", 39.983280, 116.316011);

        Host.logIn("13900000305");
        Activity hall = TraverHallJobTest.openHall();
        RecyclerView list = Host.find(hall.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(list).contains("中关村广场购物中心"), 5000));
        // 拼车, at the price its publisher set (a radio button: checked, no click listener).
        android.widget.RadioButton share = (android.widget.RadioButton) Host.withText(list, "￥20.0\n拼车价");
        share.performClick();
        assertTrue(share.isChecked());
        Host.click(list, "确认同行");
        Dialog ask = Host.dialog("是否确认拼车？");
        Host.click(ask.getWindow().getDecorView(), "确定");
        Dialog seats = Host.dialog("人数选择");
        Host.find(seats.getWindow().getDecorView(), NumberPicker.class).setValue(1); // 2人
        Host.click(seats.getWindow().getDecorView(), hall.getString(android.R.string.ok));
        assertTrue(Host.await(() -> toast().contains("同乘确认成功"), 5000));

        // The server: the user's share of two seats on that trip.
        String mine = Host.post("api/order/historyRecord", "pageIndex=1&pageSize=10&status=0");
        assertTrue(mine, mine.contains("\"people\":2") && mine.contains("\"joined\":"));

        // 我的顺风车: the trip, taken by its driver.
        Host.click(hall.getWindow().getDecorView(), "我的顺风车");
        Activity trips = Host.started(hall, ExecutionTraverActivity.class);
        RecyclerView rows = Host.find(trips.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(rows).contains("中关村广场购物中心"), 5000));
        Host.show(trips, "traver-joined");
        assertTrue(Host.texts(rows), Host.texts(rows).contains("[用户0304] [已接单]"));

        // A third member sharing the trip is offered only the two seats left (1人 and 2人).
        Host.logIn("13900000306");
        Activity next = TraverHallJobTest.openHall();
        RecyclerView left = Host.find(next.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(left).contains("中关村广场购物中心"), 5000));
        Host.withText(left, "￥20.0\n拼车价").performClick();
        Host.click(left, "确认同行");
        Host.click(Host.dialog("是否确认拼车？").getWindow().getDecorView(), "确定");
        NumberPicker free = Host.find(Host.dialog("人数选择").getWindow().getDecorView(), NumberPicker.class);
        assertEquals("2人", free.getDisplayedValues()[free.getMaxValue()]);
    }

    /** The text of the latest toast (utilcode's toasts carry their own view). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        return t.getView() != null ? Host.texts(t.getView()) : String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}

package com.quaralix.yxkc.main.frag.daijia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.main.assist.amountdetail.AmountDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The designated driver (代驾) tab: the start and destination rows open their choosers, the time
 * row of a reservation the time picker, the fare detail the 代驾 fare rules, and the call button
 * orders.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DaiJiaJobTest {

    private static final String PHONE = "13900000406";

    @Test
    public void rowsAndButtonsDoWhatTheySay() throws Exception {
        Host.logIn(PHONE);
        MainActivity main = Host.mainScreen();
        Host.click(main.getWindow().getDecorView(), "代驾");
        View tab = Host.page(main, DaiJiaFrag.class);

        // The start row opens the start's chooser (request 1114), the destination row the destination's (1115).
        Host.click(tab, "天安门广场");
        assertEquals(1114, shadowOf(main).getNextStartedActivityForResult().requestCode);
        Host.click(tab, "您要去哪儿");
        Host.pick(main, 1115, "北京西站");

        // 预约 shows the time row, which opens the time picker.
        Host.withText(tab, "预约").performClick(); // a radio button: no click listener, so Host.click would refuse it
        Host.click(tab, "请选择出发时间");
        Dialog picker = Host.dialog(d -> d.findViewById(R.id.tv_confirm) != null);
        assertTrue(picker.isShowing() && picker.findViewById(R.id.tv_confirm) != null);
        picker.dismiss();

        // With the fare, its detail opens the fare rules of 代驾 (service 2).
        assertTrue(Host.await(() -> Host.withText(tab, "费用明细 ›") != null, 8000));
        Host.click(tab, "费用明细 ›");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AmountDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getBundleExtra("bundle").getInt("bigType"));

        Host.click(tab, "确认呼叫代驾");
        assertTrue(Host.await(() -> Host.SERVER.lastOrderId(PHONE) != 0, 5000));
    }
}

/*
 * Drives a destination search from the main screen to the returned place. The tap on the
 * destination prompt must start an activity for result with request code 1115. The chooser is then
 * built from that captured intent and given a keyword, and the test waits for results before
 * tapping one. The chooser must finish with RESULT_OK and a PoiItem stored under its class name.
 */
package com.quaralix.yxkc.cityaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.amap.api.services.core.PoiItem;
import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Choosing the destination: the main screen opens the search, a keyword lists places, a tap returns one. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddressJobTest {

    @Test
    public void keywordSearchReturnsThePickedPlace() throws Exception {
        MainActivity main = Host.mainScreen();

        Host.click(main.getWindow().getDecorView(), "您要去哪儿");
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1115, pick.requestCode);
        // Building the chooser from the class the intent names keeps the test to whatever activity
        // the main screen actually started.
        Activity chooser = Robolectric.buildActivity(Class.forName(pick.intent.getComponent().getClassName())
                .asSubclass(Activity.class), pick.intent).setup().get();
        Host.find(chooser.getWindow().getDecorView(), EditText.class).setText("北京西站");
        RecyclerView results = Host.find(chooser.getWindow().getDecorView(), RecyclerView.class);
        // Results arrive later than the text change, so this waits up to 5000 ms for an address to
        // appear.
        assertTrue(Host.await(() -> Host.texts(results).contains("北京市丰台区莲花池东路118号"), 5000));

        Host.click(results, "北京西站");
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        PoiItem picked = shadowOf(chooser).getResultIntent().getParcelableExtra(PoiItem.class.getName());
        assertEquals("北京西站", picked.getTitle());
        // Compares the latitude to within 1e-6 degrees.
        assertEquals(39.894815, picked.getLatLonPoint().getLatitude(), 1e-6);
    }
}

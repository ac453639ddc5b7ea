/*
 * Checks AmapRouteSearch.doRouteSearch through its callback. route() clears the code, starts a
 * search and idles the main looper, so the callback has run before the asserts read the values it
 * stored. A real start and end must give CODE_SUCCESS and a path of more than 5 km; a null end
 * must give neither.
 */
package com.quaralix.yxkc.thirdparty.amaplocation.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drive route the fare and the order rest on: the first path on success, none on failure. */
@RunWith(RobolectricTestRunner.class)
public class AmapRouteSearchTest {

    /**
     * These hold the last callback's path and code. path is not cleared between searches, so the
     * failure case passes only if the callback itself delivers null.
     */
    private final DrivePath[] path = new DrivePath[1];
    private final int[] code = new int[1];

    private void route(LatLonPoint start, LatLonPoint end) {
        // -1 wipes the earlier search's code before the next search runs.
        code[0] = -1;
        AmapRouteSearch.doRouteSearch(RuntimeEnvironment.getApplication(), start, end, null, (result, p, rCode) -> {
            path[0] = p;
            code[0] = rCode;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void routeGivesItsFirstPathOnlyOnSuccess() {
        route(new LatLonPoint(39.9087, 116.3975), new LatLonPoint(39.9427, 116.3430));
        assertEquals(AmapRouteSearch.CODE_SUCCESS, code[0]);
        assertNotNull(path[0]);
        assertTrue(path[0].getDistance() > 5000 && path[0].getDuration() > 0);

        // A null end point is the failing case.
        route(new LatLonPoint(39.9087, 116.3975), null);
        assertNotEquals(AmapRouteSearch.CODE_SUCCESS, code[0]);
        assertNull(path[0]);
    }
}

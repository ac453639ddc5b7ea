/*
 * Checks three utilities on their own. ClientPreference stores and returns strings, booleans and
 * ints, and gives an empty string for a key never set. EncryptUtils has a server-side and a
 * device-side cipher; each round-trips its text, and the two differ. PermissionChecker holds back
 * both callbacks until the system's answer arrives, then splits the asked permissions into granted
 * and denied.
 */
package com.zalnonix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.zalnonix.utils.encrypt.EncryptUtils;
import com.zalnonix.utils.permission.PermissionRequest;
import com.zalnonix.utils.permission.checker.PermissionChecker;
import com.zalnonix.utils.preference.ClientPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void preferencesKeepWhatIsPutAndGiveEmptyForUnknownKeys() {
        // put returns the preference object, so the three writes chain.
        ClientPreference.getInstance().put("KEY_TOKEN", "t0k").put("KEY_FLAG", true).put("KEY_N", 7);
        assertEquals("t0k", ClientPreference.getInstance().getString("KEY_TOKEN"));
        assertTrue(ClientPreference.getInstance().getBoolean("KEY_FLAG", false));
        assertEquals(7, ClientPreference.getInstance().getInt("KEY_N", 0));
        // An unset key reads as an empty string, not null.
        assertEquals("", ClientPreference.getInstance().getString("KEY_NEVER_SET"));
    }

    @Test
    public void fieldCipherRoundTripsAndHidesThePlainText() {
        String sealed = EncryptUtils.encryptHttp("13800001111");
        assertNotEquals("13800001111", sealed);
        assertEquals("13800001111", EncryptUtils.decryptHttp(sealed));
        // The device-side cipher is a different key: a field sealed for the server is not a stored value.
        assertNotEquals(sealed, EncryptUtils.encrypt("13800001111"));
        assertEquals("张三", EncryptUtils.decrypt(EncryptUtils.encrypt("张三")));
    }

    @Test
    public void permissionRequestSplitsGrantedFromDenied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only fine location is held, so asking for location and camera together cannot be
        // answered at once and goes to the system.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
        PermissionRequest request = PermissionChecker.checkNeededPermission(activity, asked,
                (code, perms) -> granted.addAll(perms), (code, perms) -> denied.addAll(perms));

        // Not all held: the system is asked, and nothing is reported until it answers.
        assertEquals(1115, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Neither callback has run before the system answers.
        assertTrue(granted.isEmpty() && denied.isEmpty());

        // The results are read index by index against the asked array, so location counts as
        // granted and camera as denied.
        request.onRequestPermissionsResult(1115, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}, activity);
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION), granted);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), denied);
    }
}

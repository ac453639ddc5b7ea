/*
 * A second preference store on its own file, created lazily as its own singleton, with readers for
 * the stored token and secret.
 */
package com.zalnonix.utils.preference;

/**
 * Description: 司机端本地存储 (SharedPreferences "driver_preference"), holding the driver
 * token and secret; {@link #getClientPreference()} gives the client store.
 */
public class DriverPreference extends ClientPreference {

    /**
     * This static field is separate from the parent's, so the driver and client singletons are
     * distinct objects.
     */
    private static DriverPreference INSTANCE;

    private DriverPreference() {
        super("driver_preference");
    }

    public static ClientPreference getClientPreference() {
        return ClientPreference.getInstance();
    }

    public static DriverPreference getDriverPreference() {
        if (INSTANCE == null) {
            synchronized (DriverPreference.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DriverPreference();
                }
            }
        }
        return INSTANCE;
    }

    public String getToken() {
        // Gives null rather than "" when no token was stored, unlike the one-argument getString.
        return getString("KEY_TOKEN", null);
    }

    public String getSecret() {
        return getString("KEY_SECRET", null);
    }
}

package com.zalnonix.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Description: 客户端本地存储 (SharedPreferences "client_preference")
 * <p>
 * Keys in use: KEY_TOKEN, KEY_SECRET, KEY_USER_NAME (encrypted phone), KEY_REGISTRATIONID,
 * KEY_GTPUSH_CLIENT_ID, KEY_ZHUANXIAN_ADCODE, KEY_ZHUANXIAN_CTGR, KEY_TYPE_ZHUANXIAN, KEY_FILE_CRASH,
 * showAdRes, lastShowTime_ad_show, lastTime_ad_download, lastUpdateTime_ad_download,
 * path_ad_download, lastLat, lastLng, VOICE_ENABLE, NAVI_VOICE_ENABLE, VOICE_NAME, phone.
 */
public class ClientPreference {

    private static ClientPreference INSTANCE;

    private final SharedPreferences preferences;

    protected ClientPreference(String name) {
        preferences = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static ClientPreference getInstance() {
        if (INSTANCE == null) {
            synchronized (ClientPreference.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ClientPreference("client_preference");
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Each put is applied at once; it returns this so puts can be chained.
     */
    public ClientPreference put(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return this;
    }

    public ClientPreference put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        return this;
    }

    public ClientPreference put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return this;
    }

    public ClientPreference put(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
        return this;
    }

    public ClientPreference put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return this;
    }

    /**
     * "" when the key was never written.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}

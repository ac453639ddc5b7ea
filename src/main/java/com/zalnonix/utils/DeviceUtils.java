package com.zalnonix.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import cn.evledex.dualsim.DualSim;

/**
 * Description: 设备信息. IMEI and IMSI come from the first usable SIM slot through the dual-SIM
 * reader and need READ_PHONE_STATE; without it they are "".
 */
public class DeviceUtils {

    public static String getIMEI() {
        String imei = DualSim.getSimInfo(Utils.getApp()).getImeiSIM1();
        return imei == null ? "" : imei;
    }

    public static String getIMSI() {
        String imsi = DualSim.getSimInfo(Utils.getApp()).getImsiSIM1();
        return imsi == null ? "" : imsi;
    }

    /**
     * The hardware serial number; where the platform withholds it, the Android ID.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber(Context context) {
        String serial = null;
        try {
            serial = Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
            // no READ_PHONE_STATE, or not readable by apps (API 29+)
        }
        if (TextUtils.isEmpty(serial) || Build.UNKNOWN.equals(serial)) {
            serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return serial;
    }
}

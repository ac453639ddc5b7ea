/*
 * Builds per-request header maps for the two app roles, driver and client. Both maps carry the
 * same device type and the serial-based device number. They differ in the appType value and in
 * where token and secret are read: the driver preference object for drivers, the client preference
 * store keys for clients.
 */
package com.zalnonix.http;

import android.content.Context;

import com.zalnonix.utils.DeviceUtils;
import com.zalnonix.utils.preference.ClientPreference;
import com.zalnonix.utils.preference.DriverPreference;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 请求头
 */
public class HttpHeaders {

    public static Map<String, String> getDriverHttpHeader(Context context) {
        String deviceNo = DeviceUtils.getSerialNumber(context);
        Map<String, String> map = new HashMap<>();
        map.put("appType", "1");//用户类型// 司机端：1 客户端：2
        map.put("devicetype", "1");//设备类型：安卓（1）
        map.put("deviceno", deviceNo);//设备号
        // A null token or secret still goes into the map; the request interceptor skips null
        // values when copying.
        map.put("token", DriverPreference.getDriverPreference().getToken());
        map.put("secret", DriverPreference.getDriverPreference().getSecret());
        return map;
    }

    public static Map<String, String> getClientHttpHeader(Context context) {
        String deviceNo = DeviceUtils.getSerialNumber(context);
        Map<String, String> map = new HashMap<>();
        map.put("appType", "2");//用户类型// 司机端：1 客户端：2
        map.put("devicetype", "1");//设备类型：安卓（1）
        map.put("deviceno", deviceNo);//设备号
        map.put("token", ClientPreference.getInstance().getString("KEY_TOKEN"));
        map.put("secret", ClientPreference.getInstance().getString("KEY_SECRET"));
        return map;
    }

}

/*
 * Gathers network facts: whether a connection is up, the device's own IPv4 address, the Wi-Fi MAC
 * address, and the public IP as returned by a remote look-up. The public-IP look-up runs on a
 * lazily built OkHttp client. That client's network interceptor writes the local port of each
 * connection into static state, which getIpPort() later reads. To get the port used by a
 * particular look-up, call getIpPort() after getOuterIpAddress has delivered its result.
 */
package com.zalnonix.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import com.zalnonix.http.RetrofitClient;
import okhttp3.Response;

/**
 * Description: 网络信息 (connection state, local and outer IP, port, MAC).
 */
public class NetworkUtils2 {

    /** The app server's look-up that answers with the caller's public IP as plain text. */
    public static final String OUTER_IP_URL = "https://api.samplecab.example/ip";

    /**
     * Local port of the connection used by the last outer-IP look-up.
     */
    private static int ipPort;

    /**
     * Built on first use and reused for every later look-up, so its interceptor is installed only
     * once.
     */
    private static OkHttpClient client;

    public interface IpAddressCallback {
        void ipAddress(String ip);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the absence of an active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Opens the system's wireless settings.
     */
    public static void openNetIntent(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Looks up the public IP in the background; the callback runs on the main thread with the IP,
     * or with "" when the look-up fails.
     */
    public static void getOuterIpAddress(final IpAddressCallback callback) {
        // Bound to the main looper, so results are posted to the UI thread whichever thread OkHttp
        // calls back on.
        final Handler handler = new Handler(Looper.getMainLooper());
        if (client == null) {
            // A network interceptor runs with the live connection, so it can read the local socket
            // port of each request that reaches the network and store it for getIpPort().
            client = new OkHttpClient.Builder().addNetworkInterceptor(chain -> {
                ipPort = chain.connection().socket().getLocalPort();
                return chain.proceed(chain.request());
            }).build();
        }
        Request request = new Request.Builder().url(RetrofitClient.serverUrl(OUTER_IP_URL)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils2.i(e.getMessage());
                // A failed call still reports, with "", so the caller's callback runs once for
                // each look-up.
                handler.post(() -> callback.ipAddress(""));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Starts as "", so a non-2xx reply or an error while reading the body yields ""
                // just as a failure does.
                String body = "";
                try {
                    // The successful body is trimmed, which drops surrounding spaces and a
                    // trailing newline from the plain-text IP.
                    if (response.isSuccessful()) body = response.body().string().trim();
                } catch (IOException e) {
                    LogUtils2.i(e.getMessage());
                } finally {
                    // Closing in finally releases the connection even when reading the body
                    // throws.
                    response.close();
                }
                final String ip = body;
                handler.post(() -> callback.ipAddress(ip));
            }
        });
    }

    /**
     * First IPv4 address of an active interface other than loopback, or "".
     */
    public static String getIpAddress() {
        try {
            // Interfaces are checked in the order the platform lists them and the first match
            // wins, so with Wi-Fi and mobile both up the result depends on that order.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped, so an interface that holds only IPv6 sends the
                    // search on to the next interface.
                    if (address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            // Any error while listing interfaces falls through to "".
            LogUtils2.i(e.getMessage());
        }
        return "";
    }

    /**
     * Returns "0" until a look-up has opened a connection, and after that the port of the most
     * recent one.
     */
    public static String getIpPort() {
        return String.valueOf(ipPort);
    }

    /**
     * MAC address of the Wi-Fi adapter: from WifiManager, or from the wlan0 interface where the
     * platform only reports 02:00:00:00:00:00 (API 23+).
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getMacAddress() {
        String mac = null;
        try {
            WifiManager wm = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            if (info != null) mac = info.getMacAddress();
            // Both a missing value and the fixed placeholder send the search on to the wlan0
            // fallback.
            if (mac == null || "02:00:00:00:00:00".equals(mac)) {
                NetworkInterface ni = NetworkInterface.getByName("wlan0");
                byte[] bytes = ni == null ? null : ni.getHardwareAddress();
                if (bytes != null) {
                    StringBuilder sb = new StringBuilder();
                    // Each byte becomes two lowercase hex digits joined by colons, so the bytes
                    // 0x0a and 0x1b give "0a:1b".
                    for (byte b : bytes) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                    mac = sb.toString();
                }
            }
        } catch (Exception e) {
            LogUtils2.i(e.getMessage());
        }
        // Null becomes "", but the placeholder itself is returned when wlan0 offers no hardware
        // address.
        return mac == null ? "" : mac;
    }
}

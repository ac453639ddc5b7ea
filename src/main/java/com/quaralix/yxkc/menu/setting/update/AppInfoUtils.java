package com.quaralix.yxkc.menu.setting.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quaralix.yxkc.app.ClientApp;
import com.quaralix.yxkc.menu.bean.AppInfo;

/**
 * Version of the installed app, compared with the server's newest version by the update check.
 */
public class AppInfoUtils {

    private AppInfoUtils() {
    }

    /** The installed version; code 0 and an empty name if the package cannot be read. */
    @SuppressWarnings("deprecation")
    public static AppInfo getLocalAppInfo() {
        Context context = ClientApp.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppInfo(info.versionCode, info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new AppInfo(0, "");
        }
    }
}

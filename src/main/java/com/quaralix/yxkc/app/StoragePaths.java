/*
 * Holds fixed path strings built once, at class load, from the external storage root. The paths
 * after clientDir all sit under it, and nothing here creates the directories.
 */
package com.quaralix.yxkc.app;

import android.os.Environment;

import java.io.File;

/**
 * 本地存储路径工具类
 */
public class StoragePaths {


    private static final String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static final String appDir = externalRoot + File.separator + "SampleCab";
    public static final String clientDir = appDir + File.separator + "Client";
    public static final String startDir = clientDir + File.separator + "start";
    public static final String mainDir = clientDir + File.separator + "main";
    public static final String apkDir = clientDir + File.separator + "apk";

    /**
     * Package-private, so only classes in this package, such as CrashHandler, can reach it. With a
     * root of /sdcard it is /sdcard/SampleCab/Client/crash.
     */
    static final String crashDir = clientDir + File.separator + "crash";

    public static final String amapDir = clientDir + File.separator + "amap";


    public static final String orderShareImage = clientDir + File.separator + "OrderShare.jpg";

}

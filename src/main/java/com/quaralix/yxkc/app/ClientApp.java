/*
 * Sets up process-wide services when the app process starts. attachBaseContext installs MultiDex
 * before anything else runs. onCreate then stores the singleton, records the AMap privacy consent,
 * initializes AndroidUtilCode, starts one background thread for initSdks and installs
 * CrashHandler. initSdks runs the remaining SDK, network, push, database, downloader,
 * screen-metric and Fresco setup in order on that thread, and onCreate returns without waiting for
 * it.
 */
package com.quaralix.yxkc.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.NaviSetting;
import com.blankj.utilcode.util.Utils;
import com.c.a.f;
import com.quaralix.yxkc.db.DbManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalnonix.http.RetrofitClient;
import com.zalnonix.http.callback.core.download.DownloadConfig;
import com.zalnonix.http.callback.core.download.DownloadManager;
import com.zalnonix.http.callback.core.http.HttpConfig;
import com.zalnonix.http.callback.core.http.HttpManager;
import com.zalnonix.http.callback.core.http.processor.ResponseProcessor;
import com.zalnonix.utils.LogUtils2;
import com.igexin.sdk.PushManager;

import java.io.File;

public class ClientApp extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null until the framework has called onCreate.
     */
    private static ClientApp instance;

    public static ClientApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so that classes kept in the secondary
        // dex files can be loaded by any later code.
        MultiDex.install(this); // 解决方法数超过64K
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The served AMap SDKs work only once the privacy notice is recorded as shown and agreed.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        NaviSetting.updatePrivacyShow(this, true, true);
        NaviSetting.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // The served AndroidUtilCode builds Android objects in init, so it runs on the main thread.
        Utils.init(this); // AndroidUtilCode

        // The thread is never joined: onCreate carries on at once, and each step of initSdks
        // finishes later on that thread.
        new Thread(this::initSdks).start();

        // CrashHandler.init attaches the handler only to the calling thread, here the main thread,
        // so an exception thrown inside initSdks on the background thread does not reach it.
        CrashHandler.getInstance().init(instance); // 异常捕捉
    }

    final void initSdks() {
        f.install(this);
        LogUtils2.tag = "CLIENT_DEBUG_SampleCab";
        RetrofitClient.getInstance().init(this, true); // 网络初始化

        JPushInterface.setDebugMode(true); // jpush推送
        JPushInterface.init(this); // jpush推送

        PushManager.getInstance().initialize(getApplicationContext());

        DbManager.getInstance().init(this); // 数据库

        initHttpClient(); // http请求
        initDownloader(); // 多线程下载
        initScreenMetrics(); // 屏幕分辨率

        Fresco.initialize(this); // 图像加载器
    }

    private void initHttpClient() {
        HttpConfig config = new HttpConfig.Builder(this)
                .setResponseProcessor(new ResponseProcessor())
                .setThreadPoolSize(5)
                .setThreadPriority(4)
                .build();
        HttpManager.getInstance().init(config);
    }

    private void initDownloader() {
        DownloadConfig downloadConfig = new DownloadConfig.Builder(this)
                .setCacheDir(new File(StoragePaths.clientDir))
                .setThreadPriority(4)
                .setThreadPoolCoreSize(5)
                .build();
        DownloadManager.getInstance().init(downloadConfig);
    }

    /**
     * Copies the current DisplayMetrics into static fields, plus the width and height passed
     * through px2dip. They are read once at startup, and nothing in this class updates them
     * afterwards.
     */
    private void initScreenMetrics() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        com.uuch.adlibrary.b.a_2.c = dm.density;
        com.uuch.adlibrary.b.a_2.d = dm.densityDpi;
        com.uuch.adlibrary.b.a_2.a = dm.widthPixels;
        com.uuch.adlibrary.b.a_2.b = dm.heightPixels;
        com.uuch.adlibrary.b.a_2.e = com.uuch.adlibrary.b.a_2.px2dip(getApplicationContext(), dm.widthPixels);
        com.uuch.adlibrary.b.a_2.f = com.uuch.adlibrary.b.a_2.px2dip(getApplicationContext(), dm.heightPixels);
    }
}

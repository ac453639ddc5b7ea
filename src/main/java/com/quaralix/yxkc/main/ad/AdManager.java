/*
 * Fetches ad lists from ApiServiceProvider.getAd for an adcode and either shows them at once in a
 * dialog over the top activity (getAd with 2) or downloads their images into StoragePaths.startDir
 * (getAd with 1). Both paths are gated by hour counts computed from timestamps kept in
 * ClientPreference. Both split each ad's pic field on semicolons into one AdInfo per image that
 * shares the ad's url. Both register their Rx subscriptions in one CompositeSubscription owned by
 * the single instance. downloadAd also remembers the first ad's last_update and a semicolon-joined
 * list of saved file paths, so a later call can skip the download when nothing changed.
 */
package com.quaralix.yxkc.main.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.yxkc.api.ApiService.ApiServiceProvider;
import com.quaralix.yxkc.app.StoragePaths;
import com.quaralix.yxkc.main.bean.AdBean;
import com.quaralix.yxkc.webview.WebViewActivity;
import com.zalnonix.http.callback.file.download.DownloadRequest;
import com.zalnonix.http.callback.file.download.HttpDownloader;
import com.zalnonix.http.callback.file.download.listener.DownloadCallback;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.preference.ClientPreference;
import com.uuch.adlibrary.bean.AdInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Process-wide helper that fetches ads for a city code. It shows them in a dialog at most once
 * every three hours and caches their images under StoragePaths.startDir at most once every five
 * hours.
 */
public class AdManager {

    /**
     * Lazily created single instance returned by getInstance.
     */
    private static AdManager getSubscriptions;
    /**
     * Holds the in-flight ad requests; getSubscription replaces it once it has been unsubscribed.
     */
    private CompositeSubscription subscriptions;

    /**
     * Creates a new composite when none exists or the old one was unsubscribed, because an
     * unsubscribed CompositeSubscription immediately unsubscribes anything added to it later.
     */
    private CompositeSubscription getSubscription() {
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        return subscriptions;
    }
    /**
     * 向CompositeSubscription 中添加请求；
     * @param s Subscription
     */
    private void addSubscription(Subscription s) {
        // Null subscriptions are ignored.
        if (s != null) {
            CompositeSubscription composite = getSubscription();
            composite.add(s);
            // A Subscriber also gets an unsubscribe action that removes it from the composite, so
            // finished or cancelled requests do not pile up there; the composite is captured in a
            // local so the removal hits the instance it was added to, even if getSubscription
            // later replaces it.
            if (s instanceof Subscriber) {
                ((Subscriber<?>) s).add(Subscriptions.create(() -> composite.remove(s)));
            }
        }
    }


    /**
     * Private so instances come only from getInstance.
     */
    private AdManager() {}

    /**
     * The unsynchronized null check skips the lock once the instance exists; the second check
     * under the class lock keeps two racing threads from each creating one.
     */
    public static AdManager getInstance() {
        if (getSubscriptions == null) {
            synchronized (AdManager.class){
                if (getSubscriptions == null) {
                    getSubscriptions = new AdManager();
                }
            }
        }
        return getSubscriptions;
    }

    /**
     * Requests the ads on the io scheduler and handles the reply on the main thread; an empty
     * adcode or a too-recent show time returns without any request.
     */
    public void showAd(BaseView baseView,String adcode){
        if(!TextUtils.isEmpty(adcode)){
            // getTimeSpan with a 3600000 ms unit yields whole hours between now and the stored
            // time: 2 h 59 min gives 2 and the request is skipped, while 3 h 0 min gives 3 and it
            // proceeds.
            long lastlongTime = ClientPreference.getInstance().getLong("lastShowTime_ad_show");
            // 距上次展示至少3小时才再次展示
            if (TimeUtils.getTimeSpan(System.currentTimeMillis(), lastlongTime, 3600000) >= 3) {
                // Exceptions while building or subscribing the request are printed and swallowed,
                // leaving the stored show time unchanged.
                try {
                    addSubscription(ApiServiceProvider.getInstance().getAd(adcode,2)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<HttpResponse<List<AdBean>>, BaseView>(baseView,false) {
                                @Override
                                protected void onSuccess(HttpResponse<List<AdBean>> response) {
                                    LogUtils2.i("showAd:"+response.toString());
                                    if (!EmptyUtils.isEmpty(response.getData())) {
                                        // The show time is stored as soon as a non-empty list
                                        // arrives and before any dialog is built, so the
                                        // three-hour wait restarts even when no activity is on top
                                        // to show it.
                                        ClientPreference.getInstance().put("lastShowTime_ad_show", System.currentTimeMillis());

                                        List<AdInfo> list = new ArrayList<>();
                                        for(AdBean bean : response.getData()){
                                            if(EmptyUtils.isEmpty(bean) || EmptyUtils.isEmpty(bean.getPic())) continue;
                                            // A pic such as "a.png;b.png" yields two AdInfo
                                            // entries, one per image, both carrying the ad's url;
                                            // ads that are null or have an empty pic are skipped.
                                            if(bean.getPic().contains(";")){
                                                String[] pics = bean.getPic().split(";");
                                                for(String str : pics){
                                                    AdInfo activityImg = new AdInfo();
                                                    activityImg.setActivityImg(str);
                                                    activityImg.setUrl(bean.getUrl());
                                                    list.add(activityImg);
                                                }
                                            }else{
                                                AdInfo activityImg = new AdInfo();
                                                activityImg.setActivityImg(bean.getPic());
                                                activityImg.setUrl(bean.getUrl());
                                                list.add(activityImg);
                                            }
                                        }
                                        // The dialog attaches to whatever activity is on top when
                                        // the reply arrives, not to baseView; with no top activity
                                        // nothing is shown.
                                        Activity top = ActivityUtils.getTopActivity();
                                        if(top != null){
                                            com.uuch.adlibrary.AdManager adManager = new com.uuch.adlibrary.AdManager(top, list);
                                            // Tapping an image hands its AdInfo to openAdUrl.
                                            adManager.setOnImageClickListener((v, advert) -> {
                                                openAdUrl(v,advert);
                                            });
                                            adManager.showAdDialog(-11);
                                        }

                                    }
                                }
                            })
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Uses the same gating as showAd but keyed on lastTime_ad_download with a five-hour threshold,
     * and fetches with getAd(adcode, 1).
     */
    public void downloadAd(BaseView baseView,String adcode){
        if(!TextUtils.isEmpty(adcode)){
            long lastlongTime = ClientPreference.getInstance().getLong("lastTime_ad_download");
            // 距上次下载至少5小时才再次下载
            if (TimeUtils.getTimeSpan(System.currentTimeMillis(), lastlongTime, 3600000) >= 5) {
                try {
                    addSubscription(ApiServiceProvider.getInstance().getAd(adcode,1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<HttpResponse<List<AdBean>>, BaseView>(baseView,false) {
                                @Override
                                protected void onSuccess(HttpResponse<List<AdBean>> response) {
                                    LogUtils2.i("downloadAd:"+response.toString());
                                    // A null response or empty data ends the handler without
                                    // touching any stored value.
                                    if (EmptyUtils.isEmpty(response) || EmptyUtils.isEmpty(response.getData())) {
                                        return;
                                    }
                                    // 广告未更新且已有下载好的文件时不再下载
                                    String lastUpdateTime = ClientPreference.getInstance().getString("lastUpdateTime_ad_download");
                                    // Skips the refresh when the first ad's last_update equals the
                                    // stored one and at least one previously saved file still
                                    // exists with non-zero length; an empty stored marker, a
                                    // changed last_update or no surviving file falls through to a
                                    // fresh download.
                                    if(EmptyUtils.isNotEmpty(lastUpdateTime) && lastUpdateTime.equals(response.getData().get(0).getLast_update())){
                                        String path = ClientPreference.getInstance().getString("path_ad_download");
                                        if(EmptyUtils.isNotEmpty(path)){
                                            List<String> listPaths = new ArrayList<>();
                                            if(path.contains(";")){
                                                String[] paths = path.split(";");
                                                for(String str : paths){
                                                    // The stored path string begins with a semicolon,
                                                    // e.g. ";/dir/a.png;/dir/b.png", so split yields an
                                                    // empty first piece that this check drops.
                                                    if(EmptyUtils.isNotEmpty(str)){
                                                        listPaths.add(str);
                                                    }
                                                }
                                            }else{
                                                listPaths.add(path);
                                            }
                                            for(String str : listPaths){
                                                if(EmptyUtils.isNotEmpty(str)){
                                                    File file = new File(str);
                                                    if(file.exists() && file.length() > 0){
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The update marker and the download time are saved before any
                                    // file arrives, so a round whose downloads later fail still
                                    // starts the five-hour wait.
                                    ClientPreference.getInstance().put("lastUpdateTime_ad_download", response.getData().get(0).getLast_update());
                                    ClientPreference.getInstance().put("lastTime_ad_download", System.currentTimeMillis());
                                    try {
                                        // Builds the same per-image AdInfo list as showAd, one
                                        // entry per semicolon-separated pic, skipping null ads and
                                        // empty pics.
                                        List<AdInfo> list = new ArrayList<>();
                                        for(AdBean bean : response.getData()){
                                            if(!EmptyUtils.isEmpty(bean)){
                                                if(!EmptyUtils.isEmpty(bean.getPic())){
                                                    if(bean.getPic().contains(";")){
                                                        String[] pics = bean.getPic().split(";");
                                                        for(String str : pics){
                                                            AdInfo activityImg = new AdInfo();
                                                            activityImg.setActivityImg(str);
                                                            activityImg.setUrl(bean.getUrl());
                                                            list.add(activityImg);
                                                        }
                                                    }else{
                                                        AdInfo activityImg = new AdInfo();
                                                        activityImg.setActivityImg(bean.getPic());
                                                        activityImg.setUrl(bean.getUrl());
                                                        list.add(activityImg);
                                                    }
                                                }
                                            }
                                        }

                                        // The directory is ensured, the saved path list is cleared
                                        // and the directory's files are deleted before
                                        // downloading, so images and paths from an earlier round
                                        // are dropped first.
                                        FileUtils.createOrExistsDir(StoragePaths.startDir);
                                        ClientPreference.getInstance().put("path_ad_download", "");
                                        FileUtils.deleteAllInDir(StoragePaths.startDir);



                                        for(AdInfo info:list){
                                            // An empty file named after the image value is ensured
                                            // in startDir before HttpDownloader.downloadFile is
                                            // given that same directory and value.
                                            FileUtils.createOrExistsFile(StoragePaths.startDir+ File.separator+info.getActivityImg());
                                            HttpDownloader.getInstance().downloadFile(3,
                                                    info.getActivityImg()+System.currentTimeMillis(), info.getActivityImg(), StoragePaths.startDir, info.getActivityImg(), new DownloadCallback() {
                                                        @Override
                                                        public void onDownloadFailed(DownloadRequest task, int statusCode, String errerMsg) {
                                                            // A failed download is only logged, so that file
                                                            // never appears in the saved path list.
                                                            LogUtils2.i(statusCode+errerMsg);
                                                        }

                                                        @Override
                                                        public void onDownloadSucc(DownloadRequest task, File file) {
                                                            LogUtils2.i(file.getAbsolutePath());
                                                            try {
                                                                // Each successful download appends ";" plus its
                                                                // absolute path to the stored list; after two images
                                                                // the value reads ";/dir/a.png;/dir/b.png", which is
                                                                // the form the skip check above parses.
                                                                StringBuilder path = new StringBuilder();
                                                                path.append(ClientPreference.getInstance().getString("path_ad_download"));
                                                                path.append(";").append(file.getAbsolutePath());
                                                                LogUtils2.i(path.toString());
                                                                ClientPreference.getInstance().put("path_ad_download", path.toString());
                                                            } catch (Exception e) {
                                                                LogUtils2.i(e.getMessage());
                                                            }
                                                        }
                                                    });
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Opens the ad's url in WebViewActivity over the current top activity under a fixed promotion
     * title; an ad without a url, or no top activity, does nothing.
     */
    private static void openAdUrl(View v, AdInfo adInfo) {
        if(EmptyUtils.isNotEmpty(adInfo) && EmptyUtils.isNotEmpty(adInfo.getUrl())){
            Activity top = ActivityUtils.getTopActivity();
            if(top != null){
                WebViewActivity.loadUrl(top,adInfo.getUrl(),"推广信息");
            }

        }
    }

}

/*
 * Installs an app update package, downloading it first when no complete copy is on disk.
 * downloadAndInstallApp names the file from the app name plus the version inside the apk
 * directory. It reuses an existing file whose size matches the expected length, or any non-empty
 * file when that length is 0, and otherwise deletes the file and downloads it again. After a
 * download the size is checked again before installApp passes the file to the system installer
 * through a file provider URI.
 */
package com.quaralix.yxkc.menu.setting.update;

import android.app.Activity;
import android.support.v4.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.app.ClientApp;
import com.quaralix.yxkc.app.StoragePaths;
import com.quaralix.yxkc.menu.bean.AppInfo;
import com.zalnonix.http.callback.file.download.DownloadTask;
import com.zalnonix.http.callback.file.download.FileDownloader;
import com.zalnonix.http.download.file.core.callback.DownloadCallback;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.crypt.CryptUtils;

import java.io.File;

public class ApkInstaller {
    private static ApkInstaller instance;

    public static ApkInstaller getInstance() {
        if (instance == null) {
            instance = new ApkInstaller();
        }
        return instance;
    }

    public void installApp(String filePath) {
        // FileProvider only builds URIs for paths its configured authority exposes, so the file
        // must sit under such a directory.
        AppUtils.installApp(FileProvider.getUriForFile(ClientApp.getInstance(), "com.quaralix.yxkc.fileProvider", new File(filePath)));
    }

    public void downloadAndInstallApp(final Activity activity, AppInfo appInfo) {
        if (activity != null && appInfo != null) {
            final String url = CryptUtils.decryptHttp(appInfo.getDownloadUrl());
            final String version = appInfo.getVersionName();
            appInfo.getDescription();
            final long length = appInfo.getLength();
            // For example, version 2.1 gives the app name followed by 2.1.apk, and the download
            // uses the same name.
            final String fileName = ResourceUtils.getString(activity,R.string.app_name) + version + ".apk";
            File sdApkFile = new File(StoragePaths.apkDir, fileName);
            //1.文件存在
            if (sdApkFile.exists() && sdApkFile.length() != 0
                    && (length == 0 || sdApkFile.length() == length)) { // 完整安装
                LogUtils2.i(sdApkFile.getPath() + "文件已存在");
                installApp( StoragePaths.apkDir+ File.separator +fileName);
                //2.文件不存在或不完整
            } else {
                // Clears any partial or wrongly sized copy so the download writes a fresh file.
                sdApkFile.delete();
                ToastUtils.showLong("正在下载"+fileName+",请不要断开网络连接");
                FileDownloader.getInstance().downloadFile(3, url+version, url, StoragePaths.apkDir, fileName, new DownloadCallback() {
                    @Override
                    public void onDownloadFailed(DownloadTask task, int errorCode, String errorMsg) {
                        LogUtils2.i(errorCode + errorMsg);
                        ToastUtils.showLong("下载apk失败："+errorMsg);
                    }

                    @Override
                    public void onDownloadSucc(DownloadTask task, File file) {
                        LogUtils2.i(file.getAbsolutePath());
                        // A length of 0 skips this check, while an expected 5000 bytes against
                        // 4096 received deletes the file and reports it incomplete.
                        if (length != 0 && file.length() != length) {
                            file.delete();
                            ToastUtils.showLong("下载apk失败：文件不完整");
                            return;
                        }
                        try {
                            // Rebuilds the same path from the application context, and any install
                            // error is only logged.
                            installApp(StoragePaths.apkDir+ File.separator +ResourceUtils.getString(ClientApp.getInstance(),R.string.app_name) + version + ".apk");
                        } catch (Exception e) {
                            LogUtils2.i(e.getMessage());
                        }
                    }
                });
            }
        }
    }
}

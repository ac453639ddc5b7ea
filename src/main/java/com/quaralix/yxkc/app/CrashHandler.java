/*
 * Handles uncaught exceptions on the thread that called init: it shows a toast from a separate
 * Looper thread, writes a crash report and exits the app. The report combines the package version,
 * device fields, every Build field read by reflection, the crash time and the stack trace. It is
 * written to one file under StoragePaths.crashDir after older files there are deleted. The file
 * path is saved in DriverPreference, so getCrashFile can hand the last report to later code. The
 * saved default handler is reached only when handleException returns false, which happens for a
 * null throwable.
 */
package com.quaralix.yxkc.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.FileUtils;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.preference.DriverPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    /**
     * Lazily creates the single instance. The lock is taken only while instance is still null, and
     * the second null check stops two racing threads from each building one.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    private CrashHandler() {
    }

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public void init(Context context) {
        // Sets the handler on the calling thread only, leaving the process default in place. That
        // default is saved so uncaughtException can fall back to it.
        Thread.currentThread().setUncaughtExceptionHandler(this);
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.context = context;
    }


    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LogUtils2.i("捕捉到了异常");
        // When defaultHandler is null, the || short-circuits and handleException never runs, so
        // there is no toast or report and the app just exits. Otherwise a non-null throwable is
        // handled and the app exits; only a null throwable goes to the default handler.
        if (defaultHandler == null || handleException(throwable)) { // 已处理
            LogUtils2.i("exitApp");
            AppUtils.exitApp();
        } else { // 未处理
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            LogUtils2.i("ex == null");
            return false;
        }
        // 使用Toast提示程序出错
        new Thread() {
            @Override
            public void run() {
                // Looper.prepare lets a Toast be created off the main thread, and Looper.loop
                // keeps this thread handling messages so the toast can show. loop does not return,
                // and the report is written in parallel.
                Looper.prepare();
                Toast toast = Toast.makeText(context, "程序出错啦！", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                Looper.loop();
            }
        }.start();
        // 保存错误报告文件
        String crashFileName = saveCrashReport(ex);
        LogUtils2.i("crashFileName --> " + crashFileName);
        // 保存错误文件名 到本地SP
        saveCrashFileName(crashFileName);

        return true;
    }

    // 保存错误文件名 到本地SP
    private void saveCrashFileName(String crashFileName) {
        // crashFileName is null when external storage was not mounted, and that null is passed to
        // put as well; getCrashFile then returns null.
        DriverPreference.getClientPreference().put("KEY_FILE_CRASH", crashFileName);
    }

    public File getCrashFile(){
        String path = DriverPreference.getClientPreference().getString("KEY_FILE_CRASH");
        return EmptyUtils.isNotEmpty(path) ? new File(path) : null;
    }

    // 保存错误信息到文件中
    private String saveCrashReport(Throwable ex) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : collectDeviceInfo(context).entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append(" = ").append(value).append("\n");
        }
        sb.append(stackTraceToString(ex));

        String crashFileName = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(StoragePaths.crashDir + File.separator);
            if (file.exists()) {
                // Earlier reports are removed first, so after a successful write only this report
                // remains, matching the single path kept in preferences.
                FileUtils.deleteAllInDir(file.getAbsolutePath());
            }
            FileUtils.createOrExistsDir(file.getAbsolutePath());
            try {
                int versionCode = 0;
                PackageManager pm = context.getPackageManager();
                try {
                    PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
                            PackageManager.GET_ACTIVITIES);
                    versionCode = packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // For versionCode 12 and currentTimeMillis 1234567890123, the name is
                // crashDir/12C1234567890123.txt. versionCode stays 0 if the package lookup fails.
                crashFileName = file.toString()
                        + File.separator + versionCode + "C" + System.currentTimeMillis()
                        + ".txt";
                FileOutputStream fos = new FileOutputStream(crashFileName);
                try {
                    String crashInfo = sb.toString();
                    fos.write(crashInfo.getBytes());
                    LogUtils2.i("saveInfoToSD: " + crashInfo);
                    fos.flush();
                } finally {
                    // Closing in finally runs even when the write fails. Any exception then lands
                    // in the outer catch, and the name already built is still returned even if the
                    // file was not written.
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return crashFileName;
    }

    // 收集手机信息及版本号
    private HashMap<String, String> collectDeviceInfo(Context context) {
        // HashMap keeps no key order, so the lines of a report may appear in any order.
        HashMap<String, String> infos = new HashMap<String, String>();
        PackageInfo pi = null;
        PackageManager pm = context.getPackageManager();
        try {
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        infos.put("versionName", pi != null ? pi.versionName : "");
        infos.put("versionCode", pi != null ? String.valueOf(pi.versionCode) : String.valueOf(0));

        infos.put("MODEL", "" + Build.MODEL);
        infos.put("SDK_INT", "" + Build.VERSION.SDK_INT);
        infos.put("PRODUCT", "" + Build.PRODUCT);
        infos.put("MOBLE_INFO", collectBuildInfo());
        infos.put("CRASH_TIME", formatDate("yyyy_MM_dd HH:mm:ss"));
        infos.put("USER", "DRIVER");
        return infos;
    }

    // 日期格式化
    private String formatDate(String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format); // 初始化格式实例
        // DateFormat.format(Object) accepts the millisecond count as a Number and uses the default
        // locale and time zone.
        return formatter.format(System.currentTimeMillis()); // 返回当前时间的格式化字符串
    }

    // 通过反射获取Build类的信息
    private static String collectBuildInfo() {
        StringBuilder sb = new StringBuilder();
        try {
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                String name = field.getName();
                // Build's fields are static, so get(null) reads them. A null value makes toString
                // throw; the outer catch then ends the loop, and only the fields read so far are
                // returned.
                String value = field.get(null).toString();
                sb.append(name).append("=").append(value);
                sb.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    // 将异常信息转换成字符串
    private String stackTraceToString(Throwable ex) {
        StringWriter writer = new StringWriter(); // 内存输出流
        PrintWriter pWriter = new PrintWriter(writer);
        ex.printStackTrace(pWriter); // 将异常信息打印到输出流中
        pWriter.close();
        return writer.toString(); // 将输出流中的信息转换成String
    }
}

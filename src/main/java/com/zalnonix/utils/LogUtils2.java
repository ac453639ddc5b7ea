package com.zalnonix.utils;

import android.util.Log;

/**
 * Description: 日志输出, each line prefixed with the calling class, method and line.
 */
public class LogUtils2 {

    /**
     * Log tag; the app sets its own at start-up.
     */
    public static String tag = "LogUtils2";

    protected LogUtils2() {
    }

    /**
     * Logs only where it is called from.
     */
    public static void i() {
        Log.i(tag, caller());
    }

    public static void i(Object msg) {
        Log.i(tag, caller() + " " + msg);
    }

    public static void e(String msg) {
        Log.e(tag, caller() + " " + msg);
    }

    public static void logHttp(String msg) {
        Log.i(tag + "_HTTP", String.valueOf(msg));
    }

    private static String caller() {
        StackTraceElement e = new Throwable().getStackTrace()[2];
        return e.getClassName().substring(e.getClassName().lastIndexOf('.') + 1) + "." + e.getMethodName() + "(" + e.getLineNumber() + ")";
    }
}

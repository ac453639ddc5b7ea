/*
 * Exposes one JavaScript-callable method that shows a long success toast and then finishes the
 * Activity given at construction.
 */
package com.quaralix.yxkc.webview.config;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ToastUtils;

public class CloseWindowJsBridge{

    private Activity activity;

    public CloseWindowJsBridge(Activity activity){
        this.activity = activity;
    }

    @JavascriptInterface
    public void closeWindow() {//关闭窗口
        ToastUtils.showLong("报名成功");
        activity.finish();
    }
}

package com.zalnonix.ui.view;

import android.view.View;

/**
 * Callbacks every screen implements: content state, toasts, progress, network changes and missing
 * permissions.
 */
public interface BaseView {

    /**
     * 显示内容
     */
    void showContent(int code);

    /**
     * 显示吐司
     * @param content 吐司内容
     */
    void showToast(String content);

    /**
     * 有提示语的显示吐司
     * @param content 提示内容
     */
    void showTip(String content);

    /**
     * 是否显示加载进度框
     *
     * @param isShow 是否显示
     * @param type   显示方式
     */
    void showProgress(boolean isShow, int type);

    /**
     * 用于网络变化后,界面刷新
     * @param v View
     */
    void errorRefresh(View v);

    /**
     * 网络状态变化
     */
    void onNetChange(boolean netStatus);

    /**
     * 权限不足,显示
     */
    void noAuth() ;

}

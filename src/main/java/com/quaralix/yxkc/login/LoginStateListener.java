package com.quaralix.yxkc.login;

/**
 * 登录检测，获取登录状态观察者
 */

public interface LoginStateListener {
    /**
     * 获取登录状态
     */
    void isLogin(boolean isLogin);
}

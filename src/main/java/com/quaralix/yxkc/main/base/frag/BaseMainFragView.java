package com.quaralix.yxkc.main.base.frag;

import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.quaralix.yxkc.main.MainActivityView;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

/**
 * Contract a step fragment offers to the main screen. The implementer supplies the content layout
 * through setContentResId and toggles the time, address, amount, loading and error parts through
 * the show methods. It also reports permission results through the inherited callbacks.
 */
public interface BaseMainFragView extends BaseView, FcPermissionsCallbacks {

    /**
     * 内容布局ID
     *
     * @return
     */
    int setContentResId();

    /**
     * 获取当前Fragment
     *
     * @return
     */
    Fragment getFragment();

    /**
     * 获取activity
     */
    FragmentActivity getmActivity();

    /**
     * 获取子类fragmentManager
     *
     * @return
     */
    FragmentManager getmChildFragmentManager();

    /**
     * 获取数据
     *
     * @param savedInstanceState
     */
    void onFragStart(Bundle savedInstanceState);

    /**
     * 获取模式
     *
     * @return
     */
    int getMode();

    /**
     * 获取Mainactivity的处理回调
     * @return
     */
    MainActivityView getMainActivityView();

    /**
     * 设置模式
     *
     * @param mode
     */
    void setMode(@IntRange(from = 0, to = 9) int mode);

    /**
     * 是否显示金额的界面
     *
     * @param show
     */
    void showAmountCreateBtn(boolean show);

    /**
     * 显示时间界面
     *
     * @param show
     */
    void showTime(boolean show);

    /**
     * 显示地址栏
     *
     * @param show
     */
    void showAddress(boolean show);

    /**
     * 显示时间和地址栏
     *
     * @param show
     */
    void showTimeAddress(boolean show);

    /**
     * 显示正在加载的图片
     *
     * @param show
     */
    void showLoading(boolean show);

    /**
     * 子类重写此方法获取数据
     */
    void getAmounts();

    /**
     * 显示加载失败的状态
     *
     * @param show
     */
    void showError(boolean show);

}

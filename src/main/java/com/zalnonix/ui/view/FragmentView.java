/*
 * Calls a plain fragment screen must provide: expose its activity and child fragment manager,
 * return its layout resource id and take the fragment's onStart bundle.
 */
package com.zalnonix.ui.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public interface FragmentView extends BaseView {

    FragmentActivity getmActivity();

    /**
     * 获取Fragment的ChildFragmentManager。
     */
    FragmentManager getmChildFragmentManager();

    /**
     * Fragment中实现此方法,来返回布局文件
     *
     * @return 布局文件ResId
     */
    int setContentResId();

    /**
     * Fragment onStart
     */
    void onFragStart(Bundle bundle);

}

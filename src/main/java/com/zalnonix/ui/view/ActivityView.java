/*
 * Calls a plain activity screen must provide: expose its activity, take the onStart bundle and
 * toggle its toolbar.
 */
package com.zalnonix.ui.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public interface ActivityView extends BaseView {

    AppCompatActivity getmActivity();

    /**
     * activity onStart
     */
    void onActivityStart(Bundle bundle);

    /**
     * 是否显示Toolbar,及样式
     * @param isShow 是否显示
     */
    void showToolbar(boolean isShow);

}

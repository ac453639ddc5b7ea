/*
 * Contract for the main screen: mode switching, toolbar and badge control, drawer header and menu
 * counts, a logout hook, and onActivityStart, which runs once the views are ready.
 */
package com.quaralix.yxkc.main.base;

import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.v7.app.AppCompatActivity;

import com.zalnonix.ui.view.BaseView;

public interface MainView extends BaseView {

    AppCompatActivity getmActivity();

    int getMode();

    void setMode(@IntRange(from = 0, to = 9) int mode);

    void setClientHeader(String headUrl);

    void setNickName(String name);

    void showToolbar(boolean isShow);

    void notifyMenu(int menu, int num);

    void showMsgBadge(boolean isShow);

    void loginOut();

    void onActivityStart(Bundle savedInstanceState);


}

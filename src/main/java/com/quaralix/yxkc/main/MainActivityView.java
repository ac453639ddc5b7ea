/*
 * Lists what the presenter can ask of the main activity, beyond the base main view and permission
 * callbacks: a title, the launching order, relocation, the pickers, and order creation.
 */
package com.quaralix.yxkc.main;

import com.quaralix.yxkc.main.base.MainView;
import com.quaralix.yxkc.main.bean.OrderBean;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface MainActivityView extends MainView,FcPermissionsCallbacks {
    void setTitle(String title);
    OrderBean getIntentOrder();
    void reLoc();
    void chooseSetOutTime();
    void chooseStart();
    void chooseEnd();
    void chooseZXEnd();
    void createOrder();
}

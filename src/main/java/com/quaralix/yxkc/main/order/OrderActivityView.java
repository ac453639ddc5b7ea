/*
 * Contract the presenter uses to read and set the order stage and the launch order, plus the view
 * and permission callbacks it receives.
 */
package com.quaralix.yxkc.main.order;

import android.support.annotation.IntRange;

import com.quaralix.yxkc.main.bean.OrderBean;
import com.zalnonix.ui.view.ActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface OrderActivityView extends ActivityView, FcPermissionsCallbacks {

    int getMode();

    void setMode(@IntRange(from = 0, to = 9) int mode);

    OrderBean getOrderBean();

}

package com.quaralix.yxkc.cityaddress.choosezhuanxiancity;

import com.zalnonix.ui.view.ActivityView;

/**
 * Values the presenter reads from its screen: the stored adCode, the category, the service type
 * and the launch request code.
 */
public interface ChooseZhuanXianCityView extends ActivityView {

    String initAdCode();

    String initCtgr();

    int getServiceType();

    int getRequestCode();
}

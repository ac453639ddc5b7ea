/*
 * Lists what ChooseAddressViewModel needs from its screen: the header binding, the list adapter
 * and the three launch arguments. It also takes on the list-page and permission callbacks it
 * inherits.
 */
package com.quaralix.yxkc.cityaddress.chooseaddress;

import com.quaralix.yxkc.binding.HeaderChooseAddressBinding;
import com.zalnonix.ui.view.ActivityRecyclerHeaderView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface ChooseAddressActivityView extends ActivityRecyclerHeaderView, FcPermissionsCallbacks {
    /**
     * 获取头部布局binding
     */
    HeaderChooseAddressBinding getHeaderBinding();

    /**
     * 获取adapter
     */
    ChooseAddressAdapter getAdapter();

    /**
     * 获取初始化adcode
     */
    String initAdCode();


    /**
     * @return 初始化搜索条件
     */
    String initCtgr();

    /**
     * @return 获取页面的requestCode
     */
    int getRequestCode();

}

/*
 * Lets the view model reach the screen: it supplies the header binding, the result adapter and the
 * launch values (city code, category, request code), and inherits list-header view behavior and
 * permission callbacks.
 */
package com.quaralix.yxkc.cityaddress.choosezhuanxianaddress;

import com.quaralix.yxkc.binding.HeaderChooseAddressZhuanxianBinding;
import com.quaralix.yxkc.cityaddress.chooseaddress.ChooseAddressAdapter;
import com.zalnonix.ui.view.ActivityRecyclerHeaderView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface ChooseZhuanXianAddressActivityView extends ActivityRecyclerHeaderView,
        FcPermissionsCallbacks {

    HeaderChooseAddressZhuanxianBinding getHeaderBinding();

    ChooseAddressAdapter getAdapter();

    /**
     * 获取初始城市编号
     */
    String initAdCode();

    /**
     * 需要设置搜索分类
     */
    String initCtgr();

    /**
     * 获取重新选择poi的请求码
     */
    int getRequestCode();

}

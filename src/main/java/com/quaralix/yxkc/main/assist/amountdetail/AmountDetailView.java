/*
 * Contract through which AmountDetailViewModel reads the launch values AmountDetailActivity holds.
 */
package com.quaralix.yxkc.main.assist.amountdetail;

import com.quaralix.yxkc.main.bean.OrderAmountBean;
import com.zalnonix.ui.view.ActivityView;

public interface AmountDetailView extends ActivityView {
    int getBigType();
    String getAdcode();
    OrderAmountBean getOrderAmountBean();
}

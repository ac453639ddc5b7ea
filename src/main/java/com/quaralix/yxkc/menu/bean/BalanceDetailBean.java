/*
 * Holds one account-log entry, with its number, remark, creation time and amount all kept as
 * strings and exposed only through getters.
 */
package com.quaralix.yxkc.menu.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One line of the account log (api/accountlog).
 */
public class BalanceDetailBean extends BaseBean {
    private String no;
    private String remark;
    private String createTime;
    /**
     * Because the amount is a string, any sign or number format is whatever the server sent.
     */
    private String amount;

    public String getNo() {
        return no;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAmount() {
        return amount;
    }
}

package com.quaralix.yxkc.menu.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * The member's operating company (api/getSelfCompany); its phone is shown for feedback calls.
 */
public class CompanyBean extends BaseBean {
    private String phone;

    public String getPhone() {
        return phone;
    }
}

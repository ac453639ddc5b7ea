package com.quaralix.yxkc.main.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * An activity the member can join (api/member/joinActivity); id goes to api/member/award.
 */
public class JoinActivityBean extends BaseBean {
    private int id;
    private String description;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}

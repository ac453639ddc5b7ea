/*
 * Holds one feedback entry: the user's text, the reply to it and its creation time, all strings
 * that can only be read through getters.
 */
package com.quaralix.yxkc.menu.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One feedback with its reply (api/getCallBack).
 */
public class FeedbackResultBean extends BaseBean {
    private String userFeedback;
    private String replyContent;
    private String createTime;

    public String getUserFeedback() {
        return userFeedback;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getCreateTime() {
        return createTime;
    }
}

/*
 * Holds one push message decoded from JSON by JPushReceiver.handleMessage, with each field's JSON
 * key given by its SerializedName annotation. The receiver uses uniquelyId to skip messages
 * already stored, switches on title to pick its action, and speaks or rebroadcasts content.
 */
package com.quaralix.yxkc.thirdparty.push;

import com.zalnonix.http.SerializedName;

/**
 * <li>包路径 com.quaralix.yxkc.thirdparty.push</li>
 */
public class PushBean {

    /**
     * Id looked up in and inserted into the local database, so a message whose id is already
     * stored is ignored.
     */
    @SerializedName("uniquelyId")
    private long uniquelyId;
    /**
     * An integer code rather than text; handleMessage switches on it.
     */
    @SerializedName("title")
    private int title;
    @SerializedName("pushType")
    private   int pushType;

    @SerializedName("content")
    private String content;

    public PushBean() {
    }

    public PushBean(long uniquelyId, int title,int pushType, String content) {
        this.uniquelyId = uniquelyId;
        this.title = title;
        this.pushType=pushType;
        this.content = content;
    }

    public long getUniquelyId() {
        return uniquelyId;
    }

    public void setUniquelyId(long uniquelyId) {
        this.uniquelyId = uniquelyId;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Logged by the receiver once a message has been accepted.
        return "PushBean{" +
                "uniquelyId=" + uniquelyId +
                ", title=" + title +
                ", pushType=" + pushType +
                ", content=" + content +
                '}';
    }
}

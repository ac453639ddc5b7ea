/*
 * Holds one push record as a uniquelyId, an int title and an int pushType, plus an optional
 * entityId key. The constructor without entityId leaves that key null, and nothing here checks or
 * interprets the values.
 */
package com.quaralix.yxkc.db.entity;

public class PushEntity {

    /**
     * Boxed so it can be null, unlike the primitive uniquelyId, which defaults to 0.
     */
    private Long entityId;
    private long uniquelyId;
    /**
     * Stored as an int rather than a String. This class attaches no meaning to the number.
     */
    private int title;
    private int pushType;

    public PushEntity(long uniquelyId, int title, int pushType) {
        this.uniquelyId = uniquelyId;
        this.title = title;
        this.pushType = pushType;
    }

    public PushEntity(Long entityId, long uniquelyId, int title, int pushType) {
        this.entityId = entityId;
        this.uniquelyId = uniquelyId;
        this.title = title;
        this.pushType = pushType;
    }

    public PushEntity() {
    }

    public Long getEntityId() {
        return this.entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public long getUniquelyId() {
        return this.uniquelyId;
    }

    public void setUniquelyId(long uniquelyId) {
        this.uniquelyId = uniquelyId;
    }

    public int getTitle() {
        return this.title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getPushType() {
        return this.pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    @Override
    public String toString() {
        return "PushEntity{" +
                "entityId=" + entityId +
                ", uniquelyId=" + uniquelyId +
                ", title=" + title +
                ", pushType=" + pushType +
                '}';
    }
}

/*
 * Holds one saved place record as plain mutable fields: identifiers, title and snippet text, area
 * codes and names at the ad, city and province levels, a postcode and a coordinate pair. Callers
 * build it either with or without entityId, and the form without it leaves entityId null. There is
 * no validation, equality or hashing logic. Any reference field may be null, and the coordinates
 * stay at 0.0 when the no-argument constructor is used.
 */
package com.quaralix.yxkc.db.entity;

public class HistoryPoiItemEntity {
    /**
     * Boxed Long, so an unset key reads as null rather than 0. It is the only field the
     * twelve-argument constructor skips.
     */
    private Long entityId;
    private String poiId;
    private String title;
    private String snippet;
    private String adCode;
    private String adName;
    private String cityCode;
    private String cityName;
    private String provinceCode;
    private String provinceName;
    private String postcode;
    /**
     * Plain doubles with no range check, so a value of 0.0 cannot be told apart from a coordinate
     * that was never set.
     */
    private double latitude;
    private double longitude;

    /**
     * Sets every field except entityId, which stays null until setEntityId is called.
     */
    public HistoryPoiItemEntity(String poiId, String title, String snippet, String adCode, String adName, String cityCode, String cityName,
                                String provinceCode, String provinceName, String postcode, double latitude, double longitude) {
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
        this.adCode = adCode;
        this.adName = adName;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.postcode = postcode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Full form that also takes the key. Its arguments map one to one onto the fields in
     * declaration order.
     */
    public HistoryPoiItemEntity(Long entityId, String poiId, String title,
                                String snippet, String adCode, String adName, String cityCode,
                                String cityName, String provinceCode, String provinceName,
                                String postcode, double latitude, double longitude) {
        this.entityId = entityId;
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
        this.adCode = adCode;
        this.adName = adName;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.postcode = postcode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Leaves every reference field null and both coordinates at 0.0. Callers fill the object
     * through the setters.
     */
    public HistoryPoiItemEntity() {
    }

    public Long getEntityId() {
        return this.entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public String getPoiId() {
        return this.poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return this.snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getAdCode() {
        return this.adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdName() {
        return this.adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceCode() {
        return this.provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Debug text only. String fields are wrapped in single quotes, so a null prints as 'null',
     * while entityId and the coordinates print bare.
     */
    @Override
    public String toString() {
        return "HistoryPoiItemEntity{" +
                "entityId=" + entityId +
                ", poiId='" + poiId + '\'' +
                ", title='" + title + '\'' +
                ", snippet='" + snippet + '\'' +
                ", adCode='" + adCode + '\'' +
                ", adName='" + adName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", postcode='" + postcode + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}

package com.quaralix.yxkc.db.entity;

import java.io.Serializable;

/**
 * One administrative area of the local city table (province, city or district), loaded from the
 * bundled asset by DbManager.initAmapCityEntityIfNeeded. Serializable so the pickers can pass it
 * in an Intent.
 */
public class AMapCityEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    /** Administrative code, e.g. "110105". */
    private String adcode;
    /** Telephone area code, e.g. "010"; empty for provinces. */
    private String citycode;
    private String name;
    /** "province", "city" or "district". */
    private String level;
    /** Adcode of the enclosing area; empty for provinces. */
    private String parentAdcode;
    /** "longitude,latitude" of the area's center. */
    private String center;

    public AMapCityEntity(Long id, String adcode, String citycode, String name, String level,
                          String parentAdcode, String center) {
        this.id = id;
        this.adcode = adcode;
        this.citycode = citycode;
        this.name = name;
        this.level = level;
        this.parentAdcode = parentAdcode;
        this.center = center;
    }

    public AMapCityEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /** Adcode of the parent area. */
    public String getParent() {
        return parentAdcode;
    }

    public void setParent(String parentAdcode) {
        this.parentAdcode = parentAdcode;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    @Override
    public String toString() {
        return "AMapCityEntity{" +
                "id=" + id +
                ", adcode='" + adcode + '\'' +
                ", citycode='" + citycode + '\'' +
                ", name='" + name + '\'' +
                ", level='" + level + '\'' +
                ", parentAdcode='" + parentAdcode + '\'' +
                ", center='" + center + '\'' +
                '}';
    }
}

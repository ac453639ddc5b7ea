/*
 * Carries one destination city entry (id, code, name, detailed address and pinyin initial) that
 * can be serialized and shown in an indexable list. The IndexableEntity methods map the index
 * title onto endCityName and the pinyin index onto firstPY, so the indexing library reads and
 * rewrites those two fields. Unlike ChooseAddressBean, its setters raise no property change.
 */
package com.quaralix.yxkc.cityaddress.bean;

import com.zalnonix.ui.bean.BaseBean;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

public class ZhuanXianCityBean extends BaseBean implements Serializable, IndexableEntity {
    private int id;
    private String endCode;//城市code
    private String endCityName;//城市名称
    private String endAddress;//具体地址
    private String firstPY;//拼音首字母

    public ZhuanXianCityBean() {
    }

    public ZhuanXianCityBean(int id, String endCode, String endCityName, String endAddress,
                             String firstPY) {
        this.id = id;
        this.endCode = endCode;
        this.endCityName = endCityName;
        this.endAddress = endAddress;
        this.firstPY = firstPY;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEndCode() {
        return endCode;
    }

    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getFirstPY() {
        return firstPY;
    }

    public void setFirstPY(String firstPY) {
        this.firstPY = firstPY;
    }

    /**
     * The indexable list sorts and groups rows by this value, which is the city name.
     */
    @Override
    public String getFieldIndexBy() {
        return endCityName;
    }

    @Override
    public void setFieldIndexBy(String indexByTitle) {
        this.endCityName = indexByTitle;
    }

    /**
     * When called, this overwrites firstPY, replacing any value set through the constructor or
     * setFirstPY.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyinIndexByTitle) {
        this.firstPY = pinyinIndexByTitle;
    }
}

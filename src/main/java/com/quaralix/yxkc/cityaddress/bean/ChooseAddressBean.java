/*
 * Holds the city name, city code and query word of the address picker as a bindable bean. Each
 * setter stores its value and then raises the matching BR property change so bound views refresh.
 * The constructors assign fields without notifying.
 */
package com.quaralix.yxkc.cityaddress.bean;

import android.databinding.BR;
import com.zalnonix.ui.bean.BaseBean;

public class ChooseAddressBean extends BaseBean {
    private String city;
    private String cityCode;
    private String queryWord;

    public ChooseAddressBean() {
    }

    /**
     * Assigns all three fields directly, so no property change is raised. ChooseAddressViewModel
     * creates its instance with three empty strings this way.
     */
    public ChooseAddressBean(String city, String cityCode, String queryWord) {
        this.city = city;
        this.cityCode = cityCode;
        this.queryWord = queryWord;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(BR.city);
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
        notifyPropertyChanged(BR.cityCode);
    }


    public String getQueryWord() {
        return queryWord;
    }

    public void setQueryWord(String queryWord) {
        this.queryWord = queryWord;
        notifyPropertyChanged(BR.queryWord);
    }

    @Override
    public String toString() {
        return "ChooseAddressBean{" +
                "city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", queryWord='" + queryWord + '\'' +
                '}';
    }
}

/*
 * Holds four display strings for the amounts named in the class comment, plus month. None of the
 * fields has a @JsonKey annotation. Each setter calls notifyPropertyChanged, so bound views
 * update.
 */
package com.quaralix.yxkc.menu.bean;

import android.databinding.BR;
import com.zalnonix.ui.bean.BaseBean;

/**
 * <b>功  能：</b>余额|今日|昨日
 */
public class YEAmount extends BaseBean {

    /**
     * The fields are public, so a direct assignment skips notifyPropertyChanged; only the setters
     * refresh bound views.
     */
    public String ye;
    public String today;
    public String yesterday;
    public String month;

    public YEAmount() {
    }

    public YEAmount(String ye, String today, String yesterday, String month) {
        this.ye = ye;
        this.today = today;
        this.yesterday = yesterday;
        this.month = month;
    }

    public String getYe() {
        return ye;
    }

    public void setYe(String ye) {
        this.ye = ye;
        notifyPropertyChanged(BR.ye);
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
        notifyPropertyChanged(BR.today);
    }

    public String getYesterday() {
        return yesterday;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
        notifyPropertyChanged(BR.yesterday);
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
        notifyPropertyChanged(BR.month);
    }

}

/*
 * Holds one person's display data: avatar, phone, nickname and real name, each filled from the key
 * in its @JsonKey annotation. Each setter updates its field and calls notifyPropertyChanged with
 * the BR id of the same name, so views bound to this bean refresh. The four-argument constructor
 * fills every field without notifying.
 */
package com.quaralix.yxkc.menu.bean;

import android.databinding.BR;
import com.zalnonix.http.JsonKey;
import com.zalnonix.ui.bean.BaseBean;

public class RefereeBean extends BaseBean {

    /**
     * Stored as a plain string; nothing in this class loads or checks it.
     */
    @JsonKey("head_portrait")
    private String head_portrait;
    @JsonKey("phone")
    private String phone;   // 用户手机号
    @JsonKey("nick_name")
    private String nick_name; // 用户昵称
    @JsonKey("real_name")
    private String real_name;   // 真实姓名

    public RefereeBean() {
    }

    public RefereeBean(String head_portrait, String phone, String nick_name, String real_name) {
        this.head_portrait = head_portrait;
        this.phone = phone;
        this.nick_name = nick_name;
        this.real_name = real_name;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
        notifyPropertyChanged(BR.head_portrait);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
        notifyPropertyChanged(BR.nick_name);
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
        notifyPropertyChanged(BR.real_name);
    }

    /**
     * Prints all four fields, with a null field shown as the text null.
     */
    @Override
    public String toString() {
        return "RefereeBean{" +
                "head_portrait='" + head_portrait + '\'' +
                ", phone='" + phone + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", real_name='" + real_name + '\'' +
                '}';
    }
}

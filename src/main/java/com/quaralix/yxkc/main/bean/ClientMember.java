/*
 * Holds a member's profile as a data binding bean whose fields are filled from JSON keys named by
 * @JsonField. Each setter stores its value and then calls notifyPropertyChanged with the matching
 * BR id, so bound views refresh only that property. The class is also Parcelable: writeToParcel
 * and the Parcel constructor handle the same 17 fields in the same order, 2 ints and 15 strings,
 * and the two must stay in step for a parceled copy to read back correctly.
 */
package com.quaralix.yxkc.main.bean;

import android.databinding.BR;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.http.JsonField;
import com.zalnonix.ui.bean.BaseBean;

/**
 * Extends BaseBean for notifyPropertyChanged; only the fields declared here are written to a
 * Parcel, so any state kept in BaseBean is not carried across.
 */
public class ClientMember extends BaseBean implements Parcelable {
    /**
     * Each JSON key matches its field name exactly, snake case included, so a renamed server key
     * needs only the annotation value changed.
     */
    @JsonField("level")
    private int level;                  // 用户等级id
    @JsonField("phone")
    private String phone;               // 手机号
    @JsonField("post_code")
    private String post_code;           // 邮政编码
    @JsonField("urgent_name")
    private String urgent_name;         // 紧急联系人
    @JsonField("urgent_phone")
    private String urgent_phone;        // 紧急联系人电话
    @JsonField("nick_name")
    private String nick_name;           // 昵称
    @JsonField("certificate_type")
    private String certificate_type;    // 证件类型
    @JsonField("head_portrait")
    private String head_portrait;       // 头像地址
    @JsonField("county")
    private String county;              // 区
    @JsonField("province")
    private String province;            // 省
    @JsonField("city")
    private String city;                // 市
    @JsonField("address")
    private String address;             // 详细地址
    @JsonField("company")
    private String company;             // 公司名称
    @JsonField("email")
    private String email;               // 邮箱地址
    @JsonField("gender")
    private int gender;                 // 性别
    @JsonField("certificate_no")
    private String certificate_no;      // 证件号码
    @JsonField("real_name")
    private String real_name;           // 真实姓名

    /**
     * Leaves both ints at 0 and every string null until the fields are filled in.
     */
    public ClientMember() {
    }

    /**
     * Assigns the fields directly, so no change notifications fire; views bound later read the
     * values through the getters.
     */
    public ClientMember(int level, String phone, String post_code, String urgent_name, String urgent_phone, String nick_name, String certificate_type, String head_portrait, String county, String province, String city, String address, String company, String email, int gender, String certificate_no, String real_name) {
        this.level = level;
        this.phone = phone;
        this.post_code = post_code;
        this.urgent_name = urgent_name;
        this.urgent_phone = urgent_phone;
        this.nick_name = nick_name;
        this.certificate_type = certificate_type;
        this.head_portrait = head_portrait;
        this.county = county;
        this.province = province;
        this.city = city;
        this.address = address;
        this.company = company;
        this.email = email;
        this.gender = gender;
        this.certificate_no = certificate_no;
        this.real_name = real_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        // Notifies listeners registered for BR.level only; other bound properties are not redrawn.
        notifyPropertyChanged(BR.level);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Setting a value equal to the current one still sends a change notification.
        notifyPropertyChanged(BR.phone);
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
        notifyPropertyChanged(BR.post_code);
    }

    public String getUrgent_name() {
        return urgent_name;
    }

    public void setUrgent_name(String urgent_name) {
        this.urgent_name = urgent_name;
        notifyPropertyChanged(BR.urgent_name);
    }

    public String getUrgent_phone() {
        return urgent_phone;
    }

    public void setUrgent_phone(String urgent_phone) {
        this.urgent_phone = urgent_phone;
        notifyPropertyChanged(BR.urgent_phone);
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
        notifyPropertyChanged(BR.nick_name);
    }

    public String getCertificate_type() {
        return certificate_type;
    }

    public void setCertificate_type(String certificate_type) {
        this.certificate_type = certificate_type;
        notifyPropertyChanged(BR.certificate_type);
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
        notifyPropertyChanged(BR.head_portrait);
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
        notifyPropertyChanged(BR.county);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
        notifyPropertyChanged(BR.province);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(BR.city);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
        notifyPropertyChanged(BR.company);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    public int getGender() {
        return gender;
    }

    /**
     * gender is kept as a plain int, and the setter stores whatever int it is given.
     */
    public void setGender(int gender) {
        this.gender = gender;
        notifyPropertyChanged(BR.gender);
    }

    public String getCertificate_no() {
        return certificate_no;
    }

    public void setCertificate_no(String certificate_no) {
        this.certificate_no = certificate_no;
        notifyPropertyChanged(BR.certificate_no);
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
        notifyPropertyChanged(BR.real_name);
    }

    /**
     * Lists every field, phone numbers and certificate numbers among them, with strings wrapped in
     * single quotes and null shown as the word null.
     */
    @Override
    public String toString() {
        return "ClientMember{" +
                "level=" + level +
                ", phone='" + phone + '\'' +
                ", post_code='" + post_code + '\'' +
                ", urgent_name='" + urgent_name + '\'' +
                ", urgent_phone='" + urgent_phone + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", certificate_type='" + certificate_type + '\'' +
                ", head_portrait='" + head_portrait + '\'' +
                ", county='" + county + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", company='" + company + '\'' +
                ", email='" + email + '\'' +
                ", gender=" + gender +
                ", certificate_no='" + certificate_no + '\'' +
                ", real_name='" + real_name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray(3) returns an
     * array of three null slots for the system to fill.
     */
    public static final Parcelable.Creator<ClientMember> CREATOR = new Parcelable.Creator<ClientMember>() {
        @Override
        public ClientMember createFromParcel(Parcel source) {
            return new ClientMember(source);
        }

        @Override
        public ClientMember[] newArray(int size) {
            return new ClientMember[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is level, the 13 strings from phone to email, gender, then certificate_no
        // and real_name; moving or adding a field here needs the same change in the Parcel
        // constructor, or every later value is read into the wrong field.
        dest.writeInt(this.level);
        // writeString accepts null, and the matching readString gives null back, so unset strings
        // survive the round trip.
        dest.writeString(this.phone);
        dest.writeString(this.post_code);
        dest.writeString(this.urgent_name);
        dest.writeString(this.urgent_phone);
        dest.writeString(this.nick_name);
        dest.writeString(this.certificate_type);
        dest.writeString(this.head_portrait);
        dest.writeString(this.county);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.address);
        dest.writeString(this.company);
        dest.writeString(this.email);
        dest.writeInt(this.gender);
        dest.writeString(this.certificate_no);
        dest.writeString(this.real_name);
    }

    /**
     * Reads in exactly the order of writeToParcel and assigns the fields directly, so rebuilding
     * from a Parcel fires no change notifications.
     */
    protected ClientMember(Parcel in) {
        this.level = in.readInt();
        this.phone = in.readString();
        this.post_code = in.readString();
        this.urgent_name = in.readString();
        this.urgent_phone = in.readString();
        this.nick_name = in.readString();
        this.certificate_type = in.readString();
        this.head_portrait = in.readString();
        this.county = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.address = in.readString();
        this.company = in.readString();
        this.email = in.readString();
        // gender is read with readInt here because it was written with writeInt between email and
        // certificate_no.
        this.gender = in.readInt();
        this.certificate_no = in.readString();
        this.real_name = in.readString();
    }
}

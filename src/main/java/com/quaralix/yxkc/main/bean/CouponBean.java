/*
 * Holds one coupon as a data binding bean: an id, a title, start and end times kept as strings,
 * two int type codes and four double amounts, each filled from the JSON key named in its
 * @JsonField. Setters store the value and then notify data binding through the matching BR id. For
 * Parcelable support, writeToParcel and the protected Parcel constructor handle the 10 fields in
 * one fixed order, and any field change has to be made in both.
 */
package com.quaralix.yxkc.main.bean;

import android.databinding.BR;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.http.JsonField;
import com.zalnonix.ui.bean.BaseBean;

/**
 * Only the fields declared here are parceled; any state held by BaseBean is not carried across.
 */
public class CouponBean extends BaseBean implements Parcelable {

    @JsonField("couponId")
    private int couponId;
    @JsonField("couponTitle")
    private String couponTitle;
    /**
     * The times are kept as the strings the JSON gave, with no parsing or range check here.
     */
    @JsonField("startTime")
    private String startTime;
    @JsonField("endTime")
    private String endTime;
    @JsonField("couponType")
    private int couponType;
    @JsonField("serviceType")
    private int serviceType;
    /**
     * The four amounts are doubles, so sums or differences computed from them may carry binary
     * rounding error.
     */
    @JsonField("baseAmount")
    private double baseAmount;
    @JsonField("amount")
    private double amount;
    @JsonField("percent")
    private double percent;
    @JsonField("percentAmount")
    private double percentAmount;

    /**
     * Leaves the numbers at 0 and the strings null until they are filled.
     */
    public CouponBean() {
    }

    /**
     * Assigns the fields directly, so no binding notifications fire during construction.
     */
    public CouponBean(int couponId, String couponTitle, String startTime, String endTime, int couponType, int serviceType, double baseAmount, double amount, double percent, double percentAmount) {
        this.couponId = couponId;
        this.couponTitle = couponTitle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.couponType = couponType;
        this.serviceType = serviceType;
        this.baseAmount = baseAmount;
        this.amount = amount;
        this.percent = percent;
        this.percentAmount = percentAmount;
    }

    /**
     * Read order is int, three strings, two ints, then four doubles, which is exactly the write
     * order in writeToParcel; any mismatch shifts every later field.
     */
    protected CouponBean(Parcel in) {
        this.couponId = in.readInt();
        this.couponTitle = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.couponType = in.readInt();
        this.serviceType = in.readInt();
        this.baseAmount = in.readDouble();
        this.amount = in.readDouble();
        this.percent = in.readDouble();
        this.percentAmount = in.readDouble();
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
        // Notifies listeners for BR.couponId only, even when the new value equals the old one.
        notifyPropertyChanged(BR.couponId);
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
        notifyPropertyChanged(BR.couponTitle);
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(BR.startTime);
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(BR.endTime);
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
        notifyPropertyChanged(BR.couponType);
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
        notifyPropertyChanged(BR.serviceType);
    }

    public double getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
        notifyPropertyChanged(BR.baseAmount);
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Setting amount does not change baseAmount, percent or percentAmount; each is stored and
     * notified on its own.
     */
    public void setAmount(double amount) {
        this.amount = amount;
        notifyPropertyChanged(BR.amount);
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
        notifyPropertyChanged(BR.percent);
    }

    public double getPercentAmount() {
        return percentAmount;
    }

    public void setPercentAmount(double percentAmount) {
        this.percentAmount = percentAmount;
        notifyPropertyChanged(BR.percentAmount);
    }

    @Override
    public String toString() {
        // Doubles appear in Java's default form, so an amount of 5 prints as 5.0.
        return "CouponBean{" +
                "couponId=" + couponId +
                ", couponTitle='" + couponTitle + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", couponType=" + couponType +
                ", serviceType=" + serviceType +
                ", baseAmount=" + baseAmount +
                ", amount=" + amount +
                ", percent=" + percent +
                ", percentAmount=" + percentAmount +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing here is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this CREATOR to rebuild coupons from a Parcel; newArray(size) gives an
     * array of nulls of that length.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            return new CouponBean(source);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor field by field: couponId, the three strings,
        // couponType, serviceType, then baseAmount, amount, percent and percentAmount as doubles.
        dest.writeInt(this.couponId);
        dest.writeString(this.couponTitle);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.couponType);
        dest.writeInt(this.serviceType);
        dest.writeDouble(this.baseAmount);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.percent);
        dest.writeDouble(this.percentAmount);
    }
}

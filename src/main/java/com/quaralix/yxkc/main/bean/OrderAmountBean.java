/*
 * Holds one vehicle type's price data from the backend: the type's name and id, a total, three
 * component amounts and pdFlag, each tied to a JSON key through JsonKey. The record travels
 * between Android components as a Parcelable, and writeToParcel and the Parcel constructor keep
 * the same field order. Setters only assign and raise no change notifications. totalAmount is
 * stored as given and is never computed here from the component amounts.
 */
package com.quaralix.yxkc.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.http.JsonKey;
import com.zalnonix.ui.bean.BaseBean;

/**
 * 获取后台建议价格数据模型
 */

public class OrderAmountBean extends BaseBean implements Parcelable {
    @JsonKey(value = "name")
    private String name;//车型名称
    @JsonKey(value = "typeId")
    private int typeId;//车型ID
    @JsonKey(value = "totalAmount")
    private double totalAmount;//总价
    @JsonKey(value = "baseAmount")
    private double baseAmount;//起步价
    @JsonKey(value = "distanceAmount")
    private double distanceAmount;//里程费
    @JsonKey(value = "timeAmount")
    private double timeAmount;//时间费
    /**
     * Stored as the int given under "pdFlag", and nothing here checks that it is 0 or 1.
     */
    @JsonKey(value = "pdFlag")
    private int pdFlag;// 是否享受平单价 1：是，0：否


    public OrderAmountBean() {
    }

    /**
     * Assigns all seven fields by position. Four of the parameters are neighbouring doubles, so
     * passing them in a different order still compiles.
     */
    public OrderAmountBean(String name, int typeId, double totalAmount, double baseAmount, double distanceAmount, double timeAmount, int pdFlag) {
        this.name = name;
        this.typeId = typeId;
        this.totalAmount = totalAmount;
        this.baseAmount = baseAmount;
        this.distanceAmount = distanceAmount;
        this.timeAmount = timeAmount;
        this.pdFlag = pdFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
    public double getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }
    public double getDistanceAmount() {
        return distanceAmount;
    }

    public void setDistanceAmount(double distanceAmount) {
        this.distanceAmount = distanceAmount;
    }
    public double getTimeAmount() {
        return timeAmount;
    }

    public void setTimeAmount(double timeAmount) {
        this.timeAmount = timeAmount;
    }
    public double getPdFlag() {
        return pdFlag;
    }

    public void setPdFlag(int pdFlag) {
        this.pdFlag = pdFlag;
    }

    @Override
    public String toString() {
        return "OrderAmountBean{" +
                "name='" + name + '\'' +
                ", typeId=" + typeId +
                ", totalAmount=" + totalAmount +
                ", baseAmount=" + baseAmount +
                ", distanceAmount=" + distanceAmount +
                ", timeAmount=" + timeAmount +
                ", pdFlag=" + pdFlag +
                '}';
    }


    @Override
    public int describeContents() {
        // 0 means no file descriptors are written, which matches the string, ints and doubles in
        // writeToParcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one string, one int, four doubles and one int, which is the sequence the Parcel
        // constructor reads back.
        dest.writeString(this.name);
        dest.writeInt(this.typeId);
        dest.writeDouble(this.totalAmount);
        dest.writeDouble(this.baseAmount);
        dest.writeDouble(this.distanceAmount);
        dest.writeDouble(this.timeAmount);
        dest.writeInt(this.pdFlag);
    }

    /**
     * Must read in the same order writeToParcel writes. If the totalAmount and baseAmount reads
     * were swapped, the starting fee would land in the total.
     */
    protected OrderAmountBean(Parcel in) {
        this.name = in.readString();
        this.typeId = in.readInt();
        this.totalAmount = in.readDouble();
        this.baseAmount = in.readDouble();
        this.distanceAmount = in.readDouble();
        this.timeAmount = in.readDouble();
        this.pdFlag = in.readInt();
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<OrderAmountBean> CREATOR = new Parcelable.Creator<OrderAmountBean>() {
        @Override
        public OrderAmountBean createFromParcel(Parcel source) {
            return new OrderAmountBean(source);
        }

        @Override
        public OrderAmountBean[] newArray(int size) {
            return new OrderAmountBean[size];
        }
    };


}

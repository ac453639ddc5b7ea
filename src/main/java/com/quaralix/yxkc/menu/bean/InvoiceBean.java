/*
 * Holds one order that can be picked for an invoice: seven fields have @JsonKey names, and
 * isChecked records whether the order is selected. Setters store a value and fire
 * notifyPropertyChanged so bound views update, for example a checkbox bound to checked. The class
 * also implements Parcelable: writeToParcel writes the eight fields in a fixed order and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.quaralix.yxkc.menu.bean;

import android.databinding.BR;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.http.JsonKey;
import com.zalnonix.ui.bean.BaseBean;

/**
 * <b>功  能：</b>可开发票订单集成类<br>
 * <b>包所在：</b>com.quaralix.yxkc.menu.bean<br>
 */
public class InvoiceBean extends BaseBean implements Parcelable {

    @JsonKey("no")
    private String no;                                  // 订单号码
    @JsonKey("id")
    private int id;                                  // 订单号
    @JsonKey("createTime")
    private String createTime;                           // 发起时间
    @JsonKey("realPay")
    private double realPay;                           // 实际支付
    @JsonKey("reservationAddress")
    private String reservationAddress;                           // 起点地址
    @JsonKey("destination")
    private String destination;                           // 终点地址
    @JsonKey("distance")
    private double distance;                           // 订单里程
    private boolean isChecked; // 订单选中

    public InvoiceBean() {
    }

    /**
     * Sets all eight fields, isChecked included, without change notification.
     */
    public InvoiceBean(String no, int id, String createTime, double realPay,
                       String reservationAddress, String destination, double distance,
                       boolean isChecked) {
        this.no = no;
        this.id = id;
        this.createTime = createTime;
        this.realPay = realPay;
        this.reservationAddress = reservationAddress;
        this.destination = destination;
        this.distance = distance;
        this.isChecked = isChecked;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
        notifyPropertyChanged(BR.no);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(BR.createTime);
    }

    public double getRealPay() {
        return realPay;
    }

    public void setRealPay(double realPay) {
        this.realPay = realPay;
        notifyPropertyChanged(BR.realPay);
    }

    public String getReservationAddress() {
        return reservationAddress;
    }

    public void setReservationAddress(String reservationAddress) {
        this.reservationAddress = reservationAddress;
        notifyPropertyChanged(BR.reservationAddress);
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
        notifyPropertyChanged(BR.destination);
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
        notifyPropertyChanged(BR.distance);
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The getter is isChecked(), so data binding names the property "checked" and the id is
     * BR.checked, not BR.isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        notifyPropertyChanged(BR.checked);
    }

    @Override
    public String toString() {
        return "InvoiceBean{" +
                "no='" + no + '\'' +
                ", id=" + id +
                ", createTime='" + createTime + '\'' +
                ", realPay=" + realPay +
                ", reservationAddress='" + reservationAddress + '\'' +
                ", destination='" + destination + '\'' +
                ", distance=" + distance +
                ", isChecked=" + isChecked +
                '}';
    }

    /**
     * Lets the Android framework rebuild InvoiceBean objects and arrays from a Parcel.
     */
    public static final Creator<InvoiceBean> CREATOR = new Creator<InvoiceBean>() {
        @Override
        public InvoiceBean createFromParcel(Parcel in) {
            return new InvoiceBean(in);
        }

        @Override
        public InvoiceBean[] newArray(int size) {
            // Gives an array of nulls of the requested size for the framework to fill.
            return new InvoiceBean[size];
        }
    };

    /**
     * Reads fields in the exact order writeToParcel writes them: string, int, string, double,
     * string, string, double, byte. Changing one side without the other shifts every later read.
     */
    protected InvoiceBean(Parcel in) {
        no = in.readString();
        id = in.readInt();
        createTime = in.readString();
        realPay = in.readDouble();
        reservationAddress = in.readString();
        destination = in.readString();
        distance = in.readDouble();
        // Parcel has no boolean read here, so the flag travels as a byte: 1 reads back as true, 0
        // as false.
        isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(no);
        dest.writeInt(id);
        dest.writeString(createTime);
        dest.writeDouble(realPay);
        dest.writeString(reservationAddress);
        dest.writeString(destination);
        dest.writeDouble(distance);
        // Writes true as 1 and false as 0, matching the != 0 test in the Parcel constructor.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

}

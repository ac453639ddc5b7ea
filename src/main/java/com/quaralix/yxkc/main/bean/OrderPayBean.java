/*
 * Carries the payment details of one order: an id, a pay channel, the amount actually paid, a
 * string number, and a coupon id and amount, each tagged with @ParamName. Setters store the value
 * and notify the matching BR id for data binding. Parcelable lets an instance travel inside an
 * Intent or Bundle. writeToParcel and the Parcel constructor handle the six fields in the same
 * order and types, and CREATOR rebuilds instances from a Parcel.
 */
package com.quaralix.yxkc.main.bean;

import android.databinding.BR;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

public class OrderPayBean extends BaseBean implements Parcelable {

    @ParamName("id")
    private int id;

    @ParamName("payChannel")
    private int payChannel;

    @ParamName("realPay")
    private double realPay;

    @ParamName("no")
    private String no;

    @ParamName("couponId")
    private int couponId;

    @ParamName("couponAmount")
    private double couponAmount;


    public OrderPayBean() {
    }

    /**
     * Sets all six fields directly without notifying bindings. The empty constructor above instead
     * leaves the numbers at 0 and no at null.
     */
    public OrderPayBean(int id, int payChannel, double realPay, String no, int couponId, double couponAmount) {
        this.id = id;
        this.payChannel = payChannel;
        this.realPay = realPay;
        this.no = no;
        this.couponId = couponId;
        this.couponAmount = couponAmount;
    }

    /**
     * Reads int, int, double, String, int, double in exactly the order writeToParcel writes them.
     * A new field must go at the same position in both methods, or every later value is read from
     * the wrong place.
     */
    protected OrderPayBean(Parcel in) {
        id = in.readInt();
        payChannel = in.readInt();
        realPay = in.readDouble();
        no = in.readString();
        couponId = in.readInt();
        couponAmount = in.readDouble();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
        notifyPropertyChanged(BR.payChannel);
    }

    public double getRealPay() {
        return realPay;
    }

    public void setRealPay(double realPay) {
        this.realPay = realPay;
        notifyPropertyChanged(BR.realPay);
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
        notifyPropertyChanged(BR.no);
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
        notifyPropertyChanged(BR.couponId);
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
        notifyPropertyChanged(BR.couponAmount);
    }

    @Override
    public String toString() {
        return "OrderPayBean{" +
                "id=" + id +
                ", payChannel=" + payChannel +
                ", realPay=" + realPay +
                ", no='" + no + '\'' +
                ", couponId=" + couponId +
                ", couponAmount=" + couponAmount +
                '}';
    }

    /**
     * Returns 0 because nothing written by writeToParcel is a file descriptor or other special
     * object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(payChannel);
        dest.writeDouble(realPay);
        dest.writeString(no);
        dest.writeInt(couponId);
        dest.writeDouble(couponAmount);
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances.
     * createFromParcel hands off to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<OrderPayBean> CREATOR = new Creator<OrderPayBean>() {
        @Override
        public OrderPayBean createFromParcel(Parcel in) {
            return new OrderPayBean(in);
        }

        @Override
        public OrderPayBean[] newArray(int size) {
            return new OrderPayBean[size];
        }
    };
}

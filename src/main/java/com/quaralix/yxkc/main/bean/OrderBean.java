/*
 * Holds the data of one order: status and type codes, payment amount and channel, a position,
 * driver contact details, pickup and destination text, a rating, flags, and nested car and trip
 * beans. Each field is tagged with @JsonKey under its own name, and every setter reports its
 * change through notifyPropertyChanged with the matching BR id so data-binding observers can
 * react. The bean also travels between Android components as a Parcelable. writeToParcel flattens
 * twenty values in a fixed order, and CREATOR rebuilds them through the Parcel constructor, which
 * must read them back in that same order.
 */
package com.quaralix.yxkc.main.bean;

import android.databinding.BR;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.http.JsonKey;
import com.zalnonix.ui.bean.BaseBean;

/**
 * 订单信息，可通过Parcel传递
 * 关于vipActivityFlag:<br>默认是 0
 */

public class OrderBean extends BaseBean implements Parcelable
{

    /**
     * Android looks this static field up by the name CREATOR when unparcelling, so it must stay
     * public, static and named exactly this or readParcelable cannot rebuild an OrderBean.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>()
    {
        @Override
        public OrderBean createFromParcel(Parcel in)
        {
            // Delegates to the Parcel constructor so that all field decoding lives in one place.
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size)
        {
            // Returns an array of nulls of the requested length, which the framework fills when
            // reading typed arrays.
            return new OrderBean[size];
        }
    };
    /**
     * Starts at 2 rather than 0, so a bean built with the empty constructor and never filled
     * already holds that status code.
     */
    @JsonKey("status")
    private int status = 2;
    @JsonKey("orderType")
    private int orderType = 1;
    @JsonKey("orderId")
    private int orderId;
    @JsonKey("driverId")
    private int driverId;
    @JsonKey("realPay")
    private double realPay;
    /**
     * Defaults to -1 rather than 0, so a bean that never received a channel holds -1.
     */
    @JsonKey("payChannel")
    private int payChannel = -1;
    @JsonKey("latitude")
    private double latitude;
    @JsonKey("longitude")
    private double longitude;
    @JsonKey("gender")
    private int gender;
    @JsonKey("phone")
    private String phone;
    /**
     * Starts as a fixed placeholder label that views show until a real name arrives. The Parcel
     * constructor and setNickName can still replace it with null.
     */
    @JsonKey("nickName")
    private String nickName = "司机师傅";
    @JsonKey("headPortrait")
    private String headPortrait;
    @JsonKey("reservationAddress")
    private String reservationAddress;
    @JsonKey("destination")
    private String destination;
    @JsonKey("setOutFlag")
    private boolean setOutFlag;
    /**
     * The car and trip beans may be null; writeParcelable and readParcelable carry a null across a
     * parcel as null.
     */
    @JsonKey("car")
    private OrderCarBean car;
    @JsonKey("trip")
    private OrderTripBean trip;
    @JsonKey("praise")
    private double praise = 0d;
    @JsonKey("vipActivityFlag")
    private int vipActivityFlag = 0;
    /**
     * Not a parameter of the full constructor, so beans built that way hold 0 here until
     * setDriverOrderCount is called.
     */
    @JsonKey("driverOrderCount")
    private int driverOrderCount;

    /**
     * Leaves every field at its initializer, ready to be filled through the setters.
     */
    public OrderBean()
    {
    }

    /**
     * Assigns every field except driverOrderCount, which stays 0. Arguments are stored as given,
     * with no range or null checks, so passing null for nickName drops its placeholder.
     */
    public OrderBean(int status, int orderType, int orderId, int driverId, double realPay, int payChannel
            , double latitude, double longitude, int gender, String phone, String nickName, String headPortrait
            , String reservationAddress, String destination, boolean setOutFlag, OrderCarBean car, OrderTripBean trip
            , double praise, int vipActivityFlag)
    {
        this.status = status;
        this.orderType = orderType;
        this.orderId = orderId;
        this.driverId = driverId;
        this.realPay = realPay;
        this.payChannel = payChannel;
        this.latitude = latitude;
        this.longitude = longitude;
        this.gender = gender;
        this.phone = phone;
        this.nickName = nickName;
        this.headPortrait = headPortrait;
        this.reservationAddress = reservationAddress;
        this.destination = destination;
        this.setOutFlag = setOutFlag;
        this.car = car;
        this.trip = trip;
        this.praise = praise;
        this.vipActivityFlag = vipActivityFlag;
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. A Parcel stores no field
     * names, so adding, removing or reordering a field on only one side shifts every later read
     * and corrupts the bean. Field initializers run first and are then overwritten, so the result
     * mirrors the written values rather than the defaults.
     */
    protected OrderBean(Parcel in)
    {
        status = in.readInt();
        orderType = in.readInt();
        orderId = in.readInt();
        driverId = in.readInt();
        realPay = in.readDouble();
        payChannel = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        gender = in.readInt();
        phone = in.readString();
        nickName = in.readString();
        headPortrait = in.readString();
        reservationAddress = in.readString();
        destination = in.readString();
        // A boolean travels as one byte: true is written as 1, and any non-zero byte reads back as
        // true.
        setOutFlag = in.readByte() != 0;
        // Passing the nested class's own loader lets the framework resolve the class name that
        // writeParcelable stored; a null written there reads back as null.
        car = in.readParcelable(OrderCarBean.class.getClassLoader());
        trip = in.readParcelable(OrderTripBean.class.getClassLoader());
        praise = in.readDouble();
        vipActivityFlag = in.readInt();
        driverOrderCount = in.readInt();
    }

    /**
     * Writes twenty values in a fixed sequence that the Parcel constructor mirrors. A new field
     * must be added here and in that constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(status);
        dest.writeInt(orderType);
        dest.writeInt(orderId);
        dest.writeInt(driverId);
        dest.writeDouble(realPay);
        dest.writeInt(payChannel);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(gender);
        dest.writeString(phone);
        dest.writeString(nickName);
        dest.writeString(headPortrait);
        dest.writeString(reservationAddress);
        dest.writeString(destination);
        dest.writeByte((byte) (setOutFlag ? 1 : 0));
        // The same flags are passed down so the nested beans are written in the same context as
        // this one.
        dest.writeParcelable(car, flags);
        dest.writeParcelable(trip, flags);
        dest.writeDouble(praise);
        dest.writeInt(vipActivityFlag);
        dest.writeInt(driverOrderCount);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public int getStatus()
    {
        return status;
    }

    /**
     * Each setter in this class stores the value first and notifies second, so an observer that
     * calls the getter in its callback sees the new value.
     */
    public void setStatus(int status)
    {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public int getOrderType()
    {
        return orderType;
    }

    public void setOrderType(int orderType)
    {
        this.orderType = orderType;
        notifyPropertyChanged(BR.orderType);
    }

    public int getOrderId()
    {
        return orderId;
    }

    public void setOrderId(int orderId)
    {
        this.orderId = orderId;
        notifyPropertyChanged(BR.orderId);
    }

    public int getDriverId()
    {
        return driverId;
    }

    public void setDriverId(int driverId)
    {
        this.driverId = driverId;
        notifyPropertyChanged(BR.driverId);
    }

    public double getRealPay()
    {
        return realPay;
    }

    public void setRealPay(double realPay)
    {
        this.realPay = realPay;
        notifyPropertyChanged(BR.realPay);
    }

    public int getPayChannel()
    {
        return payChannel;
    }

    public void setPayChannel(int payChannel)
    {
        this.payChannel = payChannel;
        notifyPropertyChanged(BR.payChannel);
    }

    public double getLatitude()
    {
        return latitude;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
        notifyPropertyChanged(BR.latitude);
    }

    public double getLongitude()
    {
        return longitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
        notifyPropertyChanged(BR.longitude);
    }

    public int getGender()
    {
        return gender;
    }

    public void setGender(int gender)
    {
        this.gender = gender;
        notifyPropertyChanged(BR.gender);
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
        notifyPropertyChanged(BR.nickName);
    }

    public String getHeadPortrait()
    {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait)
    {
        this.headPortrait = headPortrait;
        notifyPropertyChanged(BR.headPortrait);
    }

    public String getReservationAddress()
    {
        return reservationAddress;
    }

    public void setReservationAddress(String reservationAddress)
    {
        this.reservationAddress = reservationAddress;
        notifyPropertyChanged(BR.reservationAddress);
    }

    public String getDestination()
    {
        return destination;
    }

    public void setDestination(String destination)
    {
        this.destination = destination;
        notifyPropertyChanged(BR.destination);
    }

    /**
     * Because the boolean getter uses the is prefix, the property is still named setOutFlag.
     */
    public boolean isSetOutFlag()
    {
        return setOutFlag;
    }

    public void setSetOutFlag(boolean setOutFlag)
    {
        this.setOutFlag = setOutFlag;
        notifyPropertyChanged(BR.setOutFlag);
    }

    public OrderCarBean getCar()
    {
        return car;
    }

    public void setCar(OrderCarBean car)
    {
        this.car = car;
        notifyPropertyChanged(BR.car);
    }

    public OrderTripBean getTrip()
    {
        return trip;
    }

    public void setTrip(OrderTripBean trip)
    {
        this.trip = trip;
        notifyPropertyChanged(BR.trip);
    }

    public double getPraise()
    {
        return praise;
    }

    public void setPraise(double praise)
    {
        this.praise = praise;
        notifyPropertyChanged(BR.praise);
    }

    public int getVipActivityFlag()
    {
        return vipActivityFlag;
    }

    public void setVipActivityFlag(int vipActivityFlag)
    {
        this.vipActivityFlag = vipActivityFlag;
        notifyPropertyChanged(BR.vipActivityFlag);
    }

    public int getDriverOrderCount()
    {
        return driverOrderCount;
    }

    /**
     * Like the other setters it notifies under its BR id. The value is also written to and read
     * from parcels even though the full constructor never sets it.
     */
    public void setDriverOrderCount(int driverOrderCount)
    {
        this.driverOrderCount = driverOrderCount;
        notifyPropertyChanged(BR.driverOrderCount);
    }

    /**
     * Lists all twenty fields, with string values wrapped in single quotes; a null string prints
     * as 'null', and car and trip print through their own toString.
     */
    @Override
    public String toString()
    {
        return "OrderBean{" +
                "status=" + status +
                ", orderType=" + orderType +
                ", orderId=" + orderId +
                ", driverId=" + driverId +
                ", realPay=" + realPay +
                ", payChannel=" + payChannel +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", gender=" + gender +
                ", phone='" + phone + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", reservationAddress='" + reservationAddress + '\'' +
                ", destination='" + destination + '\'' +
                ", setOutFlag=" + setOutFlag +
                ", car=" + car +
                ", trip=" + trip +
                ", praise=" + praise +
                ", vipActivityFlag=" + vipActivityFlag +
                ", driverOrderCount=" + driverOrderCount +
                '}';
    }
}

/*
 * Holds an order's start and end coordinates and carries them between Android components as a
 * Parcelable. writeToParcel writes the four doubles in the order start latitude, start longitude,
 * end latitude, end longitude, and the Parcel constructor reads them back in that same order.
 * Reordering either side without the other silently swaps coordinates.
 */
package com.quaralix.yxkc.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.ui.bean.BaseBean;

/**
 * 订单数据中的trip项: the order's start and end coordinates (0 = unknown).
 */
public class OrderTripBean extends BaseBean implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel and to allocate arrays
     * of them.
     */
    public static final Creator<OrderTripBean> CREATOR = new Creator<OrderTripBean>() {
        @Override
        public OrderTripBean createFromParcel(Parcel in) {
            return new OrderTripBean(in);
        }

        @Override
        public OrderTripBean[] newArray(int size) {
            return new OrderTripBean[size];
        }
    };
    private double startLatitude;
    private double startLongitude;
    private double endLatitude;
    private double endLongitude;

    /**
     * Leaves all four coordinates at 0, which the class treats as unknown.
     */
    public OrderTripBean() {
    }

    protected OrderTripBean(Parcel in) {
        startLatitude = in.readDouble();
        startLongitude = in.readDouble();
        endLatitude = in.readDouble();
        endLongitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(startLatitude);
        dest.writeDouble(startLongitude);
        dest.writeDouble(endLatitude);
        dest.writeDouble(endLongitude);
    }

    @Override
    public int describeContents() {
        // Returning 0 states that the parcel holds no file descriptors.
        return 0;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }
}

/*
 * Read-only holder for one booked order: its numeric id and order number, the departure time, the
 * pickup address, the destination and the driver's phone number.
 */
package com.quaralix.yxkc.menu.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * A booked order (api/order/yuyuedingdan); setouttime is "yyyy-MM-dd HH:mm:ss", phone (the
 * driver's) comes encrypted.
 */
public class ReservationBean extends BaseBean {
    private int orderId;
    private String orderNo;
    /**
     * This is a plain string; it has to be parsed with the pattern yyyy-MM-dd HH:mm:ss before
     * times can be compared.
     */
    private String setouttime;
    private String reservation_address;
    private String destination;
    /**
     * Kept exactly as received, which per the class doc means encrypted.
     */
    private String phone;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSetouttime() {
        return setouttime;
    }

    public String getReservation_address() {
        return reservation_address;
    }

    public String getDestination() {
        return destination;
    }

    public String getPhone() {
        return phone;
    }
}

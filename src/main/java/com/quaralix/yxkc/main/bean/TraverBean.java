/*
 * Read-only holder for one ride-share trip. It keeps the driver's name and portrait, the car's
 * colour, brand, model and plate, the start and end city and address, the times as strings, three
 * fares and two seat counts. Only getters are shown, so nothing in this class changes the values
 * once they are set.
 */
package com.quaralix.yxkc.main.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * A published ride-share trip (api/order/getTraver, api/order/findSFCListTwo). Times are
 * "yyyy-MM-dd HH:mm:ss"; an amount of 0 hides its fare button.
 */
public class TraverBean extends BaseBean {
    private int id;
    private String name;
    private String headPortrait;
    private String color;
    private String carBrand;
    private String carModel;
    private String plateNo;
    private String startCity;
    private String startAddress;
    private String endCity;
    private String endAddress;
    private String startTime;
    private String endTime;
    /**
     * Each of the three fares is independent; one can be 0, and so hidden, while the others are
     * offered.
     */
    private double pinCheAmount;    // 拼车
    private double baoCheAmount;    // 包车
    private double jiHuoAmount;     // 寄货
    /**
     * Free seats are totalPeople minus people; for example, 4 seats with 3 booked leaves 1.
     */
    private int people;             // 已订座位
    private int totalPeople;        // 总座位

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getColor() {
        return color;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getPinCheAmount() {
        return pinCheAmount;
    }

    public double getBaoCheAmount() {
        return baoCheAmount;
    }

    public double getJiHuoAmount() {
        return jiHuoAmount;
    }

    public int getPeople() {
        return people;
    }

    public int getTotalPeople() {
        return totalPeople;
    }
}

/*
 * Holds a fare breakdown as separate doubles (base, minimum, distance, wait, time, added and
 * total) plus two ints, pdFlag and typeId, each tagged with @ParamName. It only stores values. No
 * method computes totalAmount from the parts or applies minAmount as a floor, so the total is
 * whatever was set. Unlike the other two beans, its setters do not call notifyPropertyChanged, so
 * bound views are not told of changes.
 */
package com.quaralix.yxkc.main.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

public class TraverPublishAmountBean extends BaseBean {

    @ParamName("baseAmount")
    private double baseAmount;
    @ParamName("minAmount")
    private double minAmount;
    @ParamName("distanceAmount")
    private double distanceAmount;
    @ParamName("totalAmount")
    private double totalAmount;
    /**
     * Defaults to 0 here, while OrderParams starts its own pdFlag at 1.
     */
    @ParamName("pdFlag")
    private int pdFlag;
    @ParamName("waitAmount")
    private double waitAmount;
    @ParamName("typeId")
    private int typeId;
    @ParamName("timeAmount")
    private double timeAmount;
    @ParamName("addAmount")
    private double addAmount;


    public TraverPublishAmountBean() {
    }

    /**
     * Takes the nine fields in declaration order. With baseAmount 10, distanceAmount 5 and
     * totalAmount 12 it keeps 12, since nothing checks that the parts add up.
     */
    public TraverPublishAmountBean(double baseAmount, double minAmount, double distanceAmount, double totalAmount, int pdFlag, double waitAmount, int typeId, double timeAmount, double addAmount) {
        this.baseAmount = baseAmount;
        this.minAmount = minAmount;
        this.distanceAmount = distanceAmount;
        this.totalAmount = totalAmount;
        this.pdFlag = pdFlag;
        this.waitAmount = waitAmount;
        this.typeId = typeId;
        this.timeAmount = timeAmount;
        this.addAmount = addAmount;
    }

    public double getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public double getDistanceAmount() {
        return distanceAmount;
    }

    public void setDistanceAmount(double distanceAmount) {
        this.distanceAmount = distanceAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getPdFlag() {
        return pdFlag;
    }

    public void setPdFlag(int pdFlag) {
        this.pdFlag = pdFlag;
    }

    public double getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(double waitAmount) {
        this.waitAmount = waitAmount;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public double getTimeAmount() {
        return timeAmount;
    }

    public void setTimeAmount(double timeAmount) {
        this.timeAmount = timeAmount;
    }

    public double getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(double addAmount) {
        this.addAmount = addAmount;
    }

    /**
     * Prints every field unformatted, so doubles use the default Java form, for example 12.0
     * rather than 12.00.
     */
    @Override
    public String toString() {
        return "TraverPublishAmountBean{" +
                "baseAmount=" + baseAmount +
                ", minAmount=" + minAmount +
                ", distanceAmount=" + distanceAmount +
                ", totalAmount=" + totalAmount +
                ", pdFlag=" + pdFlag +
                ", waitAmount=" + waitAmount +
                ", typeId=" + typeId +
                ", timeAmount=" + timeAmount +
                ", addAmount=" + addAmount +
                '}';
    }
}

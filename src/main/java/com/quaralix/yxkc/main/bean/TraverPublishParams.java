/*
 * Gathers the fields of a shared-ride publish request: route cities, addresses, coordinates and
 * times, passenger counts, description, contact and consignee details, and three amounts. Each
 * field's @ParamName gives the key it carries in the request, which often differs from the Java
 * name; for example, startCityAdcode goes out as sCityCode and baoCheAmount as amount. Every
 * setter stores its value and then calls the inherited notifyPropertyChanged with the matching
 * generated BR id, so observers learn which property changed. The long constructor assigns fields
 * directly and raises no notifications. edtMess is the only field with no @ParamName key and is
 * kept beside mess, the keyed description.
 */
package com.quaralix.yxkc.main.bean;

import android.databinding.BR;
import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

/**
 * @Description:顺路拼车-发布-请求参数
 */

public class TraverPublishParams extends BaseBean {
    //类型
    @ParamName("type")
    private int type;
    //订单类型
    @ParamName("recordType")
    private int recordType;
    //始发地城市编码
    @ParamName("sCityCode")
    private String startCityAdcode;
    //目的地城市编码
    @ParamName("eCityCode")
    private String endCityAdcode;
    //始发地城市名称
    @ParamName("sCity")
    private String startCity;
    //目的地城市名称
    @ParamName("eCity")
    private String endCity;

    /*************** 路线部分参数 ****************/
    //预约地址
    @ParamName("reservationAddress")
    private String reservationAddress = "";
    //目的地
    @ParamName("destination")
    private String destination = "";
    //发车时间
    @ParamName("timeStart")
    private String timeStart = "";
    //到达时间
    @ParamName("timeEnd")
    private String timeEnd = "";
    //始发地纬度
    @ParamName("startLatitude")
    private double startLatitude;
    //始发地经度
    @ParamName("startLongitude")
    private double startLongitude;
    //目的地纬度
    @ParamName("endLatitude")
    private double endLatitude;
    //目的地经度
    @ParamName("endLongitude")
    private double endLongitude;
    //路线距离
    @ParamName("distance")
    private double distance;



    /*************** 人数部分参数 ****************/
    // 人数
    @ParamName("people")
    private int peopleNum;
    // 总人数
    @ParamName("totalPeople")
    private int totalPeople;


    /*************** 描述部分参数 ****************/
    //描述详情
    @ParamName("mess")
    private String mess;
    //编辑框详情
    private String edtMess;


    /*************** 发单/拼车 部分参数 ****************/
    @ParamName("pdFlag")
    private int pdFlag;


    /*************** 乘车联系人 部分参数 ****************/
    //姓名
    @ParamName("name")
    private String name;
    //手机号
    @ParamName("phone")
    private String phone;


    /*************** 收货人信息 部分参数 ****************/
    //收货人姓名
    @ParamName("consigneeName")
    private String consigneeName;
    //收货人电话
    @ParamName("consigneePhone")
    private String consigneePhone;


    /*************** 价格部分参数 ****************/
    //拼车金额
    @ParamName("pinCheAmount")
    private double pinCheAmount;
    //包车金额
    @ParamName("amount")
    private double baoCheAmount;
    //激活金额
    @ParamName("jiHuoAmount")
    private double jiHuoAmount;


    /**
     * The four route strings (reservationAddress, destination, timeStart, timeEnd) start as empty
     * strings from their initializers, while every other String starts null and every number
     * starts at 0. Callers then fill the bean through the notifying setters.
     */
    public TraverPublishParams() {
    }

    /**
     * Takes all 26 keyed fields in declaration order. edtMess is not a parameter and stays null.
     * Many neighbouring parameters share a type, such as the four coordinate doubles or the three
     * amounts, so swapped arguments still compile.
     */
    public TraverPublishParams(int type, int recordType, String startCityAdcode, String endCityAdcode, String startCity,
                               String endCity, String reservationAddress, String destination, String timeStart,
                               String timeEnd, double startLatitude, double startLongitude, double endLatitude,
                               double endLongitude, double distance, int peopleNum, int totalPeople, String mess,
                               int pdFlag, String name, String phone, String consigneeName, String consigneePhone,
                               double pinCheAmount, double baoCheAmount, double jiHuoAmount) {
        this.type = type;
        this.recordType = recordType;
        this.startCityAdcode = startCityAdcode;
        this.endCityAdcode = endCityAdcode;
        this.startCity = startCity;
        this.endCity = endCity;
        // Passing null here replaces the empty-string default from the field initializer, and
        // nothing later restores it.
        this.reservationAddress = reservationAddress;
        this.destination = destination;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.distance = distance;
        this.peopleNum = peopleNum;
        this.totalPeople = totalPeople;
        this.mess = mess;
        this.pdFlag = pdFlag;
        this.name = name;
        this.phone = phone;
        this.consigneeName = consigneeName;
        this.consigneePhone = consigneePhone;
        this.pinCheAmount = pinCheAmount;
        this.baoCheAmount = baoCheAmount;
        this.jiHuoAmount = jiHuoAmount;
    }

    /**
     * type and recordType are separate ints sent under the keys type and recordType; their values
     * are not interpreted anywhere in this class.
     */
    public int getType() {
        return type;
    }

    /**
     * Notifying only after the assignment lets any listener that reads getType() in response see
     * the new value rather than the old one.
     */
    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
        notifyPropertyChanged(BR.recordType);
    }

    public String getStartCityAdcode() {
        return startCityAdcode;
    }

    public void setStartCityAdcode(String startCityAdcode) {
        this.startCityAdcode = startCityAdcode;
        notifyPropertyChanged(BR.startCityAdcode);
    }

    public String getEndCityAdcode() {
        return endCityAdcode;
    }

    public void setEndCityAdcode(String endCityAdcode) {
        this.endCityAdcode = endCityAdcode;
        notifyPropertyChanged(BR.endCityAdcode);
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
        notifyPropertyChanged(BR.startCity);
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
        notifyPropertyChanged(BR.endCity);
    }

    public String getReservationAddress() {
        return reservationAddress;
    }

    /**
     * Accepts null, which overwrites the empty-string default; the field is not re-defaulted
     * afterwards.
     */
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

    public String getTimeStart() {
        return timeStart;
    }

    /**
     * Times are stored as free-form strings, with no parsing and no ordering check against
     * timeEnd.
     */
    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
        notifyPropertyChanged(BR.timeStart);
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
        notifyPropertyChanged(BR.timeEnd);
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    /**
     * Latitude and longitude are set through separate calls, each raising its own notification. A
     * listener can therefore briefly see a new latitude paired with the old longitude.
     */
    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
        notifyPropertyChanged(BR.startLatitude);
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
        notifyPropertyChanged(BR.startLongitude);
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
        notifyPropertyChanged(BR.endLatitude);
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
        notifyPropertyChanged(BR.endLongitude);
    }

    public double getDistance() {
        return distance;
    }

    /**
     * distance is stored exactly as given; nothing here derives it from the start and end
     * coordinate pairs.
     */
    public void setDistance(double distance) {
        this.distance = distance;
        notifyPropertyChanged(BR.distance);
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    /**
     * No check ties peopleNum to totalPeople; for example, peopleNum 5 with totalPeople 3 is
     * stored as is.
     */
    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
        notifyPropertyChanged(BR.peopleNum);
    }

    public int getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(int totalPeople) {
        this.totalPeople = totalPeople;
        notifyPropertyChanged(BR.totalPeople);
    }

    public String getMess() {
        return mess;
    }

    public void setMess(String mess) {
        this.mess = mess;
        notifyPropertyChanged(BR.mess);
    }

    public String getEdtMess() {
        return edtMess;
    }

    /**
     * edtMess still notifies BR.edtMess, so it can be bound like the keyed fields even though it
     * has no request key. Nothing in this class copies its text into mess.
     */
    public void setEdtMess(String edtMess) {
        this.edtMess = edtMess;
        notifyPropertyChanged(BR.edtMess);
    }

    public int getPdFlag() {
        return pdFlag;
    }

    /**
     * pdFlag is an int whose meanings are not defined in this class, so any value is stored
     * unchanged.
     */
    public void setPdFlag(int pdFlag) {
        this.pdFlag = pdFlag;
        notifyPropertyChanged(BR.pdFlag);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Phone text is stored without format or length checks, and the same holds for consigneePhone.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
        notifyPropertyChanged(BR.consigneeName);
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
        notifyPropertyChanged(BR.consigneePhone);
    }

    public double getPinCheAmount() {
        return pinCheAmount;
    }

    /**
     * None of the three amounts is computed from another here; each holds only what its setter or
     * the constructor was given.
     */
    public void setPinCheAmount(double pinCheAmount) {
        this.pinCheAmount = pinCheAmount;
        notifyPropertyChanged(BR.pinCheAmount);
    }

    public double getBaoCheAmount() {
        return baoCheAmount;
    }

    /**
     * Although the Java name is baoCheAmount and the BR id follows it, the request key is amount.
     */
    public void setBaoCheAmount(double baoCheAmount) {
        this.baoCheAmount = baoCheAmount;
        notifyPropertyChanged(BR.baoCheAmount);
    }

    public double getJiHuoAmount() {
        return jiHuoAmount;
    }

    /**
     * jiHuoAmount is sent under its own name, jiHuoAmount, unlike baoCheAmount.
     */
    public void setJiHuoAmount(double jiHuoAmount) {
        this.jiHuoAmount = jiHuoAmount;
        notifyPropertyChanged(BR.jiHuoAmount);
    }

    /**
     * Lists every field by Java name rather than request key, including edtMess and the contact
     * and consignee names and phones.
     */
    @Override
    public String toString() {
        return "TraverPublishParams{" +
                "type=" + type +
                ", recordType=" + recordType +
                ", startCityAdcode='" + startCityAdcode + '\'' +
                ", endCityAdcode='" + endCityAdcode + '\'' +
                ", startCity='" + startCity + '\'' +
                ", endCity='" + endCity + '\'' +
                ", reservationAddress='" + reservationAddress + '\'' +
                ", destination='" + destination + '\'' +
                ", timeStart='" + timeStart + '\'' +
                ", timeEnd='" + timeEnd + '\'' +
                ", startLatitude=" + startLatitude +
                ", startLongitude=" + startLongitude +
                ", endLatitude=" + endLatitude +
                ", endLongitude=" + endLongitude +
                ", distance=" + distance +
                ", peopleNum=" + peopleNum +
                ", totalPeople=" + totalPeople +
                ", mess='" + mess + '\'' +
                ", edtMess='" + edtMess + '\'' +
                ", pdFlag=" + pdFlag +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", consigneeName='" + consigneeName + '\'' +
                ", consigneePhone='" + consigneePhone + '\'' +
                ", pinCheAmount=" + pinCheAmount +
                ", baoCheAmount=" + baoCheAmount +
                ", jiHuoAmount=" + jiHuoAmount +
                '}';
    }
}

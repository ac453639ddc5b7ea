/*
 * Holds one driver's record for a ride that is under way: the driver, the car, the route, the
 * times, three prices, seat counts and a status. A record can be built with the no-argument
 * constructor and then filled, built with the all-argument constructor, or rebuilt from a Parcel
 * through CREATOR. Each field carries a JsonKey annotation that names its JSON key. writeToParcel
 * and the Parcel constructor must handle the fields in the same order. Each setter stores its
 * value and then calls BaseBean's notifyPropertyChanged with that field's BR id.
 */
package com.quaralix.yxkc.main.bean;

import android.databinding.BR;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.http.JsonKey;
import com.zalnonix.ui.bean.BaseBean;

/**
 * 执行中的司导
 */

public class ExecutionTraverBean extends BaseBean implements Parcelable {
    /**
     * Most JsonKey values differ from the field names: "driverName" goes with name and "mname"
     * with carModel. Renaming a field leaves its annotated key as it is, but changing the
     * annotation value changes the key.
     */
    @JsonKey(value = "id")
    private int id;//司机ID
    @JsonKey(value = "driverName")
    private String name;//司机姓名
    @JsonKey(value = "driverPhone")
    private String phone;//司机电话
    @JsonKey(value = "driverPhoto")
    private String headPortrait;//司机头像
    @JsonKey(value = "plateNo")
    private String plateNo;//车牌号
    @JsonKey(value = "color")
    private String color;//车颜色
    @JsonKey(value = "mname")
    private String carModel;//车型号
    @JsonKey(value = "dname")
    private String carBrand;//车品牌
    @JsonKey(value = "reservationCity")
    private String startCity;//出发地城市
    @JsonKey(value = "reservationAddress")
    private String startAddress;//出发地
    @JsonKey(value = "destinationCity")
    private String endCity;//目的地城市
    @JsonKey(value = "destination")
    private String endAddress;//目的地
    /**
     * Both times stay as the strings given under setout_time1 and setout_time2, and nothing in
     * this class parses or formats them.
     */
    @JsonKey(value = "setout_time1")
    private String startTime;//出发时间
    @JsonKey(value = "setout_time2")
    private String endTime;//到达时间
    /**
     * The three price fields are separate doubles held side by side, and none is derived from
     * another here.
     */
    @JsonKey(value = "pinCheAmount")
    private double pinCheAmount;//拼车价格
    @JsonKey(value = "amount")
    private double baoCheAmount;//包车价格
    @JsonKey(value = "jiHuoAmount")
    private double jiHuoAmount;
    @JsonKey(value = "distance")
    private double distance;//距离
    /**
     * totalPeople and people are independent ints: nothing here computes one from the other or
     * checks one against the other.
     */
    @JsonKey(value = "totalPeople")
    private int totalPeople;//剩余乘车人数
    @JsonKey(value = "people")
    private int people;//已预约乘车人数
    @JsonKey(value = "requiredTime")
    private String requiredTime;//用时


    /**
     * No constants or checks are defined for status here, so it holds whatever int is set or
     * delivered under "status".
     */
    @JsonKey(value = "status")
    private int  status;

    /**
     * Leaves every field at its Java default until something sets it: 0 for the ints, 0.0 for the
     * doubles and null for the strings.
     */
    public ExecutionTraverBean() {
        super();
    }

    /**
     * Assigns all 22 fields by position. Many neighbouring parameters share the types String and
     * double, so two swapped arguments still compile. The fields are written directly, so this
     * constructor raises no change notifications.
     */
    public ExecutionTraverBean(int id, String name, String phone, String headPortrait, String plateNo, String color, String carModel, String carBrand, String startCity, String startAddress, String endCity, String endAddress, String startTime, String endTime, double pinCheAmount, double baoCheAmount, double jiHuoAmount, double distance, int totalPeople, int people, String requiredTime , int status) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.headPortrait = headPortrait;
        this.plateNo = plateNo;
        this.color = color;
        this.carModel = carModel;
        this.carBrand = carBrand;
        this.startCity = startCity;
        this.startAddress = startAddress;
        this.endCity = endCity;
        this.endAddress = endAddress;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pinCheAmount = pinCheAmount;
        this.baoCheAmount = baoCheAmount;
        this.jiHuoAmount = jiHuoAmount;
        this.distance = distance;
        this.totalPeople = totalPeople;
        this.people = people;
        this.requiredTime = requiredTime;
        this.status =  status;
    }

    /**
     * Reads in exactly the order writeToParcel writes: one int, 13 strings, 4 doubles, 2 ints, one
     * string, one int. A single mismatch shifts every later value; for example, swapping the first
     * two readDouble calls would put the baoChe price into pinCheAmount.
     */
    protected ExecutionTraverBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        phone = in.readString();
        headPortrait = in.readString();
        plateNo = in.readString();
        color = in.readString();
        carModel = in.readString();
        carBrand = in.readString();
        startCity = in.readString();
        startAddress = in.readString();
        endCity = in.readString();
        endAddress = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        pinCheAmount = in.readDouble();
        baoCheAmount = in.readDouble();
        jiHuoAmount = in.readDouble();
        distance = in.readDouble();
        totalPeople = in.readInt();
        people = in.readInt();
        requiredTime = in.readString();
        status = in.readInt();
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR. createFromParcel hands
     * the Parcel to the protected constructor above.
     */
    public static final Creator<ExecutionTraverBean> CREATOR = new Creator<ExecutionTraverBean>() {
        @Override
        public ExecutionTraverBean createFromParcel(Parcel in) {
            return new ExecutionTraverBean(in);
        }

        @Override
        public ExecutionTraverBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which the Parcel
            // machinery fills when it unmarshals arrays of this type.
            return new ExecutionTraverBean[size];
        }
    };

    public int getId() {
        return id;
    }

    /**
     * Every setter in this class follows the same pattern: assign first, then notify under the
     * matching BR id. Observers that react by calling the getter therefore read the new value.
     */
    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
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

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
        notifyPropertyChanged(BR.headPortrait);
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
        notifyPropertyChanged(BR.plateNo);
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
        notifyPropertyChanged(BR.color);
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
        notifyPropertyChanged(BR.carModel);
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
        notifyPropertyChanged(BR.carBrand);
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
        notifyPropertyChanged(BR.startCity);
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
        notifyPropertyChanged(BR.startAddress);
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
        notifyPropertyChanged(BR.endCity);
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
        notifyPropertyChanged(BR.endAddress);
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

    public double getPinCheAmount() {
        return pinCheAmount;
    }

    public void setPinCheAmount(double pinCheAmount) {
        this.pinCheAmount = pinCheAmount;
        notifyPropertyChanged(BR.pinCheAmount);
    }

    public double getBaoCheAmount() {
        return baoCheAmount;
    }

    public void setBaoCheAmount(double baoCheAmount) {
        this.baoCheAmount = baoCheAmount;
        notifyPropertyChanged(BR.baoCheAmount);
    }

    public double getJiHuoAmount() {
        return jiHuoAmount;
    }

    public void setJiHuoAmount(double jiHuoAmount) {
        this.jiHuoAmount = jiHuoAmount;
        notifyPropertyChanged(BR.jiHuoAmount);
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
        notifyPropertyChanged(BR.distance);
    }

    public int getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(int totalPeople) {
        this.totalPeople = totalPeople;
        notifyPropertyChanged(BR.totalPeople);
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
        notifyPropertyChanged(BR.people);
    }

    public String getRequiredTime() {
        return requiredTime;
    }

    public void setRequiredTime(String requiredTime) {
        this.requiredTime = requiredTime;
        notifyPropertyChanged(BR.requiredTime);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, and a null string appears as the text
        // null.
        return "ExecutionTraverBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", plateNo='" + plateNo + '\'' +
                ", color='" + color + '\'' +
                ", carModel='" + carModel + '\'' +
                ", carBrand='" + carBrand + '\'' +
                ", startCity='" + startCity + '\'' +
                ", startAddress='" + startAddress + '\'' +
                ", endCity='" + endCity + '\'' +
                ", endAddress='" + endAddress + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", pinCheAmount=" + pinCheAmount +
                ", baoCheAmount=" + baoCheAmount +
                ", jiHuoAmount=" + jiHuoAmount +
                ", distance=" + distance +
                ", totalPeople=" + totalPeople +
                ", people=" + people +
                ", requiredTime='" + requiredTime + '\'' +
                ", status=" + status +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors, which matches the ints, doubles and
        // strings written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout that the Parcel constructor reads back. A new
        // field must go at the same position in both methods, for example after status in each.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(headPortrait);
        dest.writeString(plateNo);
        dest.writeString(color);
        dest.writeString(carModel);
        dest.writeString(carBrand);
        dest.writeString(startCity);
        dest.writeString(startAddress);
        dest.writeString(endCity);
        dest.writeString(endAddress);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeDouble(pinCheAmount);
        dest.writeDouble(baoCheAmount);
        dest.writeDouble(jiHuoAmount);
        dest.writeDouble(distance);
        dest.writeInt(totalPeople);
        dest.writeInt(people);
        dest.writeString(requiredTime);
        dest.writeInt(status);
    }
}

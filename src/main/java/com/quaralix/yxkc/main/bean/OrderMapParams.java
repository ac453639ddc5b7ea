/*
 * Collects the parameters of an order request: city codes, timing and type codes, fare estimate
 * and distance, three coordinate pairs, address texts, passenger count, device identifiers and
 * extra options. Most fields carry @JsonKey tags, but endCityCode and createOrderAddressName have
 * none. Most setters fire notifyPropertyChanged so bound views see edits. The setters for
 * endCityCode, orderLongitude, orderLatitude, createOrderAddress and createOrderAddressName only
 * store the value. Unlike the order beans, this class is not Parcelable.
 */
package com.quaralix.yxkc.main.bean;

import android.databinding.BR;
import com.zalnonix.http.JsonKey;
import com.zalnonix.ui.bean.BaseBean;

/**
 * 下单请求的参数Bean
 */

public class OrderMapParams extends BaseBean
{
    /**
     * 终点城市code，不参与序列化
     */
    private String endCityCode;
    /**
     * 当前城市code
     */
    @JsonKey("cityCode")
    private String cityCode;
    /**
     * 预约单设置预约时间
     */
    @JsonKey("setOutTime")
    private long setOutTime;
    /**
     * Holds a type code sent under its own name. It is separate from smallType, which goes out
     * under the orderType key.
     */
    @JsonKey("type")
    private int type;
    /**
     * 以orderType为键序列化
     */
    @JsonKey("orderType")
    private int smallType;
    /**
     * Starts at 1, so requests built with the empty constructor send 1 unless setPdFlag changes
     * it.
     */
    @JsonKey("pdFlag")
    private int pdFlag = 1;
    /**
     * 预估费用
     */
    @JsonKey("amount")
    private double amount;
    /**
     * 总里程
     */
    @JsonKey("distance")
    private double distance;
    // 当前用户定位经纬度
    /**
     * 经度
     */
    @JsonKey("orderLongitude")
    private double orderLongitude;
    /**
     * 纬度
     */
    @JsonKey("orderLatitude")
    private double orderLatitude;
    /**
     * 起点经度
     */
    @JsonKey("startLongitude")
    private double startLongitude;
    /**
     * 起点纬度
     */
    @JsonKey("startLatitude")
    private double startLatitude;
    /**
     * 目的地经度
     */
    @JsonKey("endLongitude")
    private double endLongitude;
    /**
     * 目的地纬度
     */
    @JsonKey("endLatitude")
    private double endLatitude;
    /**
     * 起点当前位置
     */
    @JsonKey("createOrderAddress")
    private String createOrderAddress;
    /**
     * 起点当前位置的名称，不参与序列化
     */
    private String createOrderAddressName;
    /**
     * 起点地址
     */
    @JsonKey("reservationAddress")
    private String reservationAddress;
    /**
     * 目的地地址
     */
    @JsonKey("destination")
    private String destination;
    /**
     * 乘车人数
     */
    @JsonKey("people")
    private int people = 1;
    /**
     * A string kept apart from the numeric setOutTime; nothing here converts one into the other.
     */
    @JsonKey("time")
    private String time;
    /**
     * IP地址
     */
    @JsonKey("orderIp")
    private String orderIp;
    /**
     * 手机MAC地址
     */
    @JsonKey("macAddress")
    private String macAddress;
    /**
     * 手机端口号
     */
    @JsonKey("port")
    private String port;
    /**
     * 手机SIM唯一的身份码
     */
    @JsonKey("orderIMSI")
    private String orderIMSI;
    /**
     * 手机唯一标识号IMEI
     */
    @JsonKey("orderIMEI")
    private String orderIMEI;

    /**
     * 专线ID
     */
    @JsonKey("zxLineId")
    private int zxLineId;
    /**
     * 指定联系人电话
     */
    @JsonKey("mandatoryPhone")
    private String mandatoryPhone;


    /**
     * 是否打表标识
     */
    @JsonKey("byMeter")
    private int byMeter;
    /**
     * 加价金额，默认是0
     */
    @JsonKey("addAmount")
    private double addAmount;

    /**
     * Leaves numbers at 0 except pdFlag and people, which start at 1, and leaves strings at null.
     */
    public OrderMapParams()
    {
    }

    /**
     * Takes 24 values but not orderLongitude, orderLatitude, createOrderAddress,
     * createOrderAddressName or endCityCode, which stay 0.0 or null until set separately.
     * Arguments are stored unchecked, so passing 0 for pdFlag or people overrides their defaults
     * of 1.
     */
    public OrderMapParams(String cityCode, long setOutTime, int type, int smallType, int pdFlag, double amount, double distance
            , double startLongitude, double startLatitude, double endLongitude, double endLatitude, String reservationAddress
            , String destination, int people, String time, String orderIp, String macAddress, String port
            , String orderIMSI, String orderIMEI, int zxLineId, String mandatoryPhone, int byMeter, double addAmount)
    {
        this.cityCode = cityCode;
        this.setOutTime = setOutTime;
        this.type = type;
        this.smallType = smallType;
        this.pdFlag = pdFlag;
        this.amount = amount;
        this.distance = distance;
        this.startLongitude = startLongitude;
        this.startLatitude = startLatitude;
        this.endLongitude = endLongitude;
        this.endLatitude = endLatitude;
        this.reservationAddress = reservationAddress;
        this.destination = destination;
        this.people = people;
        this.time = time;
        this.orderIp = orderIp;
        this.macAddress = macAddress;
        this.port = port;
        this.orderIMSI = orderIMSI;
        this.orderIMEI = orderIMEI;
        this.zxLineId = zxLineId;
        this.mandatoryPhone = mandatoryPhone;
        this.byMeter = byMeter;
        this.addAmount = addAmount;
    }

    public String getEndCityCode()
    {
        return endCityCode;
    }

    /**
     * Stores only, with no BR notification, unlike the cityCode setter below.
     */
    public void setEndCityCode(String endCityCode)
    {
        this.endCityCode = endCityCode;
    }

    public String getCityCode()
    {
        return cityCode;
    }

    public void setCityCode(String cityCode)
    {
        this.cityCode = cityCode;
        notifyPropertyChanged(BR.cityCode);
    }

    public long getSetOutTime()
    {
        return setOutTime;
    }

    public void setSetOutTime(long setOutTime)
    {
        this.setOutTime = setOutTime;
        notifyPropertyChanged(BR.setOutTime);
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    public int getSmallType()
    {
        return smallType;
    }

    /**
     * Java calls this value smallType while its JSON key is orderType, so its BR id is smallType.
     * Searches for either name find only part of its uses.
     */
    public void setSmallType(int smallType)
    {
        this.smallType = smallType;
        notifyPropertyChanged(BR.smallType);
    }

    public int getPdFlag()
    {
        return pdFlag;
    }

    public void setPdFlag(int pdFlag)
    {
        this.pdFlag = pdFlag;
        notifyPropertyChanged(BR.pdFlag);
    }

    public double getAmount()
    {
        return amount;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
        notifyPropertyChanged(BR.amount);
    }

    public double getDistance()
    {
        return distance;
    }

    public void setDistance(double distance)
    {
        this.distance = distance;
        notifyPropertyChanged(BR.distance);
    }

    public double getOrderLongitude()
    {
        return orderLongitude;
    }

    /**
     * The current-position pair is set without notification, unlike the start and end pairs, so
     * this bean does not report updates to views bound to it.
     */
    public void setOrderLongitude(double orderLongitude)
    {
        this.orderLongitude = orderLongitude;
    }

    public double getOrderLatitude()
    {
        return orderLatitude;
    }

    public void setOrderLatitude(double orderLatitude)
    {
        this.orderLatitude = orderLatitude;
    }

    public double getStartLongitude()
    {
        return startLongitude;
    }

    /**
     * Start and end coordinates each notify on their own. A caller updating a full point fires two
     * notifications, one per axis.
     */
    public void setStartLongitude(double startLongitude)
    {
        this.startLongitude = startLongitude;
        notifyPropertyChanged(BR.startLongitude);
    }

    public double getStartLatitude()
    {
        return startLatitude;
    }

    public void setStartLatitude(double startLatitude)
    {
        this.startLatitude = startLatitude;
        notifyPropertyChanged(BR.startLatitude);
    }

    public double getEndLongitude()
    {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude)
    {
        this.endLongitude = endLongitude;
        notifyPropertyChanged(BR.endLongitude);
    }

    public double getEndLatitude()
    {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude)
    {
        this.endLatitude = endLatitude;
        notifyPropertyChanged(BR.endLatitude);
    }

    public String getCreateOrderAddress()
    {
        return createOrderAddress;
    }

    /**
     * Stores only, like its companion createOrderAddressName, so neither field reports changes to
     * bound views.
     */
    public void setCreateOrderAddress(String createOrderAddress)
    {
        this.createOrderAddress = createOrderAddress;
    }

    public String getCreateOrderAddressName()
    {
        return createOrderAddressName;
    }

    public void setCreateOrderAddressName(String createOrderAddressName)
    {
        this.createOrderAddressName = createOrderAddressName;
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

    public int getPeople()
    {
        return people;
    }

    /**
     * No bound is enforced, so 0 or a negative count is stored as given.
     */
    public void setPeople(int people)
    {
        this.people = people;
        notifyPropertyChanged(BR.people);
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    public String getOrderIp()
    {
        return orderIp;
    }

    public void setOrderIp(String orderIp)
    {
        this.orderIp = orderIp;
        notifyPropertyChanged(BR.orderIp);
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
        notifyPropertyChanged(BR.macAddress);
    }

    public String getPort()
    {
        return port;
    }

    public void setPort(String port)
    {
        this.port = port;
        notifyPropertyChanged(BR.port);
    }

    public String getOrderIMSI()
    {
        return orderIMSI;
    }

    /**
     * Device identifiers are stored exactly as passed, and a null stays null.
     */
    public void setOrderIMSI(String orderIMSI)
    {
        this.orderIMSI = orderIMSI;
        notifyPropertyChanged(BR.orderIMSI);
    }

    public String getOrderIMEI()
    {
        return orderIMEI;
    }

    public void setOrderIMEI(String orderIMEI)
    {
        this.orderIMEI = orderIMEI;
        notifyPropertyChanged(BR.orderIMEI);
    }

    public int getZxLineId()
    {
        return zxLineId;
    }

    /**
     * The line id is stored as given; 0 is also the value a bean holds when it is never set.
     */
    public void setZxLineId(int zxLineId)
    {
        this.zxLineId = zxLineId;
        notifyPropertyChanged(BR.zxLineId);
    }

    public String getMandatoryPhone()
    {
        return mandatoryPhone;
    }

    public void setMandatoryPhone(String mandatoryPhone)
    {
        this.mandatoryPhone = mandatoryPhone;
        notifyPropertyChanged(BR.mandatoryPhone);
    }

    public int getByMeter()
    {
        return byMeter;
    }

    public void setByMeter(int byMeter)
    {
        this.byMeter = byMeter;
        notifyPropertyChanged(BR.byMeter);
    }

    public double getAddAmount()
    {
        return addAmount;
    }

    /**
     * Any value, including a negative one, is stored as given. Nothing here adds it into amount.
     */
    public void setAddAmount(double addAmount)
    {
        this.addAmount = addAmount;
        notifyPropertyChanged(BR.addAmount);
    }

    @Override
    public String toString()
    {
        return "OrderMapParams{" +
                "endCityCode='" + endCityCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", setOutTime=" + setOutTime +
                ", type=" + type +
                ", smallType=" + smallType +
                ", pdFlag=" + pdFlag +
                ", amount=" + amount +
                ", distance=" + distance +
                ", orderLongitude=" + orderLongitude +
                ", orderLatitude=" + orderLatitude +
                ", startLongitude=" + startLongitude +
                ", startLatitude=" + startLatitude +
                ", endLongitude=" + endLongitude +
                ", endLatitude=" + endLatitude +
                ", createOrderAddress='" + createOrderAddress + '\'' +
                ", createOrderAddressName='" + createOrderAddressName + '\'' +
                ", reservationAddress='" + reservationAddress + '\'' +
                ", destination='" + destination + '\'' +
                ", people=" + people +
                ", time='" + time + '\'' +
                ", orderIp='" + orderIp + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", port='" + port + '\'' +
                ", orderIMSI='" + orderIMSI + '\'' +
                ", orderIMEI='" + orderIMEI + '\'' +
                ", zxLineId=" + zxLineId +
                ", mandatoryPhone='" + mandatoryPhone + '\'' +
                ", byMeter=" + byMeter +
                ", addAmount=" + addAmount +
                '}';

    }
}

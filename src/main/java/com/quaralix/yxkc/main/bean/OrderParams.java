/*
 * Holds the values for one order request, most of them tagged with @ParamName to give the key each
 * is sent under, plus a few untagged fields that only live on the object. getInstance lazily makes
 * one shared instance, so code that reads and writes through getInstance sees the same values, and
 * they stay until a setter overwrites them, as no method here clears them. The public
 * many-argument constructor builds a separate instance instead. Most setters store the value and
 * then call notifyPropertyChanged with the matching BR id so data-bound views refresh, while the
 * order-location and create-order-address setters only store.
 */
package com.quaralix.yxkc.main.bean;

import android.databinding.BR;
import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

public class OrderParams extends BaseBean {

    /**
     * Shared instance, null until the first getInstance call; nothing in this class sets it back
     * to null.
     */
    private static OrderParams mInstance;

    /**
     * Checks for null once without locking, then again inside a lock on the class, so later calls
     * skip the lock and threads racing on the first call still end up with a single instance.
     */
    public static OrderParams getInstance() {
        if (mInstance == null) {
            // The inner check stops a thread that waited for the lock from replacing the instance
            // another thread has just created.
            synchronized (OrderParams.class) {
                if (mInstance == null) {
                    mInstance = new OrderParams();
                }
            }
        }
        return mInstance;
    }


    /**
     * Fills 28 of the 32 fields from its arguments and gives an instance separate from the shared
     * one. orderLongitude, orderLatitude, createOrderAddress and createOrderAddressName are not
     * parameters, so they stay 0.0, 0.0, null and null. pdFlag and people take whatever is passed,
     * overriding their initializer of 1, so passing people 0 leaves 0. No notifyPropertyChanged
     * call is made here.
     */
    public OrderParams(String endCityCode, String cityCode, long setOutTimeForShow, long setOutTime, int type
            , int smallType, int pdFlag, double amount, double distance, double startLongitude,
                       double startLatitude, double endLongitude, double endLatitude, String reservationAddress,
                       String reservationName, String destination, String destinationName, int people, int time
            , String orderIp, String macAddress, String port, String orderIMSI, String orderIMEI, int zxLineId
            , String mandatoryPhone, int byMeter, double addAmount) {
        this.endCityCode = endCityCode;
        this.cityCode = cityCode;
        this.setOutTimeForShow = setOutTimeForShow;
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
        this.reservationName = reservationName;
        this.destination = destination;
        this.destinationName = destinationName;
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

    private String endCityCode;


    /*城市code*/
    @ParamName("cityCode")
    private String cityCode;
    /**
     * Kept apart from setOutTime as a second long; nothing in this class converts one into the
     * other or keeps them in step.
     */
    @ParamName("setOutTimeForShow")
    private long setOutTimeForShow;


    /*提前时间*/
    @ParamName("setOutTime")
    private long setOutTime;


    /*服务类型*/
    @ParamName("type")
    private int type;
    /*小类型*/
    @ParamName("orderType")
    private int smallType;


    /*平调标记*/
    @ParamName("pdFlag")
    private int pdFlag = 1;


    /*总额*/
    @ParamName("amount")
    private double amount;


    /*总里程*/
    @ParamName("distance")
    private double distance;


    /**
     * Set only through its setter, since the constructor leaves it at 0.0, and that setter does
     * not call notifyPropertyChanged; the same holds for orderLatitude below.
     */
    @ParamName("orderLongitude")
    private double orderLongitude;

    @ParamName("orderLatitude")
    private double orderLatitude;


    /**
     * The start pair and the end pair below are set together by the constructor, but each setter
     * notifies only its own BR id, so changing one coordinate does not signal the other.
     */
    @ParamName("startLongitude")
    private double startLongitude;

    @ParamName("startLatitude")
    private double startLatitude;


    @ParamName("endLongitude")
    private double endLongitude;


    @ParamName("endLatitude")
    private double endLatitude;


    /*下单的地点*/
    @ParamName("createOrderAddress")
    private String createOrderAddress;
    private String createOrderAddressName;

    /**
     * reservationAddress is tagged, but reservationName next to it is not; destination and
     * destinationName below follow the same pattern, with only the first of each pair tagged.
     */
    @ParamName("reservationAddress")
    private String reservationAddress;
    private String reservationName;

    @ParamName("destination")
    private String destination;
    private String destinationName;

    /*乘车人数*/
    @ParamName("people")
    private int people = 1;


    /*时长*/
    @ParamName("time")
    private int time;


    /**
     * orderIp through orderIMEI are strings stored exactly as given; nothing here checks their
     * format or fills them in.
     */
    @ParamName("orderIp")
    private String orderIp;


    @ParamName("macAddress")
    private String macAddress;


    @ParamName("port")
    private String port;


    @ParamName("orderIMSI")
    private String orderIMSI;


    @ParamName("orderIMEI")
    private String orderIMEI;


    /**
     * An int that defaults to 0 on the shared instance until setZxLineId or the constructor sets
     * it.
     */
    @ParamName("zxLineId")
    private int zxLineId;


    @ParamName("mandatoryPhone")
    private String mandatoryPhone;


    @ParamName("byMeter")
    private int byMeter;


    /**
     * Stored apart from amount: setting addAmount to 5.0 leaves amount unchanged, as no code here
     * adds one into the other.
     */
    @ParamName("addAmount")
    private double addAmount;



    public String getEndCityCode() {
        return endCityCode;
    }

    public void setEndCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
        notifyPropertyChanged(BR.endCityCode);
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
        notifyPropertyChanged(BR.cityCode);
    }

    public long getSetOutTimeForShow() {
        return setOutTimeForShow;
    }

    public void setSetOutTimeForShow(long setOutTimeForShow) {
        this.setOutTimeForShow = setOutTimeForShow;
        notifyPropertyChanged(BR.setOutTimeForShow);
    }

    public long getSetOutTime() {
        return setOutTime;
    }

    public void setSetOutTime(long setOutTime) {
        this.setOutTime = setOutTime;
        notifyPropertyChanged(BR.setOutTime);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    public int getSmallType() {
        return smallType;
    }

    /**
     * The field written here is sent under the key orderType, though the property and its BR id
     * are named smallType.
     */
    public void setSmallType(int smallType) {
        this.smallType = smallType;
        notifyPropertyChanged(BR.smallType);
    }

    public int getPdFlag() {
        return pdFlag;
    }

    /**
     * On the shared instance pdFlag starts at 1 from its field initializer, not 0; this replaces
     * it and notifies BR.pdFlag.
     */
    public void setPdFlag(int pdFlag) {
        this.pdFlag = pdFlag;
        notifyPropertyChanged(BR.pdFlag);
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
        notifyPropertyChanged(BR.amount);
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
        notifyPropertyChanged(BR.distance);
    }

    public double getOrderLongitude() {
        return orderLongitude;
    }

    /**
     * Only stores the value. This setter, setOrderLatitude, setCreateOrderAddress and
     * setCreateOrderAddressName make no notifyPropertyChanged call, so views bound to these four
     * are not refreshed when they change.
     */
    public void setOrderLongitude(double orderLongitude) {
        this.orderLongitude = orderLongitude;
    }

    public double getOrderLatitude() {
        return orderLatitude;
    }

    public void setOrderLatitude(double orderLatitude) {
        this.orderLatitude = orderLatitude;
    }


    public double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
        notifyPropertyChanged(BR.startLongitude);
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
        notifyPropertyChanged(BR.startLatitude);
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
        notifyPropertyChanged(BR.endLongitude);
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
        notifyPropertyChanged(BR.endLatitude);
    }

    public String getCreateOrderAddress() {
        return createOrderAddress;
    }

    public void setCreateOrderAddress(String createOrderAddress) {
        this.createOrderAddress = createOrderAddress;
    }

    public String getCreateOrderAddressName() {
        return createOrderAddressName;
    }

    public void setCreateOrderAddressName(String createOrderAddressName) {
        this.createOrderAddressName = createOrderAddressName;
    }

    public String getReservationAddress() {
        return reservationAddress;
    }

    public void setReservationAddress(String reservationAddress) {
        this.reservationAddress = reservationAddress;
        notifyPropertyChanged(BR.reservationAddress);
    }

    public String getReservationName() {
        return reservationName;
    }

    public void setReservationName(String reservationName) {
        this.reservationName = reservationName;
        notifyPropertyChanged(BR.reservationName);
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
        notifyPropertyChanged(BR.destination);
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
        notifyPropertyChanged(BR.destinationName);
    }

    public int getPeople() {
        return people;
    }

    /**
     * people starts at 1 on the shared instance; this replaces it without any range check, so 0 or
     * a negative count is kept as is.
     */
    public void setPeople(int people) {
        this.people = people;
        notifyPropertyChanged(BR.people);
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    public String getOrderIp() {
        return orderIp;
    }

    public void setOrderIp(String orderIp) {
        this.orderIp = orderIp;
        notifyPropertyChanged(BR.orderIp);
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        notifyPropertyChanged(BR.macAddress);
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
        notifyPropertyChanged(BR.port);
    }

    public String getOrderIMSI() {
        return orderIMSI;
    }

    public void setOrderIMSI(String orderIMSI) {
        this.orderIMSI = orderIMSI;
        notifyPropertyChanged(BR.orderIMSI);
    }

    public String getOrderIMEI() {
        return orderIMEI;
    }

    public void setOrderIMEI(String orderIMEI) {
        this.orderIMEI = orderIMEI;
        notifyPropertyChanged(BR.orderIMEI);
    }

    public int getZxLineId() {
        return zxLineId;
    }

    public void setZxLineId(int zxLineId) {
        this.zxLineId = zxLineId;
        notifyPropertyChanged(BR.zxLineId);
    }

    public String getMandatoryPhone() {
        return mandatoryPhone;
    }

    public void setMandatoryPhone(String mandatoryPhone) {
        this.mandatoryPhone = mandatoryPhone;
        notifyPropertyChanged(BR.mandatoryPhone);
    }

    public int getByMeter() {
        return byMeter;
    }

    public void setByMeter(int byMeter) {
        this.byMeter = byMeter;
        notifyPropertyChanged(BR.byMeter);
    }

    public double getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(double addAmount) {
        this.addAmount = addAmount;
        notifyPropertyChanged(BR.addAmount);
    }

    /**
     * Used by getInstance. Only the field initializers run, so the shared instance begins with
     * pdFlag 1, people 1, and every other field at 0, 0.0 or null.
     */
    private OrderParams() {
    }

    /**
     * Lists all 32 instance fields but not mInstance. String fields are wrapped in single quotes
     * and numbers are not, so an unset string prints as 'null' and an unset coordinate as 0.0.
     */
    @Override
    public String toString() {
        return "OrderParams{" +
                "endCityCode='" + endCityCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", setOutTimeForShow=" + setOutTimeForShow +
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
                ", reservationName='" + reservationName + '\'' +
                ", destination='" + destination + '\'' +
                ", destinationName='" + destinationName + '\'' +
                ", people=" + people +
                ", time=" + time +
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

/*
 * Holds one past order, with the external key for each field given by its @JsonKey annotation, so
 * a Java name can differ from its key: orderNo takes the key "no". Every setter stores its value
 * and then calls notifyPropertyChanged with the matching BR id, so bound views re-read that
 * property. The constructors do not notify. Getters return fields unchanged, except getPay_status,
 * which turns the raw codes into display text while the field keeps the code.
 */
package com.quaralix.yxkc.menu.bean;

import android.databinding.BR;
import com.zalnonix.http.JsonKey;
import com.zalnonix.ui.bean.BaseBean;

public class HistoryBean extends BaseBean {

    /**
     * The int order key; orderNo below is a separate string number.
     */
    @JsonKey("orderId")
    private int orderId;
    @JsonKey("no")
    private String orderNo;			//订单号
    @JsonKey("create_time")
    private String create_time;		//下单时间
    @JsonKey("setouttime")
    private String setouttime;		//出发时间
    @JsonKey("status")
    private String status;			//状态
    @JsonKey("phone")
    private String phone;			//司机手机号
    @JsonKey("real_name")
    private String real_name;		//司机名
    /**
     * Public, unlike the other fields, so code can read the raw code directly; getPay_status
     * returns translated text instead.
     */
    @JsonKey("pay_status")
    public String pay_status;		//支付状态	5已支付 6未支付
    @JsonKey("real_pay")
    private double real_pay;		//实际支付金额
    @JsonKey("total_fee")
    private double total_fee;		//订单金额
    @JsonKey("reservation_address")
    private String reservation_address;			//起点地址
    @JsonKey("destination")
    private String destination;		//目的地址
    @JsonKey("distance")
    private double distance;			//总里程
    @JsonKey("remote_fee")
    private double remote_fee;		//代驾费
    @JsonKey("road_toll")
    private double road_toll;		//道路费
    @JsonKey("other_charges")
    private double other_charges;      //其他费
    @JsonKey("score")
    private int score;         //服务评分
    @JsonKey("content")
    private String content;   //客户评论

    /**
     * Leaves every field at its Java default: null strings, 0 for numbers.
     */
    public HistoryBean() {
    }

    /**
     * Copies all eighteen values in declaration order without calling notifyPropertyChanged, since
     * nothing is bound to a bean that is still being built.
     */
    public HistoryBean(int orderId, String orderNo, String create_time, String setouttime,
                       String status, String phone, String real_name, String pay_status,
                       double real_pay, double total_fee, String reservation_address,
                       String destination, double distance, double remote_fee, double road_toll,
                       double other_charges, int score, String content) {
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.create_time = create_time;
        this.setouttime = setouttime;
        this.status = status;
        this.phone = phone;
        this.real_name = real_name;
        this.pay_status = pay_status;
        this.real_pay = real_pay;
        this.total_fee = total_fee;
        this.reservation_address = reservation_address;
        this.destination = destination;
        this.distance = distance;
        this.remote_fee = remote_fee;
        this.road_toll = road_toll;
        this.other_charges = other_charges;
        this.score = score;
        this.content = content;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
        // BR.orderId is the binding id generated for the orderId property; each setter pairs its
        // field with the id of the same name.
        notifyPropertyChanged(BR.orderId);
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        notifyPropertyChanged(BR.orderNo);
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
        notifyPropertyChanged(BR.create_time);
    }

    public String getSetouttime() {
        return setouttime;
    }

    public void setSetouttime(String setouttime) {
        this.setouttime = setouttime;
        notifyPropertyChanged(BR.setouttime);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
        notifyPropertyChanged(BR.real_name);
    }

    /**
     * Maps the stored code to a label: "5" gives 已支付, "6" gives 未支付, null gives "", and any other
     * code, for example "7", comes back unchanged.
     */
    public String getPay_status() {
        String status;
        // Null becomes "" first because a switch on a null String throws NullPointerException.
        if (pay_status == null){
            status = "";
        } else {
            status = pay_status;
        }
        switch (status){
            case "5":
                status = "已支付";
                break;
            case "6":
                status = "未支付";
                break;
            // Unknown codes, including the empty string, fall through and are returned as stored.
            default:
                break;
        }
        return status;
    }

    /**
     * Stores the raw code, not a label; pass "5" or "6" to get the translated text back from the
     * getter.
     */
    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
        notifyPropertyChanged(BR.pay_status);
    }

    public double getReal_pay() {
        return real_pay;
    }

    public void setReal_pay(double real_pay) {
        this.real_pay = real_pay;
        notifyPropertyChanged(BR.real_pay);
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
        notifyPropertyChanged(BR.total_fee);
    }

    public String getReservation_address() {
        return reservation_address;
    }

    public void setReservation_address(String reservation_address) {
        this.reservation_address = reservation_address;
        notifyPropertyChanged(BR.reservation_address);
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
        notifyPropertyChanged(BR.destination);
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
        notifyPropertyChanged(BR.distance);
    }

    public double getRemote_fee() {
        return remote_fee;
    }

    public void setRemote_fee(double remote_fee) {
        this.remote_fee = remote_fee;
        notifyPropertyChanged(BR.remote_fee);
    }

    public double getRoad_toll() {
        return road_toll;
    }

    public void setRoad_toll(double road_toll) {
        this.road_toll = road_toll;
        notifyPropertyChanged(BR.road_toll);
    }

    public double getOther_charges() {
        return other_charges;
    }

    public void setOther_charges(double other_charges) {
        this.other_charges = other_charges;
        notifyPropertyChanged(BR.other_charges);
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
        notifyPropertyChanged(BR.score);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    @Override
    public String toString() {
        // Prints pay_status as the raw code, not the label that getPay_status gives.
        return "HistoryBean{" +
                "orderId=" + orderId +
                ", orderNo='" + orderNo + '\'' +
                ", create_time='" + create_time + '\'' +
                ", setouttime='" + setouttime + '\'' +
                ", status='" + status + '\'' +
                ", phone='" + phone + '\'' +
                ", real_name='" + real_name + '\'' +
                ", pay_status=" + pay_status +
                ", real_pay=" + real_pay +
                ", total_fee=" + total_fee +
                ", reservation_address='" + reservation_address + '\'' +
                ", destination='" + destination + '\'' +
                ", distance=" + distance +
                ", remote_fee=" + remote_fee +
                ", road_toll=" + road_toll +
                ", other_charges=" + other_charges +
                ", score=" + score +
                ", content='" + content + '\'' +
                '}';
    }
}

/*
 * Holds the form for an invoice request. The fields with @JsonKey are the ones sent under named
 * keys. The address parts and edtPhone have no key; the code derives two keyed fields from them.
 * postAddress is built by the no-argument setPostAddress from provice, city, district and address,
 * so all four must be set before it is called. addresseePhone is rebuilt on every read by
 * encrypting edtPhone through EncryptUtils.encryptHttp. Setters notify bound views through
 * notifyPropertyChanged with the matching BR id.
 */
package com.quaralix.yxkc.menu.bean;

import android.databinding.BR;
import com.quaralix.yxkc.contact.TextFormatUtils;
import com.zalnonix.http.JsonKey;
import com.zalnonix.ui.bean.BaseBean;
import com.zalnonix.utils.encrypt.EncryptUtils;

/**
 * <b>包所在：</b>com.quaralix.yxkc.menu.bean<br>
 */
public class InvoiceSubmitParams extends BaseBean {

    /**
     * A single string holding the chosen orders' ids; its format is set by whatever code builds
     * it.
     */
    @JsonKey("orderIds")
    private String orderIds;                // 订单ids
    @JsonKey("invoiceHeader")
    private String invoiceHeader;          // 发票抬头
    @JsonKey("content")
    private String content;                // 发票内容
    @JsonKey("postAddress")
    private String postAddress;            // 邮寄地址
    private String provice;              // 省
    private String city;              // 市
    private String district;
    private String address;
    @JsonKey("addressee")
    private String addressee;                // 收件人
    @JsonKey("addresseePhone")
    private String addresseePhone;               // 电话
    /**
     * The phone as typed, kept apart from addresseePhone, which holds the encrypted form.
     */
    private String edtPhone;               // 电话
    @JsonKey("amount")
    private double amount;          // 开票金额

    public InvoiceSubmitParams() {
    }

    /**
     * provice and district are not parameters and stay null here, and postAddress is stored as
     * given rather than rebuilt. Call setProvice, setDistrict and then setPostAddress if it must
     * reflect the parts.
     */
    public InvoiceSubmitParams(String orderIds, String invoiceHeader, String content,
                               String postAddress, String city, String address, String addressee,
                               String addresseePhone, String edtPhone, double amount) {
        this.orderIds = orderIds;
        this.invoiceHeader = invoiceHeader;
        this.content = content;
        this.postAddress = postAddress;
        this.city = city;
        this.address = address;
        this.addressee = addressee;
        this.addresseePhone = addresseePhone;
        this.edtPhone = edtPhone;
        this.amount = amount;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
        notifyPropertyChanged(BR.orderIds);
    }

    public String getInvoiceHeader() {
        return invoiceHeader;
    }

    public void setInvoiceHeader(String invoiceHeader) {
        this.invoiceHeader = invoiceHeader;
        notifyPropertyChanged(BR.invoiceHeader);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    public String getPostAddress() {
        return postAddress;
    }

    /**
     * Takes no argument: it joins the current province, city, district and address through
     * TextFormatUtils.addrTogetherWithCity. Calling it before all four are set passes whatever
     * nulls remain to that helper.
     */
    public void setPostAddress() {
        this.postAddress = TextFormatUtils.addrTogetherWithCity(getProvice(), getCity(), getDistrict(),
                getAddress());
        notifyPropertyChanged(BR.postAddress);
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
        notifyPropertyChanged(BR.provice);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(BR.city);
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
        notifyPropertyChanged(BR.district);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
        notifyPropertyChanged(BR.addressee);
    }

    public String getEdtPhone() {
        return edtPhone;
    }

    public void setEdtPhone(String edtPhone) {
        this.edtPhone = edtPhone;
        notifyPropertyChanged(BR.edtPhone);
    }

    public String getAddresseePhone() {
        // Every read overwrites the field with a fresh encryption of edtPhone, so a value given to
        // setAddresseePhone lasts only until the next get. No notification is fired here.
        this.addresseePhone = EncryptUtils.encryptHttp(getEdtPhone());
        return addresseePhone;
    }

    /**
     * Stores the value as given and notifies. The next getAddresseePhone call replaces it with the
     * encrypted edtPhone.
     */
    public void setAddresseePhone(String addresseePhone) {
        this.addresseePhone = addresseePhone;
        notifyPropertyChanged(BR.addresseePhone);
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
        notifyPropertyChanged(BR.amount);
    }

    @Override
    public String toString() {
        // Prints addresseePhone as last stored, which is the encrypted value only after
        // getAddresseePhone has run at least once.
        return "InvoiceSubmitParams{" +
                "orderIds='" + orderIds + '\'' +
                ", invoiceHeader='" + invoiceHeader + '\'' +
                ", content='" + content + '\'' +
                ", postAddress='" + postAddress + '\'' +
                ", provice='" + provice + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", address='" + address + '\'' +
                ", addressee='" + addressee + '\'' +
                ", addresseePhone='" + addresseePhone + '\'' +
                ", edtPhone='" + edtPhone + '\'' +
                ", amount=" + amount +
                '}';
    }
}

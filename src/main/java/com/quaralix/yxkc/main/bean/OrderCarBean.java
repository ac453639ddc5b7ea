/*
 * Holds the car details nested inside an order, namely an id plus brand, model, plate, colour and
 * service-years strings, and passes them between Android components as a Parcelable. Unlike
 * OrderBean, its setters only store values and send no change notification.
 */
package com.quaralix.yxkc.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.http.JsonKey;
import com.zalnonix.ui.bean.BaseBean;

/**
 * 订单数据中的car项所对应的bean
 */

public class OrderCarBean extends BaseBean implements Parcelable
{
    /**
     * Required by the Parcelable contract. OrderBean's Parcel constructor reaches it when it reads
     * the nested car.
     */
    public static final Creator<OrderCarBean> CREATOR = new Creator<OrderCarBean>()
    {
        @Override
        public OrderCarBean createFromParcel(Parcel in)
        {
            return new OrderCarBean(in);
        }

        @Override
        public OrderCarBean[] newArray(int size)
        {
            return new OrderCarBean[size];
        }
    };
    @JsonKey("carId")
    private int carId;
    @JsonKey("brandName")
    private String brandName;
    @JsonKey("modelName")
    private String modelName;
    @JsonKey("plateNo")
    private String plateNo;
    @JsonKey("color")
    private String color;
    @JsonKey("carDurableYears")
    private String carDurableYears;

    /**
     * Leaves carId at 0 and every string at null.
     */
    public OrderCarBean()
    {
    }

    /**
     * Stores all six values as given, with no null checks.
     */
    public OrderCarBean(int carId, String brandName, String modelName, String plateNo, String color, String carDurableYears)
    {
        this.carId = carId;
        this.brandName = brandName;
        this.modelName = modelName;
        this.plateNo = plateNo;
        this.color = color;
        this.carDurableYears = carDurableYears;
    }

    /**
     * Reads carId and then the five strings in the exact order writeToParcel emits them. Any
     * change to one method must be mirrored in the other, or later strings land in the wrong
     * fields.
     */
    protected OrderCarBean(Parcel in)
    {
        carId = in.readInt();
        brandName = in.readString();
        modelName = in.readString();
        plateNo = in.readString();
        color = in.readString();
        carDurableYears = in.readString();
    }

    /**
     * Writes six values, one int followed by five strings, and any of the strings may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(carId);
        dest.writeString(brandName);
        dest.writeString(modelName);
        dest.writeString(plateNo);
        dest.writeString(color);
        dest.writeString(carDurableYears);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public int getCarId()
    {
        return carId;
    }

    /**
     * These setters call no notifyPropertyChanged, so this bean does not notify bound views of the
     * change.
     */
    public void setCarId(int carId)
    {
        this.carId = carId;
    }

    public String getBrandName()
    {
        return brandName;
    }

    public void setBrandName(String brandName)
    {
        this.brandName = brandName;
    }

    public String getModelName()
    {
        return modelName;
    }

    public void setModelName(String modelName)
    {
        this.modelName = modelName;
    }

    public String getPlateNo()
    {
        return plateNo;
    }

    public void setPlateNo(String plateNo)
    {
        this.plateNo = plateNo;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public String getCarDurableYears()
    {
        return carDurableYears;
    }

    public void setCarDurableYears(String carDurableYears)
    {
        this.carDurableYears = carDurableYears;
    }

    /**
     * String values appear in single quotes, and a null prints as 'null'.
     */
    @Override
    public String toString()
    {
        return "OrderCarBean{" +
                "carId=" + carId +
                ", brandName='" + brandName + '\'' +
                ", modelName='" + modelName + '\'' +
                ", plateNo='" + plateNo + '\'' +
                ", color='" + color + '\'' +
                ", carDurableYears='" + carDurableYears + '\'' +
                '}';
    }
}

/*
 * Observable pair of an error message and image for data binding; each setter assigns the field
 * and then notifies with the property's BR id, so only views bound to that property refresh.
 */
package com.zalnonix.ui.bean;

import android.databinding.BR;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

/**
 * Error state: message and image, shown by the load/error include.
 */
public class ErrorBean extends BaseObservable {

    private String msg;
    private Drawable img;

    public ErrorBean(String msg, Drawable img) {
        this.msg = msg;
        this.img = img;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        notifyPropertyChanged(BR.msg);
    }

    public Drawable getImg() {
        return img;
    }

    public void setImg(Drawable img) {
        this.img = img;
        notifyPropertyChanged(BR.img);
    }
}

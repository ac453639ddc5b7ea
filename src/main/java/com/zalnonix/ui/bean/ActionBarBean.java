/*
 * Data-binding model for an action bar: each setter stores its value and then calls
 * notifyPropertyChanged with the matching generated BR id, so bound views refresh for that
 * property only. The getters are what the binding reads.
 */
package com.zalnonix.ui.bean;

import android.databinding.BR;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

/**
 * Action bar content: title, left icon, right icon and right text. Setters notify the bound
 * action bar.
 */
public class ActionBarBean extends BaseObservable {

    private String title;
    private Drawable left;
    private Drawable right;
    private String rightTv;

    public ActionBarBean(String title, Drawable left, Drawable right) {
        this.title = title;
        this.left = left;
        this.right = right;
    }

    public ActionBarBean(String title, Drawable left, String rightTv, Drawable right) {
        // Delegates to the three-argument constructor, then adds the right-hand text; with the
        // other constructor rightTv stays null.
        this(title, left, right);
        this.rightTv = rightTv;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Notifying after the assignment means a listener that reads getTitle sees the new value.
        notifyPropertyChanged(BR.title);
    }

    public Drawable getLeft() {
        return left;
    }

    public void setLeft(Drawable left) {
        this.left = left;
        notifyPropertyChanged(BR.left);
    }

    public Drawable getRight() {
        return right;
    }

    public void setRight(Drawable right) {
        this.right = right;
        notifyPropertyChanged(BR.right);
    }

    public String getRightTv() {
        return rightTv;
    }

    public void setRightTv(String rightTv) {
        this.rightTv = rightTv;
        notifyPropertyChanged(BR.rightTv);
    }
}

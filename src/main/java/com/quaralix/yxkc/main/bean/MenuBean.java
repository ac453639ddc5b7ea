/*
 * Holds one menu entry: an int resource id, the label text and an unread count, with plain getters
 * and setters and no change notifications or Parcel support.
 */
package com.quaralix.yxkc.main.bean;

import com.zalnonix.ui.bean.BaseBean;

public class MenuBean extends BaseBean {
    private int menuRes;
    private String menuText;
    private int unreadMsg;

    public MenuBean() {
        super();
    }

    /**
     * Leaves unreadMsg at 0 when no count is given.
     */
    public MenuBean(int menuRes, String menuText) {
        this.menuRes = menuRes;
        this.menuText = menuText;
    }

    public MenuBean(int menuRes, String menuText, int unreadMsg) {
        this.menuRes = menuRes;
        this.menuText = menuText;
        this.unreadMsg = unreadMsg;
    }

    public int getMenuRes() {
        return menuRes;
    }

    public void setMenuRes(int menuRes) {
        this.menuRes = menuRes;
    }

    public String getMenuText() {
        return menuText;
    }

    public void setMenuText(String menuText) {
        this.menuText = menuText;
    }

    public int getUnreadMsg() {
        return unreadMsg;
    }

    public void setUnreadMsg(int unreadMsg) {
        this.unreadMsg = unreadMsg;
    }

    @Override
    public String toString() {
        return "MenuBean{" +
                "menuRes=" + menuRes +
                ", menuText='" + menuText + '\'' +
                ", unreadMsg='" + unreadMsg + "}";
    }
}

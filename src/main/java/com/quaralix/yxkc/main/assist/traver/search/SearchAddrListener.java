/*
 * Callbacks fired when the dialog's start or end field is clicked.
 */
package com.quaralix.yxkc.main.assist.traver.search;

public interface SearchAddrListener {

    /**
     * 开始点被点击
     */
    void searchStart();

    /**
     * 结束点被点击
     */
    void searchEnd();
}

/*
 * The view contract that SearchViewModel calls on its dialog: context, record type, show and
 * dismiss, and the address listener and search callback.
 */
package com.quaralix.yxkc.main.assist.traver.search;

import android.app.Activity;

import com.zalnonix.ui.view.BaseView;

public interface SearchDialogView extends BaseView {
    /**
     * 上下文
     *
     * @return
     */
    Activity getContext();

    /**
     * 查询条件
     * 1-市内/3-送货
     *
     * @return
     */
    int getRecordType();

    /**
     * 显示
     */
    void show(SearchCallback searchCallback);


    void dismiss();

    /**
     * 获取查询地址回调
     *
     * @return
     */
    SearchAddrListener getSearchAddrListener();

    /**
     * 查询参数回调
     *
     * @return
     */
    SearchCallback getSearchCallback();
}

package com.quaralix.yxkc.main.assist.traver.search;

import com.quaralix.yxkc.main.bean.TraverSearchParams;

/**
 * 查询参数回调
 */
public interface SearchCallback {

    /**
     * 查询参数
     *
     * @param params 参数
     */
    void searchParams(TraverSearchParams params);
}

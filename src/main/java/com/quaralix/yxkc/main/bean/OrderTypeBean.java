package com.quaralix.yxkc.main.bean;

import com.zalnonix.ui.bean.BaseBean;

import java.util.List;

/**
 * A service type of api/getServiceType (1 专车, 2 代驾, 3 出租车, 4 快车, 5 顺风车, 6 城际专线,
 * 7 航空专线) with its sub-types; the first sub-type becomes the order's smallType.
 */
public class OrderTypeBean extends BaseBean {
    private int type;
    private String name;
    private List<OrderTypeSmall> orderTypeSmalls;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<OrderTypeSmall> getOrderTypeSmalls() {
        return orderTypeSmalls;
    }

    public static class OrderTypeSmall {
        private int type;

        public int getType() {
            return type;
        }
    }
}

package com.quaralix.yxkc.menu.bean;

/**
 * A row of the fee-rule or provision list: type picks the page, leftText is the row's title.
 */
public class RuleBean {
    private int type;
    private String leftText;
    private String rightText;

    public RuleBean(int type, String leftText, String rightText) {
        this.type = type;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public int getType() {
        return type;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }
}

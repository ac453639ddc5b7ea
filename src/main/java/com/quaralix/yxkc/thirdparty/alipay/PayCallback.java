/*
 * Receives the outcome of AlipayHelper.payV2: success, or the failing status and result text.
 */
package com.quaralix.yxkc.thirdparty.alipay;

public interface PayCallback {
    void paySuccess();

    void payFailure(String code, String msg);
}

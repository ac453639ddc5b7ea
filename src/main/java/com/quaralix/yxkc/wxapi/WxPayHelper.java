package com.quaralix.yxkc.wxapi;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;

/**
 * Starts a WeChat payment from the pay parameters the server returns (a JSON object with appid,
 * partnerid, prepayid, package, noncestr, timestamp and sign). WeChat reports the result to
 * {@link WXPayEntryActivity}, which broadcasts it.
 */
public class WxPayHelper {

    private final Activity activity;
    private final IWXAPI wxApi;

    public WxPayHelper(Activity activity) {
        this.activity = activity;
        String appId = ResourceUtils.getString(activity, R.string.app_id_wx);
        this.wxApi = WXAPIFactory.createWXAPI(activity, appId);
        wxApi.registerApp(appId);
    }

    /** Sends the pay request to WeChat; a missing WeChat or unreadable parameters only show a tip. */
    public void pay(String payData) {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showLong("请先安装微信");
            return;
        }
        PayReq req = toPayReq(payData);
        if (req == null || !req.checkArgs()) {
            LogUtils2.i("WxPayHelper: invalid pay data " + payData);
            ToastUtils.showLong("支付参数错误");
            return;
        }
        wxApi.sendReq(req);
    }

    PayReq toPayReq(String payData) {
        if (TextUtils.isEmpty(payData)) {
            return null;
        }
        JSONObject json;
        try {
            json = JSON.parseObject(payData);
        } catch (RuntimeException e) {
            return null;
        }
        if (json == null) {
            return null;
        }
        PayReq req = new PayReq();
        req.appId = json.containsKey("appid") ? json.getString("appid")
                : ResourceUtils.getString(activity, R.string.app_id_wx);
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.containsKey("package") ? json.getString("package") : "Sign=WXPay";
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        return req;
    }
}

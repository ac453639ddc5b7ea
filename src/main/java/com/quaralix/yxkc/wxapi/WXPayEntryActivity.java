/*
 * Receives payment callbacks from the WeChat SDK, turns the result code into an app-wide broadcast
 * and closes itself. The API object is created in onCreate with the app id read from resources.
 * Both the launching Intent and any later one arriving through onNewIntent are handed to
 * handleIntent, which calls back onReq or onResp.
 */
package com.quaralix.yxkc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.yxkc.R;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果
 *
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    
    private IWXAPI wxApi;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, ResourceUtils.getString(this, R.string.app_id_wx));
        wxApi.handleIntent(getIntent(), this);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
    
    @Override
    public void onReq(BaseReq baseReq) {//微信发送请求到客户端
        LogUtils2.i("WXPayEntryActivity onReq: " + baseReq );
    }

    @Override
    public void onResp(BaseResp baseResp) {//客户端向微信发送请求的响应结果
        LogUtils2.i("WXPayEntryActivity onResp: " + baseResp + "//" + baseResp.errCode);
        int errCode = baseResp.errCode;

        // The raw errCode is broadcast under this action and extra key for receivers to interpret;
        // the activity then finishes at once, having set no content of its own.
        Intent broadcastIntent = new Intent("ACTION_ORDER_PAY_WX");
        broadcastIntent.putExtra("KEY_WX_PAY_RESULT_CODE", errCode);
        sendBroadcast(broadcastIntent);
        finish();

    }
    
    
}

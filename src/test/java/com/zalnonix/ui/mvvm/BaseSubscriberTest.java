/*
 * Pins down how BaseSubscriber.onNext sorts an HttpResponse. dispatch builds the reply from JSON
 * with Gson and feeds it to a subscriber whose onSuccess writes to the seen list; the fake view's
 * showTip and noAuth write there too. It then returns what was recorded, joined by commas. The
 * cases show that a non-zero code decides the outcome, and that with a code of 0 the status string
 * decides instead.
 */
package com.zalnonix.ui.mvvm;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.view.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** How a server reply is dispatched: success, no auth, or a tip. */
@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {

    /**
     * Cleared at the start of each dispatch, so every call reports only its own outcome.
     */
    private final List<String> seen = new ArrayList<>();

    private final BaseView view = new BaseView() {
        public void showContent(int code) { }
        public void showToast(String content) { }
        public void showTip(String content) { seen.add("tip:" + content); }
        public void showProgress(boolean isShow, int type) { }
        public void errorRefresh(View v) { }
        public void onNetChange(boolean netStatus) { }
        public void noAuth() { seen.add("noAuth"); }
    };

    private String dispatch(boolean silent, int code, String status, String msg, String data) {
        seen.clear();
        // A null data becomes JSON null and anything else becomes a JSON string, so the null-data
        // cases really parse to null.
        HttpResponse<Object> r = new com.google.gson.Gson().fromJson("{\"code\":" + code + ",\"status\":\"" + status
                + "\",\"msg\":\"" + msg + "\",\"data\":" + (data == null ? "null" : "\"" + data + "\"") + "}", HttpResponse.class);
        new BaseSubscriber<HttpResponse<Object>, BaseView>(view, silent) {
            @Override
            protected void onSuccess(HttpResponse<Object> response) {
                seen.add("success");
            }
        }.onNext(r);
        return String.join(",", seen);
    }

    @Test
    public void codeDecidesFirst() {
        assertEquals("success", dispatch(false, 200, "", "", "x"));
        // Code 200 with null data gives the 未获取到数据 tip unless the subscriber is silent, as the
        // next case shows.
        assertEquals("tip:未获取到数据", dispatch(false, 200, "OK", "", null));
        assertEquals("success", dispatch(true, 200, "", "", null));
        assertEquals("noAuth", dispatch(false, 4001, "NOAUTH", "请先登录", null));
        assertEquals("tip:验证码错误", dispatch(false, 500, "FAIL", "验证码错误", null));
        // A failure with an empty msg falls back to the 连接服务器失败 tip.
        assertEquals("tip:连接服务器失败", dispatch(false, 500, "FAIL", "", null));
    }

    @Test
    public void withoutACodeTheStatusDecides() {
        assertEquals("success", dispatch(false, 0, "ok", "", "x"));
        assertEquals("noAuth", dispatch(false, 0, "NOAUTH", "", null));
        assertEquals("tip:余额不足", dispatch(false, 0, "FAIL", "余额不足", null));
        // A zero code with an empty status reaches none of the paths, so nothing is recorded and
        // msg is not shown.
        assertEquals("", dispatch(false, 0, "", "ignored", "x"));
    }
}

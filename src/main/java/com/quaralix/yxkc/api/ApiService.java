package com.quaralix.yxkc.api;

import b.ad;

import com.quaralix.yxkc.cityaddress.bean.ZhuanXianCityBean;
import com.quaralix.yxkc.login.LoginBean;
import com.quaralix.yxkc.main.bean.AdBean;
import com.quaralix.yxkc.main.bean.ClientMember;
import com.quaralix.yxkc.main.bean.CouponBean;
import com.quaralix.yxkc.main.bean.DriverLocBean;
import com.quaralix.yxkc.main.bean.ExecutionTraverBean;
import com.quaralix.yxkc.main.bean.JoinActivityBean;
import com.quaralix.yxkc.main.bean.NearbyCarBean;
import com.quaralix.yxkc.main.bean.NoticeBean;
import com.quaralix.yxkc.main.bean.OrderAmountBean;
import com.quaralix.yxkc.main.bean.OrderBean;
import com.quaralix.yxkc.main.bean.OrderTypeBean;
import com.quaralix.yxkc.main.bean.TraverBean;
import com.quaralix.yxkc.main.bean.TraverPublishAmountBean;
import com.quaralix.yxkc.menu.bean.AppInfo;
import com.quaralix.yxkc.menu.bean.BalanceDetailBean;
import com.quaralix.yxkc.menu.bean.CompanyBean;
import com.quaralix.yxkc.menu.bean.FeedbackResultBean;
import com.quaralix.yxkc.menu.bean.HistoryBean;
import com.quaralix.yxkc.menu.bean.InvoiceBean;
import com.quaralix.yxkc.menu.bean.RefereeBean;
import com.quaralix.yxkc.menu.bean.ReservationBean;
import com.quaralix.yxkc.menu.bean.UploadFileBean;
import com.quaralix.yxkc.menu.bean.YEAmount;

import d.b_2;
import d.c.c_2;
import d.c.e_2;
import d.c.f;
import d.c.l;
import d.c.o;
import d.c.q_2;
import d.c.t;
import d.c.u;
import d.c.w;

import com.zalnonix.http.RetrofitClient;
import com.zalnonix.http.bean.HttpResponse;

import e.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each method is one server endpoint, and its path has no leading slash, so it sits under the base
 * URL from ApiServiceProvider. A few shapes differ from the rest. rechargeByWX and payOrder return
 * a bare String body instead of HttpResponse, so callers parse that text themselves, while
 * rechargeByAli is wrapped like the others. calZXAmount and calHKZXAmount share the same path and
 * the same parameters, so the server receives identical requests from both. uploadAppErrorLog,
 * uploadFile and download return b_2 rather than d_2, so callers handle them apart from the other
 * calls. uploadFile writes the full host in its path, the same host ApiServiceProvider passes as
 * base. download takes its whole URL on each call. The map-based calls (traverPublish,
 * updateMember, createOrder, submitInvoice, calOrderAmount, calZXAmount, calHKZXAmount) send only
 * what the caller puts in the map, and nothing is added here. pageIndex and pageSize are passed on
 * exactly as given.
 */
public interface ApiService {
    // 请求验证码
    @e_2
    @o("api/getSms")
    d_2<HttpResponse> getLoginSms(@c_2("phone") String phone
    );

    // 注册/登录
    @e_2
    @o("api/loginBySms")
    d_2<HttpResponse<LoginBean>> loginBySms(@c_2("phone") String phone,
                                            @c_2("smsCode") String smsCode,
                                            @c_2("landingIp") String ip,
                                            @c_2("port") String port,
                                            @c_2("landingIMEI") String imei,
                                            @c_2("landingIMSI") String imsi,
                                            @c_2("macAddress") String macAddress,
                                            @c_2("landingLatitude") double landingLat,
                                            @c_2("landingLongitude") double landingLon
    );

    // 获取登录用户信息
    @f("api/member")
    d_2<HttpResponse<ClientMember>> getClientMember();

    // GET 检测 app 更新
    // AppInfo
    @f("api/update")
    d_2<HttpResponse<AppInfo>> appUpdate(
    );

    // GET 广告
    @f("api/ad")
    d_2<HttpResponse<List<AdBean>>> getAd(@t("cityCode") String cityCode,
                                          @t("type") int type
    );

    // POST 请求附近车辆
    @e_2
    @o("api/member/cars_V2")
    d_2<HttpResponse<List<NearbyCarBean>>> getCarsV2(@c_2("latitude") double lat,
                                                     @c_2("longitude") double lon,
                                                     @c_2("type") int type,
                                                     @c_2("serviceType") int serviceType
    );

    // 退出登录
    // NO DATA
    @f("api/logout")
    d_2<HttpResponse> loginOut(
    );

    // 更新地址中的adCode
    // NO DATA
    @e_2
    @o("api/updateCityCode")
    d_2<HttpResponse> updateMemberAdCode(@c_2("cityCode") String cityCode);

    // 反馈意见
    // NO DATA
    @e_2
    @o("api/callback")
    d_2<HttpResponse> feedback(@c_2("content") String content
    );

    // 反馈记录
    // FeedbackResultBean
    @f("api/getCallBack")
    d_2<HttpResponse<List<FeedbackResultBean>>> getFeedbackResult(
    );

    // POST 获取服务类型
    @e_2
    @o("api/getServiceType")
    d_2<HttpResponse<List<OrderTypeBean>>> getServiceType(
            @c_2("cityCode") String cityCode
    );

    // POST 拼车/顺风车行程搜索（第二个版本）
    @e_2
    @o("api/order/findSFCListTwo")
    d_2<HttpResponse<List<TraverBean>>> getTraverSearchList(@c_2("pageIndex") int pageIndex,
                                                            @c_2("pageSize") int pageSize,
                                                            @c_2("searchTimeType") int timeType,
                                                            @c_2("recordType") int recordType,
                                                            @c_2("sCityCode") String startCityCode,
                                                            @c_2("sCityCode") String endCityCode,
                                                            @c_2("startLat") double startLat,
                                                            @c_2("startLon") double startLon,
                                                            @c_2("endLat") double endLat,
                                                            @c_2("endLon") double endLon
    );

    // POST 顺风车/拼车发布金额
    @e_2
    @o("api/order/shunAmount")
    d_2<HttpResponse<List<TraverPublishAmountBean>>> getTraverPublishAmount(@c_2("cityCode") String cityCode,
                                                                            @c_2("distance") double distance,
                                                                            @c_2("people") int people
    );

    // POST 拼车/顺风车发布
    @e_2
    @o("api/order/traver")
    d_2<HttpResponse> traverPublish(@d.c.d_2 Map<String, String> params
    );

    // POST 拼车/顺风车行程记录
    @e_2
    @o("api/order/getTraver")
    d_2<HttpResponse<List<TraverBean>>> getTraver(@c_2("pageIndex") int pageIndex,
                                                  @c_2("pageSize") int pageSize,
                                                  @c_2("type") int type,
                                                  @c_2("recordType") int recordType,
                                                  @c_2("sCityCode") String startCityCode,
                                                  @c_2("eCityCode") String endCityCode
    );

    // GET 预约订单
    @f("api/order/yuyuedingdan")
    d_2<HttpResponse<List<ReservationBean>>> getReservationOrders(
    );

    // 历史记录
    @e_2
    @o("api/order/historyRecord")
    d_2<HttpResponse<List<ExecutionTraverBean>>> getExecutionTraver(@c_2("pageIndex") int pageIndex,
                                                                    @c_2("pageSize") int pageSize,
                                                                    @c_2("status") int status
    );

    // 新增/编辑个人信息
    @e_2
    @o("api/member/update")
    d_2<HttpResponse> updateMember(@d.c.d_2 Map<String, String> params
    );

    // POST 获取司机实时位置
    @e_2
    @o("api/member/getDriverLocation")
    d_2<HttpResponse<DriverLocBean>> getDriverLocation(@c_2("driverId") int driverId
    );

    // 零钱明细
    // BalanceDetailBean
    @e_2
    @o("api/accountlog")
    d_2<HttpResponse<List<BalanceDetailBean>>> accountlog(@c_2("pageIndex") int pageIndex,
                                                          @c_2("pageSize") int pageSize
    );

    /**
     * Sends only the message text; this call adds no order id, position or time.
     */
    @e_2
    @o("api/alarm")
    d_2<HttpResponse> alarm(@c_2("alarmMessage") String alarmMessage);

    // 我的订单
    @e_2
    @o("api/order/myOrder")
    d_2<HttpResponse<List<HistoryBean>>> orderHistory(@c_2("type") int type,
                                                      @c_2("serviceType") int serviceType
    );

    // 取消订单
    // NO DATA
    @e_2
    @o("api/order/cancel")
    d_2<HttpResponse> cancelOrder(@c_2("orderId") int orderId
    );

    // 获取未开发票列表
    // InvoiceBean
    @e_2
    @o("api/order/noinvoice")
    d_2<HttpResponse<List<InvoiceBean>>> availableInvoiceList(@c_2("pageIndex") int pageIndex,
                                                              @c_2("pageSize") int pageSize
    );

    // 申请发票
    // NO DATA
    @f("api/order/invoice")
    d_2<HttpResponse> submitInvoice(@u Map<String, String> params
    );

    // 零钱金额
    // YEAmount
    @f("api/member/amount")
    d_2<HttpResponse<YEAmount>> yEAmount(
    );

    // POST 我的推荐
    @e_2
    @o("api/myreferee")
    d_2<HttpResponse<List<RefereeBean>>> myReferee(
            @c_2("pageIndex") int pageIndex,
            @c_2("pageSize") int pageSize
    );

    // POST 兑换
    // NO DATA
    @e_2
    @o("api//member/exchange")
    d_2<HttpResponse> exchange(@c_2("code") String code
    );

    // 获取账号所在公司信息
    // CompanyBean
    @f("api/getSelfCompany")
    d_2<HttpResponse<CompanyBean>> selfCompany(
    );

    // 修改订单状态
    // NO DATA
    @e_2
    @o("api/order/modified")
    d_2<HttpResponse> modifyOrderStatus(@c_2("id") int id
    );

    // GET 检查是否登录
    // NO DATA
    @f("api/isLogin")
    d_2<HttpResponse> isLogin(
    );

    // GET 计费
    // OrderAmountBean
    @f("api/order/calamount")
    d_2<HttpResponse<List<OrderAmountBean>>> calOrderAmount(@u Map<String, String> params
    );

    // POST 获取订单可用优惠券
    @e_2
    @o("api/member/getCouponForPay")
    d_2<HttpResponse<ArrayList<CouponBean>>> getCouponForPay(@c_2("orderId") int orderId
    );

    // POST 创建订单
    @e_2
    @o("api/order/create")
    d_2<HttpResponse> createOrder(@d.c.d_2 Map<String, String> params
    );

    // POST 零钱充值 支付宝
    // NO DATA
    @e_2
    @o("api/order/recharge")
    d_2<HttpResponse> rechargeByAli(@c_2("amount") double amount
    );

    // POST 零钱充值 微信
    @e_2
    @o("api/order/wxrecharge")
    d_2<String> rechargeByWX(@c_2("amount") double amount
    );

    // POST 支付
    @e_2
    @o("api/order/pay")
    d_2<String> payOrder(@c_2("orderId") int orderId,
                         @c_2("payType") int payType,
                         @c_2("couponId") int couponId
    );

    // POST 订单评价
    // NO DATA
    @e_2
    @o("api/member/grand")
    d_2<HttpResponse> orderEvaluate(@c_2("orderId") int orderId,
                                    @c_2("score") float score,
                                    @c_2("content") String content
    );

    // 得到所有可供选择的优惠券
    @f("api/member/conpous")
    d_2<HttpResponse<List<CouponBean>>> getCouponsV2(
    );

    /**************************************推送******************************************/

    // POST 推送ID
    @e_2
    @o("api/setPushId")
    d_2<HttpResponse> setPushId(@c_2("rId") String rId,
                                @c_2("cId") String cId
    );

    // 消息
    @f("api/message")
    d_2<HttpResponse<List<NoticeBean>>> checkMessage(
    );

    // 消息已读更新
    @e_2
    @o("api/updateMessage")
    d_2<HttpResponse> updateMessage(@c_2("id") int messageId
    );

    // 公告
    @f("api/notice")
    d_2<HttpResponse<List<NoticeBean>>> checkNotice(@t("typeId") int typeId
    );

    // 计费
    @f("api/zxLine/getzxLinePrice")
    d_2<HttpResponse<List<OrderAmountBean>>> calZXAmount(@u Map<String, String> params
    );

    // 计费
    @f("api/zxLine/getzxLinePrice")
    d_2<HttpResponse<List<OrderAmountBean>>> calHKZXAmount(@u Map<String, String> params
    );

    // 获取专线线路
    @e_2
    @o("api/zxLine/getzxLine")
    d_2<HttpResponse<List<ZhuanXianCityBean>>> getZXLine(@c_2("serviceType") int serviceType,
                                                         @c_2("cityCode") String cityCode
    );

    // 参加活动
    @f("api/member/joinActivity")
    d_2<HttpResponse<List<JoinActivityBean>>> checkJoinActivity(
    );

    // 领取活动奖励
    @e_2
    @o("api/member/award")
    d_2<HttpResponse> joinActivityAward(@c_2("activityId") int activityId
    );

    // 首页查询订单
    @f("api/member/getOrder")
    d_2<HttpResponse<OrderBean>> checkInOrder(
    );


    /******************************************* 拼车 *************************************************/

    // 取消拼车订单
    @e_2
    @o("api/order/shunFengCheCancel") // 拼车/顺风车取消
    d_2<HttpResponse> cancelTraver(@c_2("id") int traverId
    );

    // 同乘确认
    @e_2
    @o("api/order/confirmPeer")
    d_2<HttpResponse> confirmPeer(@c_2("customerRecordId") int customerRecordId
            , @c_2("type") int type
            , @c_2("people") int people
    );

    // App error 上传
    @l
    @o("appErrorLog")
    b_2<HttpResponse> uploadAppErrorLog(@q_2 b.w.b_2 part);

    // 上传文件
    @l
    @o("https://api.samplecab.example/file")
    b_2<HttpResponse<UploadFileBean>> uploadFile(@q_2 b.w.b_2 part);

    // 文件下载
    @f
    b_2<ad> download(@w String url);

    // Api实例提供
    class ApiServiceProvider {
        public static ApiService getInstance() {
            // The base must keep its trailing "/", so a relative path such as "api/getSms" lands
            // under the host root and does not replace a path segment.
            return RetrofitClient.getInstance().getDianDianClientServer("https://api.samplecab.example/", ApiService.class);
        }
    }
}

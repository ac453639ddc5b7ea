/*
 * Declares the client's HTTP endpoints as a Retrofit interface: the annotations alone define each
 * request, and Retrofit builds the implementation that ApiServiceProvider.getInstance returns.
 * @FormUrlEncoded POST methods send their @Field arguments as form body fields, while GET methods
 * put @Query and @QueryMap values into the URL query string. An Observable returned here starts
 * its request only when subscribed, whereas a Call must be executed or enqueued by the caller.
 * Numeric arguments such as ids, coordinates and amounts are written as their decimal text, so a
 * lat of 30.5 goes out as latitude=30.5.
 */
package com.quaralix.yxkc.api;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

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

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import com.zalnonix.http.RetrofitClient;
import com.zalnonix.http.bean.HttpResponse;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each method is one server endpoint, and its path has no leading slash, so it sits under the base
 * URL from ApiServiceProvider. A few shapes differ from the rest. rechargeByWX and payOrder return
 * a bare String body instead of HttpResponse, so callers parse that text themselves, while
 * rechargeByAli is wrapped like the others. calZXAmount and calHKZXAmount share the same path and
 * the same parameters, so the server receives identical requests from both. uploadAppErrorLog,
 * uploadFile and download return Call rather than Observable, so callers handle them apart from the other
 * calls. uploadFile writes the full host in its path, the same host ApiServiceProvider passes as
 * base. download takes its whole URL on each call. The map-based calls (traverPublish,
 * updateMember, createOrder, submitInvoice, calOrderAmount, calZXAmount, calHKZXAmount) send only
 * what the caller puts in the map, and nothing is added here. pageIndex and pageSize are passed on
 * exactly as given.
 */
public interface ApiService {
    // 请求验证码
    @FormUrlEncoded
    @POST("api/getSms")
    Observable<HttpResponse> getLoginSms(@Field("phone") String phone
    );

    // 注册/登录
    @FormUrlEncoded
    @POST("api/loginBySms")
    Observable<HttpResponse<LoginBean>> loginBySms(@Field("phone") String phone,
                                            @Field("smsCode") String smsCode,
                                            @Field("landingIp") String ip,
                                            @Field("port") String port,
                                            @Field("landingIMEI") String imei,
                                            @Field("landingIMSI") String imsi,
                                            @Field("macAddress") String macAddress,
                                            @Field("landingLatitude") double landingLat,
                                            @Field("landingLongitude") double landingLon
    );

    // 获取登录用户信息
    @GET("api/member")
    Observable<HttpResponse<ClientMember>> getClientMember();

    // GET 检测 app 更新
    // AppInfo
    @GET("api/update")
    Observable<HttpResponse<AppInfo>> appUpdate(
    );

    // GET 广告
    @GET("api/ad")
    Observable<HttpResponse<List<AdBean>>> getAd(@Query("cityCode") String cityCode,
                                          @Query("type") int type
    );

    // POST 请求附近车辆
    @FormUrlEncoded
    @POST("api/member/cars_V2")
    Observable<HttpResponse<List<NearbyCarBean>>> getCarsV2(@Field("latitude") double lat,
                                                     @Field("longitude") double lon,
                                                     @Field("type") int type,
                                                     @Field("serviceType") int serviceType
    );

    // 退出登录
    // NO DATA
    @GET("api/logout")
    Observable<HttpResponse> loginOut(
    );

    // 更新地址中的adCode
    // NO DATA
    @FormUrlEncoded
    @POST("api/updateCityCode")
    Observable<HttpResponse> updateMemberAdCode(@Field("cityCode") String cityCode);

    // 反馈意见
    // NO DATA
    @FormUrlEncoded
    @POST("api/callback")
    Observable<HttpResponse> feedback(@Field("content") String content
    );

    // 反馈记录
    // FeedbackResultBean
    @GET("api/getCallBack")
    Observable<HttpResponse<List<FeedbackResultBean>>> getFeedbackResult(
    );

    // POST 获取服务类型
    @FormUrlEncoded
    @POST("api/getServiceType")
    Observable<HttpResponse<List<OrderTypeBean>>> getServiceType(
            @Field("cityCode") String cityCode
    );

    // POST 拼车/顺风车行程搜索（第二个版本）
    @FormUrlEncoded
    @POST("api/order/findSFCListTwo")
    Observable<HttpResponse<List<TraverBean>>> getTraverSearchList(@Field("pageIndex") int pageIndex,
                                                            @Field("pageSize") int pageSize,
                                                            @Field("searchTimeType") int timeType,
                                                            @Field("recordType") int recordType,
                                                            @Field("sCityCode") String startCityCode,
                                                            @Field("sCityCode") String endCityCode,
                                                            @Field("startLat") double startLat,
                                                            @Field("startLon") double startLon,
                                                            @Field("endLat") double endLat,
                                                            @Field("endLon") double endLon
    );

    // POST 顺风车/拼车发布金额
    @FormUrlEncoded
    @POST("api/order/shunAmount")
    Observable<HttpResponse<List<TraverPublishAmountBean>>> getTraverPublishAmount(@Field("cityCode") String cityCode,
                                                                            @Field("distance") double distance,
                                                                            @Field("people") int people
    );

    // POST 拼车/顺风车发布
    @FormUrlEncoded
    @POST("api/order/traver")
    Observable<HttpResponse> traverPublish(@FieldMap Map<String, String> params
    );

    // POST 拼车/顺风车行程记录
    @FormUrlEncoded
    @POST("api/order/getTraver")
    Observable<HttpResponse<List<TraverBean>>> getTraver(@Field("pageIndex") int pageIndex,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("type") int type,
                                                  @Field("recordType") int recordType,
                                                  @Field("sCityCode") String startCityCode,
                                                  @Field("eCityCode") String endCityCode
    );

    // GET 预约订单
    @GET("api/order/yuyuedingdan")
    Observable<HttpResponse<List<ReservationBean>>> getReservationOrders(
    );

    // 历史记录
    @FormUrlEncoded
    @POST("api/order/historyRecord")
    Observable<HttpResponse<List<ExecutionTraverBean>>> getExecutionTraver(@Field("pageIndex") int pageIndex,
                                                                    @Field("pageSize") int pageSize,
                                                                    @Field("status") int status
    );

    // 新增/编辑个人信息
    @FormUrlEncoded
    @POST("api/member/update")
    Observable<HttpResponse> updateMember(@FieldMap Map<String, String> params
    );

    // POST 获取司机实时位置
    @FormUrlEncoded
    @POST("api/member/getDriverLocation")
    Observable<HttpResponse<DriverLocBean>> getDriverLocation(@Field("driverId") int driverId
    );

    // 零钱明细
    // BalanceDetailBean
    @FormUrlEncoded
    @POST("api/accountlog")
    Observable<HttpResponse<List<BalanceDetailBean>>> accountlog(@Field("pageIndex") int pageIndex,
                                                          @Field("pageSize") int pageSize
    );

    @FormUrlEncoded
    @POST("api/alarm")
    Observable<HttpResponse> alarm(@Field("alarmMessage") String alarmMessage);

    // 我的订单
    @FormUrlEncoded
    @POST("api/order/myOrder")
    Observable<HttpResponse<List<HistoryBean>>> orderHistory(@Field("type") int type,
                                                      @Field("serviceType") int serviceType
    );

    // 取消订单
    // NO DATA
    @FormUrlEncoded
    @POST("api/order/cancel")
    Observable<HttpResponse> cancelOrder(@Field("orderId") int orderId
    );

    // 获取未开发票列表
    // InvoiceBean
    @FormUrlEncoded
    @POST("api/order/noinvoice")
    Observable<HttpResponse<List<InvoiceBean>>> availableInvoiceList(@Field("pageIndex") int pageIndex,
                                                              @Field("pageSize") int pageSize
    );

    // 申请发票
    // NO DATA
    @GET("api/order/invoice")
    Observable<HttpResponse> submitInvoice(@QueryMap Map<String, String> params
    );

    // 零钱金额
    // YEAmount
    @GET("api/member/amount")
    Observable<HttpResponse<YEAmount>> yEAmount(
    );

    // POST 我的推荐
    @FormUrlEncoded
    @POST("api/myreferee")
    Observable<HttpResponse<List<RefereeBean>>> myReferee(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize
    );

    // POST 兑换
    // NO DATA
    @FormUrlEncoded
    @POST("api//member/exchange")
    Observable<HttpResponse> exchange(@Field("code") String code
    );

    // 获取账号所在公司信息
    // CompanyBean
    @GET("api/getSelfCompany")
    Observable<HttpResponse<CompanyBean>> selfCompany(
    );

    // 修改订单状态
    // NO DATA
    @FormUrlEncoded
    @POST("api/order/modified")
    Observable<HttpResponse> modifyOrderStatus(@Field("id") int id
    );

    // GET 检查是否登录
    // NO DATA
    @GET("api/isLogin")
    Observable<HttpResponse> isLogin(
    );

    // GET 计费
    // OrderAmountBean
    @GET("api/order/calamount")
    Observable<HttpResponse<List<OrderAmountBean>>> calOrderAmount(@QueryMap Map<String, String> params
    );

    // POST 获取订单可用优惠券
    @FormUrlEncoded
    @POST("api/member/getCouponForPay")
    Observable<HttpResponse<ArrayList<CouponBean>>> getCouponForPay(@Field("orderId") int orderId
    );

    // POST 创建订单
    @FormUrlEncoded
    @POST("api/order/create")
    Observable<HttpResponse> createOrder(@FieldMap Map<String, String> params
    );

    // POST 零钱充值 支付宝
    // NO DATA
    @FormUrlEncoded
    @POST("api/order/recharge")
    Observable<HttpResponse> rechargeByAli(@Field("amount") double amount
    );

    // POST 零钱充值 微信
    @FormUrlEncoded
    @POST("api/order/wxrecharge")
    Observable<String> rechargeByWX(@Field("amount") double amount
    );

    // POST 支付
    @FormUrlEncoded
    @POST("api/order/pay")
    Observable<String> payOrder(@Field("orderId") int orderId,
                         @Field("payType") int payType,
                         @Field("couponId") int couponId
    );

    // POST 订单评价
    // NO DATA
    @FormUrlEncoded
    @POST("api/member/grand")
    Observable<HttpResponse> orderEvaluate(@Field("orderId") int orderId,
                                    @Field("score") float score,
                                    @Field("content") String content
    );

    // 得到所有可供选择的优惠券
    @GET("api/member/conpous")
    Observable<HttpResponse<List<CouponBean>>> getCouponsV2(
    );

    /**************************************推送******************************************/

    // POST 推送ID
    @FormUrlEncoded
    @POST("api/setPushId")
    Observable<HttpResponse> setPushId(@Field("rId") String rId,
                                @Field("cId") String cId
    );

    // 消息
    @GET("api/message")
    Observable<HttpResponse<List<NoticeBean>>> checkMessage(
    );

    // 消息已读更新
    @FormUrlEncoded
    @POST("api/updateMessage")
    Observable<HttpResponse> updateMessage(@Field("id") int messageId
    );

    // 公告
    @GET("api/notice")
    Observable<HttpResponse<List<NoticeBean>>> checkNotice(@Query("typeId") int typeId
    );

    // 计费
    @GET("api/zxLine/getzxLinePrice")
    Observable<HttpResponse<List<OrderAmountBean>>> calZXAmount(@QueryMap Map<String, String> params
    );

    // 计费
    @GET("api/zxLine/getzxLinePrice")
    Observable<HttpResponse<List<OrderAmountBean>>> calHKZXAmount(@QueryMap Map<String, String> params
    );

    // 获取专线线路
    @FormUrlEncoded
    @POST("api/zxLine/getzxLine")
    Observable<HttpResponse<List<ZhuanXianCityBean>>> getZXLine(@Field("serviceType") int serviceType,
                                                         @Field("cityCode") String cityCode
    );

    // 参加活动
    @GET("api/member/joinActivity")
    Observable<HttpResponse<List<JoinActivityBean>>> checkJoinActivity(
    );

    // 领取活动奖励
    @FormUrlEncoded
    @POST("api/member/award")
    Observable<HttpResponse> joinActivityAward(@Field("activityId") int activityId
    );

    // 首页查询订单
    @GET("api/member/getOrder")
    Observable<HttpResponse<OrderBean>> checkInOrder(
    );


    /******************************************* 拼车 *************************************************/

    // 取消拼车订单
    @FormUrlEncoded
    @POST("api/order/shunFengCheCancel") // 拼车/顺风车取消
    Observable<HttpResponse> cancelTraver(@Field("id") int traverId
    );

    // 同乘确认
    @FormUrlEncoded
    @POST("api/order/confirmPeer")
    Observable<HttpResponse> confirmPeer(@Field("customerRecordId") int customerRecordId
            , @Field("type") int type
            , @Field("people") int people
    );

    // App error 上传
    @Multipart
    @POST("appErrorLog")
    Call<HttpResponse> uploadAppErrorLog(@Part MultipartBody.Part part);

    // 上传文件
    @Multipart
    @POST("https://api.samplecab.example/file")
    Call<HttpResponse<UploadFileBean>> uploadFile(@Part MultipartBody.Part part);

    // 文件下载
    @GET
    Call<ResponseBody> download(@Url String url);

    // Api实例提供
    class ApiServiceProvider {
        /**
         * Builds a service against the base URL. Because the base ends in a slash, Retrofit
         * resolves each relative path under it, so api/member becomes the base host plus
         * /api/member, while uploadFile's absolute path replaces the base entirely. Whether
         * repeated calls return the same object depends on RetrofitClient, so callers should not
         * rely on identity. RetrofitClient.init itself is called from ClientApp.initSdks on a
         * background thread.
         */
        public static ApiService getInstance() {
            return RetrofitClient.getInstance().getDianDianClientServer(RetrofitClient.serverUrl("https://api.samplecab.example/"), ApiService.class);
        }
    }
}

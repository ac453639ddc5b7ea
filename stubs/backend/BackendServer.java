// Stand-in for the app's backend server (not available here): one small program that serves, on
// loopback, every endpoint the app calls (api/ApiService, the avatar upload, the outer-IP look-up,
// the APK download and the web pages), with in-memory state. Replies use the app's envelope
// {code, status, msg, data}; the request fields the app encrypts are read with the app's own cipher
// (EncryptUtils). The driver's side, which a real server gets from the driver app, is the
// /control/* calls (and the same public methods): accept an order, move the driver, arrive, start,
// finish with a fare and who pays, cancel, reply to feedback. Payments answer as a billing service does
// with no payment app here: Alipay and WeChat get their order strings and stay unpaid, and a recharge
// is not booked (no payment gateway's notice comes).
// Start: java -cp <app classes> backend.BackendServer [port]  (prints its base URL).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalnonix.utils.encrypt.EncryptUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One route: answers with the reply object (an envelope map, or a String sent as it is). */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A request: its form or query fields, raw body, and the member its token names (or null). */
    static class Req {
        Map<String, String> f = new HashMap<>();
        byte[] body;
        Member member;
        String remoteIp;

        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v;
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static class Member {
        int id;
        String phone;
        String token;
        String secret;
        double balance;
        Map<String, Object> fields = new LinkedHashMap<>();
        List<Map<String, Object>> coupons = new ArrayList<>();
        List<Map<String, Object>> accountLog = new ArrayList<>();
        List<Map<String, Object>> feedback = new ArrayList<>();
        Map<Integer, Integer> messageRead = new HashMap<>();
        List<Integer> awarded = new ArrayList<>();
        String pushRid;
        String pushCid;
    }

    private static final String[][] CITIES = {
            // adcode, name: the cities that the intercity lines join
            {"110100", "北京市"}, {"310100", "上海市"}, {"330100", "杭州市"},
    };
    /** Service types: type, name, small types. */
    private static final Object[][] SERVICE_TYPES = {
            {1, "专车", new int[]{43, 37, 45}}, {4, "快车", new int[]{44}}, {3, "出租车", new int[]{42}},
            {2, "代驾", new int[]{40}}, {5, "顺风车", new int[]{49, 50, 51}}, {6, "城际专线", new int[]{47}},
            {7, "航空专线", new int[]{57}},
    };
    /** Fare rules per small type: base fare (incl. 3 km), per km, per minute, name. */
    private static final Object[][] FARES = {
            {43, 12.0, 2.6, 0.5, "舒适型"}, {37, 20.0, 4.0, 0.8, "豪华型"}, {45, 16.0, 3.2, 0.6, "商务型"},
            {44, 9.0, 2.0, 0.4, "快车"}, {42, 10.0, 2.2, 0.5, "出租车"}, {40, 30.0, 3.0, 0.0, "代驾"},
    };
    /** Member activities: id, description, and the coupon the award gives (title, amount). */
    private static final Object[][] ACTIVITIES = {
            {1, "新用户注册有礼：领取15元出行券", "新用户15元券", 15}, {2, "周末出行季：领取10元出行券", "周末10元券", 10},
    };

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> alarms = new HashMap<>();
    private final Map<String, Member> members = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> travers = new ArrayList<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final Map<String, Integer> exchangeCodes = new HashMap<>();
    private final List<byte[]> errorLogs = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** Recharges given out and not paid, by trade number: each with the booking its payment would make. */
    private final Map<String, Runnable> recharges = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private int nextId = 1000;

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Backend stand-in serving at " + s.baseUrl());
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::serve);
        s.server.setExecutor(Executors.newFixedThreadPool(4));
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private BackendServer() {
        seed();
        routes();
    }

    private void seed() {
        addNotice(5, "专车服务上线", "专车新用户首单立减10元");
        addNotice(4, "快车拼车说明", "拼车最多2人，费用按7折计算");
        addNotice(0, "系统通知", "欢迎使用SampleCab出行");
        addNotice(5, "专车夜间服务", "22点后叫专车，司机送到楼下");
        addNotice(5, "专车接送机", "航班延误，司机免费等候");
        exchangeCodes.put("NEWUSER10", 10);
        exchangeCodes.put("WELCOME20", 20);
    }

    private void addNotice(int typeId, String title, String content) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", notices.size() + 1);
        n.put("typeId", typeId);
        n.put("title", title);
        n.put("content", content);
        n.put("url", "https://admin.rides.example/www/notice?id=" + (notices.size() + 1));
        n.put("create_time", now());
        n.put("screate_time", now());
        n.put("read_flag", 0);
        notices.add(n);
    }

    // ------------------------------------------------------------------ routing

    private void routes() {
        // login
        open("api/getSms", r -> {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(r.s("phone"), code);
            System.out.println("[backend] SMS code for " + r.s("phone") + ": " + code);
            return ok("验证码已发送", null);
        });
        open("api/loginBySms", r -> {
            String phone = EncryptUtils.decryptHttp(r.s("phone"));
            String code = smsCodes.get(phone);
            if (code == null || !code.equals(r.s("smsCode"))) return fail("验证码错误");
            smsCodes.remove(phone);
            Member m = members.get(phone);
            if (m == null) m = newMember(phone);
            m.token = UUID.randomUUID().toString().replace("-", "");
            m.secret = UUID.randomUUID().toString().replace("-", "");
            m.fields.put("landingIp", r.s("landingIp"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", m.token);
            data.put("secret", m.secret);
            return ok("登录成功", data);
        });
        auth("api/isLogin", r -> ok("已登录", null));
        auth("api/logout", r -> {
            r.member.token = null;
            return ok("已退出", null);
        });
        // member
        auth("api/member", r -> ok("", memberJson(r.member)));
        auth("api/member/update", r -> {
            for (Map.Entry<String, String> e : r.f.entrySet()) {
                String k = e.getKey();
                if (k.equals("phone") || k.equals("mInstance")) continue;
                boolean secret = k.equals("real_name") || k.equals("certificate_no") || k.equals("email") || k.equals("address");
                r.member.fields.put(k, secret ? EncryptUtils.decryptHttp(e.getValue()) : e.getValue());
            }
            return ok("修改成功", null);
        });
        auth("api/updateCityCode", r -> {
            r.member.fields.put("cityCode", r.s("cityCode"));
            return ok("", null);
        });
        auth("api/setPushId", r -> {
            r.member.pushRid = r.s("rId");
            r.member.pushCid = r.s("cId");
            return ok("", null);
        });
        auth("api/myreferee", r -> {
            List<Object> list = new ArrayList<>();
            for (Member m : members.values()) {
                if (r.member.phone.equals(m.fields.get("referee"))) {
                    Map<String, Object> x = new LinkedHashMap<>();
                    x.put("head_portrait", m.fields.get("head_portrait"));
                    x.put("phone", m.phone); // shown as it comes (ItemRefereeBinding), so not encrypted
                    x.put("nick_name", m.fields.get("nick_name"));
                    x.put("real_name", m.fields.get("real_name"));
                    list.add(x);
                }
            }
            return ok("", page(list, r));
        });
        auth("api//member/exchange", r -> {
            Integer amount = exchangeCodes.remove(r.s("code").trim().toUpperCase());
            if (amount == null) return fail("兑换码无效或已使用");
            r.member.coupons.add(coupon(r.member.coupons.size() + 1, "兑换券" + amount + "元", 1, 0, amount, 0));
            return ok("兑换成功，获得" + amount + "元优惠券", null);
        });
        auth("api/callback", r -> {
            if (r.s("content").trim().isEmpty()) return fail("请输入反馈内容");
            Map<String, Object> fb = new LinkedHashMap<>();
            fb.put("userFeedback", r.s("content"));
            fb.put("replyContent", "");
            fb.put("createTime", now());
            r.member.feedback.add(0, fb);
            return ok("感谢您的反馈", null);
        });
        auth("api/getCallBack", r -> ok("", r.member.feedback));
        open("api/getSelfCompany", r -> {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("phone", "4000000000");
            return ok("", c);
        });
        // messages, notices, ads, activities, update
        auth("api/message", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> n : notices) {
                Map<String, Object> x = new LinkedHashMap<>(n);
                x.put("read_flag", r.member.messageRead.getOrDefault((Integer) n.get("id"), 0));
                list.add(x);
            }
            return ok("", list);
        });
        auth("api/updateMessage", r -> {
            r.member.messageRead.put(r.i("id"), 1);
            return ok("", null);
        });
        open("api/notice", r -> {
            // Each with the member's read mark (the same marks as the messages).
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> n : notices) {
                if ((Integer) n.get("typeId") != r.i("typeId")) continue;
                Map<String, Object> x = new LinkedHashMap<>(n);
                x.put("read_flag", r.member == null ? 0 : r.member.messageRead.getOrDefault((Integer) n.get("id"), 0));
                list.add(x);
            }
            return ok("", list);
        });
        open("api/ad", r -> {
            List<Object> list = new ArrayList<>();
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("pic", base(r) + "files/ad1.png;" + base(r) + "files/ad2.png");
            ad.put("url", base(r) + "www/notice?id=1");
            ad.put("last_update", now());
            list.add(ad);
            return ok("", list);
        });
        auth("api/member/joinActivity", r -> {
            List<Object> list = new ArrayList<>();
            for (Object[] act : ACTIVITIES) {
                if (r.member.awarded.contains(act[0])) continue;
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("id", act[0]);
                a.put("description", act[1]);
                list.add(a);
            }
            return ok("", list);
        });
        auth("api/member/award", r -> {
            for (Object[] act : ACTIVITIES) {
                if (!act[0].equals(r.i("activityId")) || r.member.awarded.contains(act[0])) continue;
                r.member.awarded.add((Integer) act[0]);
                r.member.coupons.add(coupon(r.member.coupons.size() + 1, (String) act[2], 1, 0, (Integer) act[3], 0));
                return ok("领取成功", null);
            }
            return fail("活动已领取");
        });
        open("api/update", r -> {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("versionCode", 2);
            a.put("versionName", "1.1");
            a.put("description", "1. 修复已知问题\n2. 优化叫车体验");
            a.put("downloadUrl", EncryptUtils.encryptHttp(base(r) + "files/app.apk"));
            a.put("force", 0);
            a.put("length", apk().length);
            return ok("", a);
        });
        open("appErrorLog", r -> {
            errorLogs.add(r.body);
            return ok("", null);
        });
        open("file", r -> {
            String name = "upload/" + UUID.randomUUID() + ".jpg";
            files.put(name, multipartFile(r.body));
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("path", base(r) + "files/" + name);
            return ok("上传成功", u);
        });
        // service types, cars, fares
        open("api/getServiceType", r -> {
            List<Object> list = new ArrayList<>();
            for (Object[] t : SERVICE_TYPES) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("type", t[0]);
                x.put("name", t[1]);
                List<Object> smalls = new ArrayList<>();
                for (int s : (int[]) t[2]) {
                    Map<String, Object> sm = new LinkedHashMap<>();
                    sm.put("type", s);
                    smalls.add(sm);
                }
                x.put("orderTypeSmalls", smalls);
                list.add(x);
            }
            return ok("", list);
        });
        open("api/member/cars_V2", r -> {
            List<Object> list = new ArrayList<>();
            // Cars stand on fixed offsets around the asked point, a few hundred metres away.
            double[][] offsets = {{0.004, 0.003}, {-0.003, 0.005}, {0.002, -0.006}, {-0.005, -0.002}};
            for (int n = 0; n < offsets.length; n++) {
                Map<String, Object> car = new LinkedHashMap<>();
                car.put("loginId", 9000 + r.i("type") * 10 + n);
                List<Object> trace = new ArrayList<>();
                for (int k = 0; k < 3; k++) {
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("latitude", r.d("latitude") + offsets[n][0] * (1 + k * 0.05));
                    p.put("longitude", r.d("longitude") + offsets[n][1] * (1 + k * 0.05));
                    trace.add(p);
                }
                car.put("traceLatLngList", trace);
                list.add(car);
            }
            return ok("", list);
        });
        open("api/order/calamount", r -> {
            List<Object> list = new ArrayList<>();
            for (int small : smallTypes(r.i("type"))) {
                if (r.i("type") == 4) {
                    list.add(fare(small, r.d("distance"), r.i("time"), 0, 0));
                    list.add(fare(small, r.d("distance"), r.i("time"), 1, 1));
                } else {
                    list.add(fare(small, r.d("distance"), r.i("time"), small, 0));
                }
            }
            return ok("", list);
        });
        open("api/zxLine/getzxLine", r -> {
            List<Object> list = new ArrayList<>();
            String asked = cityOf(r.s("cityCode"));
            // 接机 asks with no city: the lines of every city.
            for (String[] f : asked.isEmpty() ? CITIES : new String[][]{{asked}}) {
                String from = f[0];
                for (String[] c : CITIES) {
                    if (c[0].equals(from)) continue;
                    Map<String, Object> line = new LinkedHashMap<>();
                    line.put("id", Integer.parseInt(from.substring(0, 2) + c[0].substring(0, 2)));
                    line.put("endCode", c[0]);
                    line.put("endCityName", c[1]);
                    line.put("endAddress", c[1] + "汽车站");
                    line.put("firstPY", c[0].equals("110100") ? "B" : c[0].equals("310100") ? "S" : "H");
                    list.add(line);
                }
            }
            return ok("", list);
        });
        open("api/zxLine/getzxLinePrice", r -> {
            // A seat costs 0.35 yuan per km (at least 30); a whole car is three seats.
            double seat = Math.max(30, Math.round(r.d("distance") * 0.35));
            List<Object> list = new ArrayList<>();
            for (int pd = 0; pd <= 1; pd++) {
                Map<String, Object> a = new LinkedHashMap<>();
                double total = pd == 1 ? seat * Math.max(1, r.i("people")) : seat * 3;
                a.put("name", pd == 1 ? "拼车" : "包车");
                a.put("typeId", 47);
                a.put("pdFlag", pd);
                a.put("baseAmount", total);
                a.put("distanceAmount", 0);
                a.put("timeAmount", 0);
                a.put("totalAmount", total);
                list.add(a);
            }
            return ok("", list);
        });
        // orders
        auth("api/order/create", r -> {
            if (current(r.member) != null) return fail("您有未完成的订单");
            Map<String, Object> o = new LinkedHashMap<>();
            int id = ++nextId;
            o.put("orderId", id);
            o.put("memberId", r.member.id);
            o.put("status", 1);
            o.put("orderType", 1); // the kind of order the app follows; the service is the type
            o.put("type", r.i("type"));
            o.put("smallType", r.f.containsKey("orderType") ? r.i("orderType") : r.i("smallType"));
            o.put("reservationAddress", r.s("reservationAddress"));
            o.put("destination", r.s("destination"));
            o.put("startLatitude", r.d("startLatitude"));
            o.put("startLongitude", r.d("startLongitude"));
            o.put("endLatitude", r.d("endLatitude"));
            o.put("endLongitude", r.d("endLongitude"));
            o.put("amount", r.d("amount"));
            o.put("distance", r.d("distance"));
            o.put("people", r.i("people"));
            o.put("zxLineId", r.i("zxLineId"));
            long setOut = (long) r.d("setOutTime");
            o.put("setOutFlag", setOut > System.currentTimeMillis() + 30 * 60 * 1000L);
            o.put("setouttime", setOut > 0 ? fmt(setOut) : now());
            o.put("createTime", now());
            o.put("realPay", 0.0);
            o.put("payChannel", -1);
            o.put("invoiced", false);
            orders.add(o);
            return ok(String.valueOf(id), null);
        });
        auth("api/member/getOrder", r -> ok("", orderJson(current(r.member))));
        auth("api/order/cancel", r -> {
            Map<String, Object> o = order(r.member, r.i("orderId"));
            if (o == null) return fail("订单不存在");
            if ((Integer) o.get("status") >= 3) return fail("行程已开始，无法取消");
            o.put("status", 6);
            return ok("订单已取消", null);
        });
        auth("api/order/modified", r -> {
            Map<String, Object> o = order(r.member, r.i("id"));
            if (o == null) return ok("", null);
            // An order that another pays (代付) is done once the member has seen it.
            if ((Integer) o.get("status") == 4 && (Integer) o.get("payChannel") == 2) o.put("status", 5);
            o.put("seen", true);
            return ok("", null);
        });
        auth("api/order/yuyuedingdan", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> o : orders) {
                if (o.get("memberId").equals(r.member.id) && Boolean.TRUE.equals(o.get("setOutFlag"))
                        && (Integer) o.get("status") <= 2) {
                    Map<String, Object> x = new LinkedHashMap<>();
                    x.put("orderId", o.get("orderId"));
                    x.put("orderNo", "NO" + o.get("orderId"));
                    x.put("setouttime", o.get("setouttime"));
                    x.put("reservation_address", o.get("reservationAddress"));
                    x.put("destination", o.get("destination"));
                    x.put("phone", o.containsKey("driverPhone") ? EncryptUtils.encryptHttp((String) o.get("driverPhone")) : "");
                    list.add(x);
                }
            }
            return ok("", list);
        });
        auth("api/order/myOrder", r -> {
            long[] range = range(r.i("type"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> o : orders) {
                long t = parse((String) o.get("createTime"));
                if (!o.get("memberId").equals(r.member.id) || t < range[0] || t >= range[1]) continue;
                if (r.i("serviceType") != 0 && r.i("serviceType") != (Integer) o.get("type")) continue;
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("orderId", o.get("orderId"));
                x.put("orderNo", "NO" + o.get("orderId"));
                x.put("no", "NO" + o.get("orderId"));
                x.put("status", o.get("status"));
                x.put("orderType", o.get("orderType"));
                // Under the names HistoryBean reads: pay_status 5 paid, 6 not paid.
                x.put("create_time", o.get("createTime"));
                x.put("setouttime", o.get("setouttime"));
                x.put("reservation_address", o.get("reservationAddress"));
                x.put("destination", o.get("destination"));
                x.put("real_pay", o.get("realPay"));
                x.put("total_fee", o.get("amount"));
                x.put("pay_status", (Integer) o.get("status") == 5 ? "5" : "6");
                x.put("distance", o.get("distance"));
                list.add(x);
            }
            return ok("", list);
        });
        auth("api/member/getDriverLocation", r -> {
            for (Map<String, Object> o : orders) {
                if (o.get("memberId").equals(r.member.id) && Integer.valueOf(r.i("driverId")).equals(o.get("driverId"))) {
                    Map<String, Object> l = new LinkedHashMap<>();
                    l.put("latitude", o.get("latitude"));
                    l.put("longitude", o.get("longitude"));
                    l.put("orientation", o.getOrDefault("orientation", 0.0));
                    return ok("", l);
                }
            }
            return fail("未找到司机");
        });
        auth("api/alarm", r -> {
            System.out.println("[backend] ALARM from " + r.member.phone + ": " + r.s("alarmMessage"));
            alarms.put(r.member.phone, r.s("alarmMessage"));
            return ok("已报警，平台将尽快联系您", null);
        });
        auth("api/member/grand", r -> {
            Map<String, Object> o = order(r.member, r.i("orderId"));
            if (o == null) return fail("订单不存在");
            o.put("score", r.d("score"));
            o.put("evaluation", r.s("content"));
            return ok("评价成功", null);
        });
        // payment, wallet, coupons, invoices
        auth("api/member/getCouponForPay", r -> {
            Map<String, Object> o = order(r.member, r.i("orderId"));
            List<Object> list = new ArrayList<>();
            if (o != null) for (Map<String, Object> c : r.member.coupons) if (usable(c, o)) list.add(c);
            return ok("", list);
        });
        auth("api/member/conpous", r -> ok("", r.member.coupons));
        auth("api/order/pay", r -> {
            Map<String, Object> o = order(r.member, r.i("orderId"));
            if (o == null) return raw("FAIL", "订单不存在", null);
            if ((Integer) o.get("status") == 5) return raw("FAIL", "订单已支付", null);
            if ((Integer) o.get("status") != 4) return raw("FAIL", "订单尚未结束", null);
            double due = (Double) o.get("realPay");
            Map<String, Object> c = null;
            if (r.i("couponId") != 0) {
                for (Map<String, Object> x : r.member.coupons) if (x.get("couponId").equals(r.i("couponId"))) c = x;
                if (c == null || !usable(c, o)) return raw("FAIL", "优惠券不可用", null);
                due = Math.max(0, due - discount(c, due));
            }
            due = Math.round(due * 100) / 100.0;
            switch (r.i("payType")) {
                case 3:
                    if (r.member.balance < due) return raw("FAIL", "余额不足", null);
                    r.member.balance -= due;
                    log(r.member, "订单支付", -due);
                    paid(o, c, r.member, due, 3);
                    return raw("OK", "支付成功", null);
                case 1: // the order string for the Alipay app; the order stays unpaid
                    return raw("OK", alipayOrder("order" + o.get("orderId"), due), null);
                case 4: // the WeChat Pay parameters; the order stays unpaid
                    return raw("OK", "", gson.toJson(wxPayParams("order" + o.get("orderId"))));
                default:
                    return raw("FAIL", "不支持的支付方式", null);
            }
        });
        auth("api/order/recharge", r -> {
            if (r.d("amount") <= 0) return fail("请输入充值金额");
            String trade = "recharge" + (++nextId);
            recharges.put(trade, () -> recharge(r.member, r.d("amount"), "支付宝充值"));
            return ok(alipayOrder(trade, r.d("amount")), null);
        });
        auth("api/order/wxrecharge", r -> {
            if (r.d("amount") <= 0) return raw("FAIL", "请输入充值金额", null);
            String trade = "recharge" + (++nextId);
            recharges.put(trade, () -> recharge(r.member, r.d("amount"), "微信充值"));
            return raw("OK", "", gson.toJson(wxPayParams(trade)));
        });
        auth("api/member/amount", r -> {
            double today = 0, yesterday = 0, month = 0;
            for (Map<String, Object> l : r.member.accountLog) {
                double a = (Double) l.get("amount");
                long t = parse((String) l.get("createTime"));
                if (a >= 0) continue;
                if (t >= range(1)[0]) today -= a;
                else if (t >= range(2)[0]) yesterday -= a;
                if (t >= range(4)[0]) month -= a;
            }
            Map<String, Object> y = new LinkedHashMap<>();
            y.put("ye", money(r.member.balance));
            y.put("today", money(today));
            y.put("yesterday", money(yesterday));
            y.put("month", money(month));
            return ok("", y);
        });
        auth("api/accountlog", r -> ok("", page(new ArrayList<Object>(r.member.accountLog), r)));
        auth("api/order/noinvoice", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> o : orders) {
                if (!o.get("memberId").equals(r.member.id) || (Integer) o.get("status") != 5 || Boolean.TRUE.equals(o.get("invoiced"))) continue;
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("id", o.get("orderId"));
                x.put("no", "NO" + o.get("orderId"));
                x.put("createTime", o.get("createTime"));
                x.put("realPay", o.get("realPay"));
                x.put("reservationAddress", o.get("reservationAddress"));
                x.put("destination", o.get("destination"));
                x.put("distance", o.get("distance"));
                x.put("isChecked", false);
                list.add(x);
            }
            return ok("", page(list, r));
        });
        auth("api/order/invoice", r -> {
            if (r.s("orderIds").isEmpty()) return fail("请选择订单");
            if (r.s("invoiceHeader").trim().isEmpty()) return fail("请填写发票抬头");
            int n = 0;
            for (String id : r.s("orderIds").split(",")) {
                Map<String, Object> o = order(r.member, Integer.parseInt(id.trim()));
                if (o != null && !Boolean.TRUE.equals(o.get("invoiced"))) {
                    o.put("invoiced", true);
                    n++;
                }
            }
            return n == 0 ? fail("订单已开票") : ok("发票申请已提交", null);
        });
        // carpool
        auth("api/order/shunAmount", r -> {
            List<Object> list = new ArrayList<>();
            double km = r.d("distance");
            int people = Math.max(1, r.i("people"));
            for (int typeId = 49; typeId <= 51; typeId++) {
                for (int pd = 0; pd <= (typeId == 51 ? 0 : 1); pd++) {
                    double base = typeId == 51 ? 20 : 10, perKm = typeId == 51 ? 1.2 : 0.8;
                    double dist = Math.round(Math.max(0, km - 3) * perKm * 10) / 10.0;
                    double total = (base + dist) * (pd == 1 ? people : 1) * (pd == 1 ? 0.6 : 1);
                    Map<String, Object> a = new LinkedHashMap<>();
                    a.put("typeId", typeId);
                    a.put("pdFlag", pd);
                    a.put("baseAmount", base);
                    a.put("minAmount", base);
                    a.put("distanceAmount", dist);
                    a.put("timeAmount", 0);
                    a.put("waitAmount", 0);
                    a.put("addAmount", 0);
                    a.put("totalAmount", Math.round(total * 10) / 10.0);
                    list.add(a);
                }
            }
            return ok("", list);
        });
        auth("api/order/traver", r -> {
            if (r.s("reservationAddress").isEmpty() || r.s("destination").isEmpty()) return fail("请选择起点和终点");
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", ++nextId);
            t.put("memberId", r.member.id);
            t.put("status", 1);
            for (String k : new String[]{"type", "recordType", "pdFlag"}) t.put(k, r.i(k));
            // The seats the app offers (sent as people) are the trip's seats, where the hall reads them; none taken yet.
            t.put("totalPeople", r.i("people"));
            t.put("people", 0);
            for (String k : new String[]{"pinCheAmount", "amount", "jiHuoAmount", "distance", "startLatitude", "startLongitude", "endLatitude", "endLongitude"})
                t.put(k, r.d(k));
            t.put("sCityCode", r.s("sCityCode"));
            t.put("eCityCode", r.s("eCityCode"));
            t.put("startCity", r.s("sCity"));
            t.put("endCity", r.s("eCity"));
            t.put("startAddress", r.s("reservationAddress"));
            t.put("endAddress", r.s("destination"));
            // The app sends its picked times as "yyyy-MM-dd HH:mm"; the lists read "yyyy-MM-dd HH:mm:ss".
            t.put("startTime", r.s("timeStart") + ":00");
            t.put("endTime", r.s("timeEnd") + ":00");
            t.put("mess", r.s("mess") + r.s("edtMess"));
            t.put("name", r.s("name").isEmpty() ? r.member.fields.get("nick_name") : r.s("name"));
            t.put("phone", r.s("phone").isEmpty() ? r.member.phone : r.s("phone"));
            travers.add(0, t);
            return ok("发布成功", null);
        });
        open("api/order/getTraver", r -> {
            List<Object> list = new ArrayList<>();
            String city = cityOf(r.s("sCityCode"));
            String keyword = r.s("eCityCode");
            for (Map<String, Object> t : travers) {
                if ((Integer) t.get("status") != 1 || (r.i("recordType") != 0 && r.i("recordType") != (Integer) t.get("recordType"))) continue;
                if (!city.isEmpty() && !city.equals(cityOf((String) t.get("sCityCode")))) continue;
                if (!keyword.isEmpty() && !(t.get("endAddress") + "" + t.get("endCity")).contains(keyword)) continue;
                list.add(traverJson(t));
            }
            return ok("", page(list, r));
        });
        open("api/order/findSFCListTwo", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : travers) {
                if ((Integer) t.get("status") != 1 || (r.i("recordType") != 0 && r.i("recordType") != (Integer) t.get("recordType"))) continue;
                // Trips whose start and end lie within 5 km of the asked points.
                if (km(r.d("startLat"), r.d("startLon"), (Double) t.get("startLatitude"), (Double) t.get("startLongitude")) > 5
                        || km(r.d("endLat"), r.d("endLon"), (Double) t.get("endLatitude"), (Double) t.get("endLongitude")) > 5) continue;
                list.add(traverJson(t));
            }
            return ok("", page(list, r));
        });
        auth("api/order/confirmPeer", r -> {
            for (Map<String, Object> t : travers) {
                if (t.get("id").equals(r.i("customerRecordId"))) {
                    int free = (Integer) t.get("totalPeople") - (Integer) t.get("people");
                    if (r.i("people") > free && (Integer) t.get("totalPeople") > 0) return fail("剩余座位不足");
                    t.put("people", (Integer) t.get("people") + r.i("people"));
                    t.put("partner", r.member.phone);
                    Map<String, Object> mine = new LinkedHashMap<>(t);
                    mine.put("id", ++nextId);
                    mine.put("memberId", r.member.id);
                    mine.put("status", 2);
                    mine.put("people", r.i("people"));
                    mine.put("joined", t.get("id"));
                    travers.add(mine);
                    return ok("同乘确认成功", null);
                }
            }
            return fail("行程不存在");
        });
        auth("api/order/historyRecord", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : travers) {
                if (!t.get("memberId").equals(r.member.id)) continue;
                // Status 2 is the app's "in progress" list (ExecutionTraverActivity): trips published (1) or joined (2).
                if (r.i("status") == 2 ? (Integer) t.get("status") > 2 : r.i("status") != 0 && r.i("status") != (Integer) t.get("status")) continue;
                Map<String, Object> j = traverJson(t);
                // The list shows the driver's phone: on a trip the member published, the phone of the
                // member who joined it, none while nobody has.
                if (t.get("joined") == null) j.put("phone", t.containsKey("partner") ? EncryptUtils.encryptHttp((String) t.get("partner")) : "");
                list.add(j);
            }
            return ok("", page(list, r));
        });
        auth("api/order/shunFengCheCancel", r -> {
            for (Map<String, Object> t : travers) {
                if (t.get("id").equals(r.i("id")) && t.get("memberId").equals(r.member.id)) {
                    t.put("status", 3);
                    return ok("行程已取消", null);
                }
            }
            return fail("行程不存在");
        });
        // driver side
        control("control/accept", r -> accept(r.i("orderId"), r.s("driverName"), r.s("plateNo")) ? "OK" : "NO ORDER");
        control("control/move", r -> moveDriver(r.i("orderId"), r.d("latitude"), r.d("longitude")) ? "OK" : "NO ORDER");
        control("control/arrive", r -> setStatus(r.i("orderId"), 2, 7) ? "OK" : "NO ORDER");
        control("control/start", r -> setStatus(r.i("orderId"), 7, 3) || setStatus(r.i("orderId"), 2, 3) ? "OK" : "NO ORDER");
        control("control/finish", r -> finish(r.i("orderId"), r.d("fare"), r.i("payChannel")) ? "OK" : "NO ORDER");
        control("control/cancel", r -> setStatus(r.i("orderId"), 2, 6) || setStatus(r.i("orderId"), 7, 6) ? "OK" : "NO ORDER");
        control("control/reply", r -> replyFeedback(r.s("phone"), r.s("content")) ? "OK" : "NO FEEDBACK");
        control("control/sms", r -> {
            String code = smsCodes.get(r.s("phone"));
            return code == null ? "" : code;
        });
    }

    private void open(String path, Handler h) {
        routes.put("/" + path, h);
    }

    private void auth(String path, Handler h) {
        routes.put("/" + path, r -> r.member == null ? noAuth() : h.handle(r));
    }

    private void control(String path, Handler h) {
        routes.put("/" + path, r -> {
            synchronized (this) {
                return h.handle(r);
            }
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            String path = ex.getRequestURI().getRawPath();
            Req r = new Req();
            r.body = readAll(ex.getRequestBody());
            r.remoteIp = ex.getRemoteAddress().getAddress().getHostAddress();
            r.f.put("_base", "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
            parseForm(ex.getRequestURI().getRawQuery(), r.f);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct == null || ct.startsWith("application/x-www-form-urlencoded")) parseForm(new String(r.body, StandardCharsets.UTF_8), r.f);
            Handler h = routes.get(path);
            Object reply;
            synchronized (this) {
                r.member = memberOf(ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("secret"));
                reply = h == null ? null : h.handle(r);
                if (h == null) {
                    Object[] page = page(path, r);
                    status = (Integer) page[0];
                    type = (String) page[1];
                    reply = page[2];
                }
            }
            out = reply instanceof byte[] ? (byte[]) reply
                    : (reply instanceof String ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Everything that is not an API call: files, the outer-IP look-up and the web pages. */
    private Object[] page(String path, Req r) throws Exception {
        String html = "text/html;charset=utf-8";
        if (path.startsWith("/files/")) {
            String name = path.substring(7);
            byte[] data = name.equals("app.apk") ? apk() : files.get(name);
            if (data == null && name.startsWith("ad")) data = png();
            return data == null ? new Object[]{404, html, "not found"}
                    : new Object[]{200, name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", data};
        }
        if (path.equals("/ip")) return new Object[]{200, "text/plain", r.remoteIp};
        String title;
        if (path.contains("calrule")) title = "计费规则";
        else if (path.contains("provision")) title = r.s("provisionType").equals("4") ? "关于我们" : "服务条款与隐私政策";
        else if (path.contains("share")) title = "邀请好友";
        else if (path.contains("enroll")) title = "司机招募";
        else if (path.contains("notice")) title = "公告";
        else return new Object[]{404, html, "not found"};
        StringBuilder body = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>");
        if (title.equals("计费规则")) {
            for (Object[] fare : FARES)
                body.append("<p>").append(fare[4]).append("：起步价").append(fare[1]).append("元(含3公里)，")
                        .append(fare[2]).append("元/公里，").append(fare[3]).append("元/分钟</p>");
        } else if (title.equals("公告")) {
            for (Map<String, Object> n : notices) if (String.valueOf(n.get("id")).equals(r.s("id"))) body.append("<p>").append(n.get("content")).append("</p>");
        } else {
            body.append("<p>").append(r.f.toString().replace("<", "&lt;")).append("</p>");
        }
        return new Object[]{200, html, body.append("</body></html>").toString()};
    }

    // ------------------------------------------------------------------ driver side

    /** A driver takes a waiting order: the order goes to status 2 with its driver and car. */
    public synchronized boolean accept(int orderId, String driverName, String plateNo) {
        Map<String, Object> o = find(orderId);
        if (o == null || (Integer) o.get("status") != 1) return false;
        o.put("status", 2);
        o.put("driverId", 500 + orderId % 100);
        o.put("nickName", driverName == null || driverName.isEmpty() ? "王师傅" : driverName);
        o.put("driverPhone", "13800000" + String.format("%03d", orderId % 1000));
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("carId", 700 + orderId % 100);
        car.put("brandName", "大众");
        car.put("modelName", "帕萨特");
        car.put("plateNo", plateNo == null || plateNo.isEmpty() ? "京A" + String.format("%05d", orderId) : plateNo);
        car.put("color", "白色");
        car.put("carDurableYears", 3);
        o.put("car", car);
        o.put("latitude", (Double) o.get("startLatitude") + 0.01);
        o.put("longitude", (Double) o.get("startLongitude") + 0.01);
        return true;
    }

    public synchronized boolean moveDriver(int orderId, double lat, double lon) {
        Map<String, Object> o = find(orderId);
        if (o == null || o.get("driverId") == null) return false;
        double dLat = lat - (Double) o.get("latitude"), dLon = lon - (Double) o.get("longitude");
        o.put("orientation", Math.toDegrees(Math.atan2(dLon, dLat)));
        o.put("latitude", lat);
        o.put("longitude", lon);
        return true;
    }

    public synchronized boolean setStatus(int orderId, int from, int to) {
        Map<String, Object> o = find(orderId);
        if (o == null || (Integer) o.get("status") != from) return false;
        o.put("status", to);
        return true;
    }

    /**
     * The trip ends: the order awaits payment of the fare (the estimate when fare is 0), the driver
     * saying who pays: payChannel 2 another (代付); 0 the member, by a channel of choice.
     */
    public synchronized boolean finish(int orderId, double fare, int payChannel) {
        Map<String, Object> o = find(orderId);
        if (o == null || (Integer) o.get("status") != 3) return false;
        o.put("realPay", fare > 0 ? fare : (Double) o.get("amount"));
        if (payChannel != 0) o.put("payChannel", payChannel);
        o.put("status", 4);
        return true;
    }

    /** An order made at another time: the stand-in's orders are made now, so past periods are set here. */
    public synchronized boolean setCreateTime(int orderId, long millis) {
        Map<String, Object> o = find(orderId);
        if (o == null) return false;
        o.put("createTime", fmt(millis));
        return true;
    }

    public synchronized boolean replyFeedback(String phone, String content) {
        Member m = members.get(phone);
        if (m == null || m.feedback.isEmpty()) return false;
        m.feedback.get(0).put("replyContent", content);
        return true;
    }

    /**
     * The push the server sends to the member's app when an order changes: {uniquelyId, title,
     * pushType, content}, titled as the app reads the order's state: 22 started, 4 cancelled, each
     * with the order as getOrder gives it; 3 awaiting payment, with the fare to pay (id, payChannel,
     * realPay, no); 2 (order status, with the order) for the others, as accepted or arrived.
     */
    public synchronized String orderPush(int orderId) {
        Map<String, Object> o = find(orderId);
        int status = (Integer) o.get("status");
        Object content = orderJson(o);
        if (status == 4) {
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("id", orderId);
            pay.put("payChannel", o.get("payChannel"));
            pay.put("realPay", o.get("realPay"));
            pay.put("no", "NO" + orderId);
            content = pay;
        }
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("uniquelyId", ++nextId);
        push.put("title", status == 3 ? 22 : status == 4 ? 3 : status == 6 ? 4 : 2);
        push.put("pushType", 1);
        push.put("content", gson.toJson(content));
        return gson.toJson(push);
    }

    /** The text of the member's last alarm (api/alarm), or null. */
    public synchronized String lastAlarm(String phone) {
        return alarms.get(phone);
    }

    /** The code last sent to a phone, as the SMS would bring it. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The newest order of a phone's member, or 0. */
    public synchronized int lastOrderId(String phone) {
        Member m = members.get(phone);
        int id = 0;
        for (Map<String, Object> o : orders) if (m != null && o.get("memberId").equals(m.id)) id = (Integer) o.get("orderId");
        return id;
    }

    // ------------------------------------------------------------------ state helpers

    private Member newMember(String phone) {
        Member m = new Member();
        m.id = members.size() + 1;
        m.phone = phone;
        m.fields.put("level", 1);
        m.fields.put("nick_name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        m.fields.put("gender", 0);
        m.fields.put("head_portrait", "");
        m.coupons.add(coupon(1, "新人专车券", 1, 1, 10, 0));
        m.coupons.add(coupon(2, "快车8折券", 2, 4, 0, 8)); // percent in tenths, as the app reads it
        members.put(phone, m);
        return m;
    }

    private Member memberOf(String token, String secret) {
        if (token == null || token.isEmpty()) return null;
        for (Member m : members.values()) if (token.equals(m.token) && m.secret.equals(secret)) return m;
        return null;
    }

    private Map<String, Object> memberJson(Member m) {
        Map<String, Object> j = new LinkedHashMap<>(m.fields);
        j.put("phone", EncryptUtils.encryptHttp(m.phone));
        for (String k : new String[]{"real_name", "certificate_no", "email", "address"})
            j.put(k, j.get(k) == null ? null : EncryptUtils.encryptHttp(String.valueOf(j.get(k))));
        return j;
    }

    private Map<String, Object> current(Member m) {
        Map<String, Object> cur = null;
        for (Map<String, Object> o : orders) {
            int s = (Integer) o.get("status");
            if (o.get("memberId").equals(m.id) && s != 6 && !(s == 5 && Boolean.TRUE.equals(o.get("seen")))) cur = o;
        }
        return cur;
    }

    private Map<String, Object> order(Member m, int id) {
        Map<String, Object> o = find(id);
        return o != null && o.get("memberId").equals(m.id) ? o : null;
    }

    private Map<String, Object> find(int id) {
        for (Map<String, Object> o : orders) if (o.get("orderId").equals(id)) return o;
        return null;
    }

    private Map<String, Object> orderJson(Map<String, Object> o) {
        if (o == null) return null;
        Map<String, Object> j = new LinkedHashMap<>();
        for (String k : new String[]{"status", "orderType", "type", "orderId", "driverId", "realPay", "payChannel", "latitude", "longitude",
                "nickName", "reservationAddress", "destination", "setOutFlag", "car", "zxLineId"})
            j.put(k, o.get(k));
        Map<String, Object> trip = new LinkedHashMap<>();
        for (String k : new String[]{"startLatitude", "startLongitude", "endLatitude", "endLongitude"}) trip.put(k, o.get(k));
        j.put("trip", trip);
        j.put("gender", 1);
        j.put("phone", o.containsKey("driverPhone") ? EncryptUtils.encryptHttp((String) o.get("driverPhone")) : null);
        j.put("headPortrait", "");
        j.put("praise", 4.8);
        j.put("vipActivityFlag", 0);
        j.put("driverOrderCount", 128);
        return j;
    }

    private Map<String, Object> traverJson(Map<String, Object> t) {
        Map<String, Object> j = new LinkedHashMap<>(t);
        j.put("phone", EncryptUtils.encryptHttp(String.valueOf(t.get("phone"))));
        j.put("baoCheAmount", t.get("amount"));
        j.put("headPortrait", "");
        j.put("plateNo", "京B" + String.format("%05d", (Integer) t.get("id")));
        j.put("color", "白色");
        j.put("carBrand", "大众");
        j.put("carModel", "朗逸");
        // Both spellings: the field names and the @JsonKey aliases the beans carry.
        j.put("driverName", j.get("name"));
        j.put("driverPhone", j.get("phone"));
        j.put("driverPhoto", "");
        j.put("mname", j.get("carModel"));
        j.put("dname", j.get("carBrand"));
        j.put("reservationCity", j.get("startCity"));
        j.put("reservationAddress", j.get("startAddress"));
        j.put("destinationCity", j.get("endCity"));
        j.put("destination", j.get("endAddress"));
        j.put("setout_time1", j.get("startTime"));
        j.put("setout_time2", j.get("endTime"));
        j.put("requiredTime", j.get("startTime"));
        return j;
    }

    private int[] smallTypes(int type) {
        for (Object[] t : SERVICE_TYPES) if ((Integer) t[0] == type) return (int[]) t[2];
        return new int[0];
    }

    /** A fare for a small type: base fare for the first 3 km, then per km, plus per minute. */
    private Map<String, Object> fare(int small, double km, int minutes, int typeId, int pdFlag) {
        for (Object[] f : FARES) {
            if ((Integer) f[0] != small) continue;
            double base = (Double) f[1];
            double dist = Math.round(Math.max(0, km - 3) * (Double) f[2] * 10) / 10.0;
            double time = Math.round(minutes * (Double) f[3] * 10) / 10.0;
            double total = base + dist + time;
            if (pdFlag == 1) total *= 0.7;
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("name", f[4]);
            a.put("typeId", typeId);
            a.put("pdFlag", pdFlag);
            a.put("baseAmount", base);
            a.put("distanceAmount", dist);
            a.put("timeAmount", time);
            a.put("totalAmount", Math.round(total * 10) / 10.0);
            return a;
        }
        return null;
    }

    private Map<String, Object> coupon(int id, String title, int couponType, int serviceType, double amount, int percent) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("couponId", id);
        c.put("couponTitle", title);
        c.put("startTime", now());
        c.put("endTime", fmt(System.currentTimeMillis() + 30L * 86400000L));
        c.put("couponType", couponType);
        c.put("serviceType", serviceType);
        c.put("baseAmount", 0);
        c.put("amount", amount);
        c.put("percent", percent);
        c.put("percentAmount", 20);
        c.put("used", false);
        return c;
    }

    private boolean usable(Map<String, Object> c, Map<String, Object> o) {
        int service = (Integer) c.get("serviceType");
        return !Boolean.TRUE.equals(c.get("used")) && (service == 0 || service == (Integer) o.get("type"))
                && (Double) o.get("realPay") >= ((Number) c.get("baseAmount")).doubleValue();
    }

    /** Fixed-amount coupons take off their amount; others take off (10 - percent) tenths, at most percentAmount. */
    private double discount(Map<String, Object> c, double due) {
        if ((Integer) c.get("couponType") == 1) return ((Number) c.get("amount")).doubleValue();
        return Math.min(due * (10 - (Integer) c.get("percent")) / 10.0, ((Number) c.get("percentAmount")).doubleValue());
    }

    private void paid(Map<String, Object> o, Map<String, Object> c, Member m, double due, int channel) {
        if (c != null) c.put("used", true);
        o.put("realPay", due);
        o.put("payChannel", channel);
        o.put("status", 5);
    }

    private void recharge(Member m, double amount, String remark) {
        m.balance += amount;
        log(m, remark, amount);
    }

    private void log(Member m, String remark, double amount) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("no", "L" + (++nextId));
        l.put("remark", remark);
        l.put("createTime", now());
        l.put("amount", amount);
        m.accountLog.add(0, l);
    }

    private String alipayOrder(String tradeNo, double amount) {
        // A real Alipay app-payment order string carries the merchant's signature over its
        // parameters, along with fields such as charset, timestamp and version. Here the app id
        // and sign are fixed text and biz_content is not URL-encoded.
        return "app_id=STANDIN&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + money(amount)
                + "\",\"subject\":\"SampleCab\"}&method=alipay.trade.app.pay&sign=STANDIN";
    }

    private Map<String, Object> wxPayParams(String prepay) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("appid", "WX_APP_ID_PLACEHOLDER");
        p.put("partnerid", "1900000000");
        p.put("prepayid", prepay);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", UUID.randomUUID().toString().substring(0, 16));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // Real WeChat Pay app parameters carry a signature computed over appid, partnerid,
        // prepayid, package, noncestr and timestamp with the merchant key. Here the sign is fixed
        // text, and prepayid is the trade number, not an id issued by WeChat Pay.
        p.put("sign", "STANDIN");
        return p;
    }

    private List<Object> page(List<Object> list, Req r) {
        int size = r.i("pageSize") > 0 ? r.i("pageSize") : 10;
        int from = Math.max(0, (Math.max(1, r.i("pageIndex")) - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    private String cityOf(String adcode) {
        return adcode == null || adcode.length() < 4 ? "" : adcode.substring(0, 4) + "00";
    }

    /** A time type's period [start, end), as HistoryActivity's menu names them: 1 today, 2 yesterday, 3 last month, 4 this month, else all. */
    private static long[] range(int type) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00"));
        long wee = c.getTimeInMillis();
        c.add(Calendar.DATE, -1);
        long yesterday = c.getTimeInMillis();
        c.setTimeInMillis(wee);
        c.set(Calendar.DAY_OF_MONTH, 1);
        long month = c.getTimeInMillis();
        c.add(Calendar.MONTH, -1);
        long lastMonth = c.getTimeInMillis();
        return type == 1 ? new long[]{wee, Long.MAX_VALUE} : type == 2 ? new long[]{yesterday, wee}
                : type == 3 ? new long[]{lastMonth, month} : type == 4 ? new long[]{month, Long.MAX_VALUE} : new long[]{0, Long.MAX_VALUE};
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double x = Math.toRadians(lon2 - lon1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371;
    }

    private static String base(Req r) {
        return r.f.get("_base");
    }

    private static String now() {
        return fmt(System.currentTimeMillis());
    }

    private static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static long parse(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("code", 200);
        e.put("status", "OK");
        e.put("msg", msg);
        e.put("data", data);
        return e;
    }

    private Map<String, Object> fail(String msg) {
        Map<String, Object> e = ok(msg, null);
        e.put("code", 500);
        e.put("status", "FAIL");
        return e;
    }

    private Map<String, Object> noAuth() {
        Map<String, Object> e = ok("请先登录", null);
        e.put("code", 4001);
        e.put("status", "NOAUTH");
        return e;
    }

    /** A raw String reply {status, msg, data}, as api/order/pay and api/order/wxrecharge send. */
    private String raw(String status, String msg, String data) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("status", status);
        e.put("msg", msg);
        e.put("data", data);
        return gson.toJson(e);
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The content of the first part of a multipart body. */
    private static byte[] multipartFile(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n");
        int end = text.indexOf("\r\n--", start + 4);
        if (start < 0 || end < 0) return body;
        return text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The update's APK: a small zip file standing in for the new version, the same bytes each time. */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            java.util.zip.ZipEntry manifest = new java.util.zip.ZipEntry("AndroidManifest.xml");
            manifest.setTime(315532800000L); // a fixed time, so the length the update names stays true
            zip.putNextEntry(manifest);
            zip.write("<manifest package=\"com.quaralix.yxkc\" android:versionCode=\"2\"/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** An 8x4 orange PNG for the ad images. */
    private static byte[] png() {
        return java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAECAYAAACzzX7wAAAAEklEQVR42mP438/wHx9moL0CABXvUaFv939KAAAAAElFTkSuQmCC");
    }
}

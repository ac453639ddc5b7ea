// Part of the stand-in for AMap's search service (its SDK only asks AMap's servers, which can't be
// had here): the small table of places the stand-in searches, with helpers the search classes
// share. Coordinates are AMap (GCJ-02) style; three cities: Beijing, Shanghai, Hangzhou.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalPlaces {

    /** City prefix of the adcode, city name, city (phone) code, province, province adcode, postcode. */
    private static final String[][] CITIES = {
            {"1101", "北京市", "010", "北京市", "110000", "100000"},
            {"3101", "上海市", "021", "上海市", "310000", "200000"},
            {"3301", "杭州市", "0571", "浙江省", "330000", "310000"},
    };

    /** Id, name, address, latitude, longitude, type, district, district adcode. */
    private static final String[][] PLACES = {
            {"B000A83M61", "北京站", "北京市东城区毛家湾胡同甲13号", "39.902842", "116.427048", "交通设施服务;火车站", "东城区", "110101"},
            {"B000A60DA1", "天安门广场", "北京市东城区东长安街", "39.903182", "116.397755", "风景名胜;广场", "东城区", "110101"},
            {"B000A7BD6C", "国贸大厦", "北京市朝阳区建国门外大街1号", "39.909652", "116.459863", "商务住宅;楼宇", "朝阳区", "110105"},
            {"B000A8UIN8", "中关村广场购物中心", "北京市海淀区中关村大街15号", "39.983280", "116.316011", "购物服务;商场", "海淀区", "110108"},
            {"B000A83C36", "北京西站", "北京市丰台区莲花池东路118号", "39.894815", "116.321592", "交通设施服务;火车站", "丰台区", "110106"},
            {"B000A28DAE", "北京首都国际机场T3航站楼", "北京市顺义区首都机场路", "40.052515", "116.609574", "交通设施服务;机场", "顺义区", "110113"},
            {"B00155L3MU", "上海虹桥站", "上海市闵行区申贵路1500号", "31.194062", "121.320205", "交通设施服务;火车站", "闵行区", "310112"},
            {"B00155FYQ8", "上海浦东国际机场", "上海市浦东新区启航路900号", "31.143378", "121.808553", "交通设施服务;机场", "浦东新区", "310115"},
            {"B00155GRJY", "东方明珠广播电视塔", "上海市浦东新区世纪大道1号", "31.239703", "121.499718", "风景名胜;景点", "浦东新区", "310115"},
            {"B00155M1CF", "人民广场", "上海市黄浦区人民大道", "31.230416", "121.473701", "风景名胜;广场", "黄浦区", "310101"},
            {"B00155GSN2", "上海站", "上海市静安区秣陵路303号", "31.249576", "121.455737", "交通设施服务;火车站", "静安区", "310106"},
            {"B0FFG4PZ3A", "杭州东站", "杭州市上城区天城路1号", "30.290851", "120.212607", "交通设施服务;火车站", "上城区", "330102"},
            {"B023B1930P", "西湖风景名胜区", "杭州市西湖区龙井路1号", "30.242890", "120.143101", "风景名胜;景区", "西湖区", "330106"},
            {"B023B0ACC8", "武林广场", "杭州市拱墅区武林广场", "30.273291", "120.163250", "风景名胜;广场", "拱墅区", "330105"},
            {"B023B08DM9", "杭州萧山国际机场", "杭州市萧山区机场大道", "30.234281", "120.434453", "交通设施服务;机场", "萧山区", "330109"},
    };

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LocalPlaces() {
    }

    /** Runs a listener callback on the main thread, as the SDK answers. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Every place, as fresh PoiItems. */
    public static List<PoiItem> all() {
        List<PoiItem> out = new ArrayList<>();
        for (String[] p : PLACES) {
            PoiItem item = new PoiItem(p[0], new LatLonPoint(Double.parseDouble(p[3]), Double.parseDouble(p[4])), p[1], p[2]);
            item.setTypeDes(p[5]);
            item.setAdName(p[6]);
            item.setAdCode(p[7]);
            for (String[] c : CITIES) {
                if (p[7].startsWith(c[0])) {
                    item.setCityName(c[1]);
                    item.setCityCode(c[2]);
                    item.setProvinceName(c[3]);
                    item.setProvinceCode(c[4]);
                    item.setPostcode(c[5]);
                }
            }
            out.add(item);
        }
        return out;
    }

    /**
     * Whether a place lies in the given city: empty means anywhere; otherwise a city or district
     * name, a city (phone) code, or an adcode (province, city or district level).
     */
    public static boolean inCity(PoiItem p, String city) {
        if (city == null || city.trim().isEmpty()) return true;
        String c = city.trim();
        if (c.equals(p.getCityCode())) return true;
        if (c.matches("\\d{6}")) {
            String prefix = c.replaceAll("(00)+$", "");
            return p.getAdCode().startsWith(prefix);
        }
        String name = c.replaceAll("[市区县]$", "");
        return !name.isEmpty() && (p.getCityName().startsWith(name) || p.getAdName().startsWith(name)
                || p.getProvinceName().startsWith(name));
    }

    /** Places matching a keyword (in name, address or type) and a type, within a city. */
    public static List<PoiItem> search(String keyword, String type, String city) {
        List<PoiItem> out = new ArrayList<>();
        for (PoiItem p : all()) {
            if (inCity(p, city) && contains(p, keyword) && (type == null || type.isEmpty()
                    || p.getTypeDes().contains(type))) {
                out.add(p);
            }
        }
        return out;
    }

    private static boolean contains(PoiItem p, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim();
        return p.getTitle().contains(k) || p.getSnippet().contains(k) || p.getTypeDes().contains(k)
                || k.contains(p.getTitle());
    }

    /** All places ordered by distance from the point, each with its distance set. */
    public static List<PoiItem> byDistance(LatLonPoint point) {
        List<PoiItem> out = all();
        for (PoiItem p : out) p.setDistance(Math.round(LatLonPoint.distance(point, p.getLatLonPoint())));
        Collections.sort(out, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        return out;
    }
}

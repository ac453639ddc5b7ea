/*
 * Provides stateless text helpers for the app's UI: regex checks, address trimming, service-type
 * labels, number formatting and styled price or driver text. Several address helpers share
 * subString, which cuts an address after the first marker character. The type-label methods feed
 * getOrderTypeDescription, which joins their outputs with "·". The price and order helpers read
 * colours and strings from resources through ClientApp.getInstance(), so they need the application
 * instance to exist.
 */
package com.quaralix.yxkc.contact;

import android.content.res.AssetManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.amap.api.location.AMapLocation;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.app.ClientApp;
import com.quaralix.yxkc.main.bean.OrderBean;
import com.quaralix.yxkc.main.bean.OrderCarBean;
import com.quaralix.yxkc.main.bean.TraverBean;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.encrypt.EncryptUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

/**
 * 文本格式化
 */
public class TextFormatUtils {

    //密码输入,数字,字母组合6到18位
    public static boolean IsPassword(String s) {
        // Two negative lookaheads reject input made only of digits or only of letters, so a mix of
        // both is required. For example, "abc123" passes, while "123456" and "abcdef" fail; other
        // characters and lengths outside 6–18 also fail.
        String rex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
        return isMatch(rex, s);
    }

    public static boolean IsPasswLength(String s) {
        // This accepts only 6 to 18 ASCII digits, so "123456" passes and "12345a" fails.
        String rex = "^\\d{6,18}$";
        return isMatch(rex, s);
    }

    /**
     * 判断两个String 是否都不为空且相等
     *
     * @param obj1 object1
     * @param obj2 object2
     * @return 返回比较结果
     */

    public static boolean equal(String obj1, String obj2) {
        boolean flag = false;
        // An empty or null side always gives false, so two empty strings are not equal here.
        if (!TextUtils.isEmpty(obj1) && !TextUtils.isEmpty(obj2) && obj1.equals(obj2))
            flag = true;
        return flag;
    }

    /**
     * 判断两个String 是否都不为空且相等,不区分大小写
     *
     * @param obj1
     * @param obj2
     * @return 返回比较结果
     */

    public static boolean equalIgnoreCase(String obj1, String obj2) {
        boolean flag = false;
        if (!TextUtils.isEmpty(obj1) && !TextUtils.isEmpty(obj2) && obj1.equalsIgnoreCase(obj2))
            flag = true;
        return flag;
    }

    /**
     * 是否匹配正则表达式
     *
     * @param pattern 正则表达式
     * @param input   输入字符串
     * @return 如果字符串符合正则表达式返回true，否则返回false
     */
    public static boolean isMatch(String pattern, CharSequence input) {
        // Null or empty input returns false without running the regex. Pattern.matches must match
        // the whole input, not just a part of it.
        if (input == null || input.length() <= 0) return false;
        return Pattern.matches(pattern, input);
    }

    /**
     * 截取"省"之后的地址
     */
    public static String addrWithoutProvince(AMapLocation location) {
        // A null location gives "". Otherwise the address is cut after its first "省".
        return location == null ? "" : subString(location.getAddress(), "省");
    }

    /**
     * 截取"省"之后的地址
     */
    public static String addrWithoutProvince(String addr) {
        return addr == null ? "" : subString(addr, "省");
    }

    /**
     * 截取"市"之后的地址
     */
    public static String addrWithoutCity(AMapLocation location) {
        return location == null ? "" : subString(location.getAddress(), "市");
    }

    /**
     * 截取"市"之后的地址
     */
    public static String addrWithoutCity(String addr) {
        return addr == null ? "" : subString(addr, "市");
    }

    /**
     * 截取"区"之后的地址
     */
    public static String addrWithoutDistrict(AMapLocation location) {
        return location == null ? "" : subString(location.getAddress(), "区");
    }

    /**
     * 截取"区"之后的地址
     */
    public static String addrWithoutDistrict(String addr) {
        return addr == null ? "" : subString(addr, "区");
    }

    /**
     * 去掉括号及之后的内容，再截取"区"之后的地址
     */
    public static String addrWithoutDetail(String addr) {
        // The null check comes before TextUtils.isEmpty, although both end in "".
        if (addr == null) {
            return "";
        }
        try {
            if (TextUtils.isEmpty(addr)) {
                return "";
            } else {
                // Only the ASCII "(" is looked for, and everything from it onward is dropped
                // before the text is cut after "区". For example, "南山区科技园(北门)" becomes "科技园".
                int firstIndex = addr.indexOf("(");
                if (firstIndex != -1) {
                    addr = addr.substring(0, firstIndex);
                }
                return subString(addr, "区");
            }
        } catch (StringIndexOutOfBoundsException e) {
            // On an index error the partially trimmed address is returned.
            return addr;
        }
    }

    /**
     * 获取结合城市级别的地址
     */
    public static String addrTogetherWithCity(String city, String district, String detail, String addr) {
        // Each part is appended only when non-empty. The district and detail are each preceded by
        // the separator string resource even when nothing comes before them, so an empty city
        // leaves a leading separator.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(city)) {
            builder.append(city);
        }
        if (!TextUtils.isEmpty(district)) {
            builder.append(ResourceUtils.getString(ClientApp.getInstance(), R.string.symbol_hengGang_center)).append(district);
        }
        if (!TextUtils.isEmpty(detail)) {
            builder.append(ResourceUtils.getString(ClientApp.getInstance(), R.string.symbol_hengGang_center)).append(detail);
        }
        if (!TextUtils.isEmpty(addr)) {
            builder.append(ResourceUtils.getString(ClientApp.getInstance(), R.string.symbol_space)).append(addr);
        }
        return builder.toString();
    }

    /**
     * 截取限定文字之后的
     */
    public static String subString(String address, String limit) {
        try {
            if (TextUtils.isEmpty(address)) {
                return "";
            } else {
                // The cut removes the first occurrence of limit and everything before it. It skips
                // exactly one character past the match, so it assumes limit is one character long.
                // For example, "广东省深圳市南山区" with "市" gives "南山区". If limit is absent, the address
                // is returned unchanged.
                int firstIndex = address.indexOf(limit);
                if (firstIndex != -1) {
                    address = address.substring(firstIndex + 1, address.length());
                }
                return address;
            }
        } catch (StringIndexOutOfBoundsException e) {
            return address;
        }
    }

    public static String getOnLineTime(Long range) {
        try {
            DateTime currentTime = new DateTime();
            int year = currentTime.getYear();
            int monthOfYear = currentTime.getMonthOfYear();
            int day = currentTime.getDayOfMonth();
            int hour = 0;
            int minuteOfHour = 0;
            int secondOfMinute = 0;
            // The date is rebuilt from today's year, month and day with a zero time, which gives
            // today's midnight in the default zone.
            DateTime dateTime = new DateTime(year, monthOfYear, day, hour, minuteOfHour, secondOfMinute);
            // The number goes through its string form, so a null range becomes "null", fails to
            // parse, and ends in the catch, which returns "".
            int minute = Integer.parseInt("" + range);
            dateTime = dateTime.plusMinutes(minute);
            // Only the clock part is printed. A range of 90 gives "01:30", and 1500 minutes rolls
            // into the next day and shows "01:00".
            return dateTime.toString("HH:mm");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * 根据小类型获取大文字说明
     *
     * @return 服务类型
     */
    public static String getDetailServiceType(int type) {
        String serviceType = "";
        // Each code maps to a "专车·…" style label or another service name, and any other code
        // returns "".
        switch (type) {
            case 37:

                serviceType = "专车·豪华型";
                break;
            case 43:

                serviceType = "专车·舒适型";
                break;

            case 45:

                serviceType = "专车·商务型";
                break;

            case 44:

                serviceType = "快车";
                break;

            case 55:

                serviceType = "顺风车";
                break;

            case 42:

                serviceType = "出租车";
                break;

            case 56:

                serviceType = "专线";
                break;

            case 40:

                serviceType = "代驾";
                break;
            default:

                serviceType = "";
                break;
        }
        return serviceType;
    }

    /**
     * 根据小类型获取小文字说明
     *
     * @return 服务类型
     */
    public static String smallTypeStr(int type) {
        String serviceType = "";
        // This code set is not the same as getDetailServiceType's: it adds 47, 49–51 and 57, has
        // no 55, and labels 56 as "接机". Unknown codes give "".
        switch (type) {
            case 37:

                serviceType = "豪华型";
                break;
            case 43:

                serviceType = "舒适型";
                break;

            case 45:

                serviceType = "商务型";
                break;

            case 44:

                serviceType = "快车";
                break;

            case 47:

                serviceType = "城际";
                break;

            case 49:

                serviceType = "市内顺风车";
                break;

            case 50:

                serviceType = "跨城顺风车";
                break;
            case 51:

                serviceType = "顺风车带货";
                break;

            case 42:

                serviceType = "出租车";
                break;
            case 40:

                serviceType = "代驾";
                break;
            case 56:

                serviceType = "接机";
                break;

            case 57:

                serviceType = "送机";
                break;

            default:
                serviceType = "";
                break;
        }
        return serviceType;
    }

    /**
     * 根据大类型获取文字说明
     *
     * @return 服务类型
     */
    public static String bigTypeStr(int type) {
        String serviceType = "";
        // Codes 1–7 map to the top-level service names, and any other code gives "".
        switch (type) {
            case 1:
                serviceType = "专车";
                break;
            case 2:
                serviceType = "代驾";
                break;
            case 3:
                serviceType = "出租车";
                break;
            case 4:
                serviceType = "快车";
                break;
            case 5:
                serviceType = "顺风车";
                break;
            case 6:
                serviceType = "城际专线";
                break;
            case 7:
                serviceType = "航空专线";
                break;
            default:
                serviceType = "";
                break;
        }
        return serviceType;
    }

    /**
     * 获取订单类型描述
     *
     * @param bigType     大类型
     * @param smallType   小类型
     * @param isSharedCar 是否拼车
     * @param sharedCount 拼车人数
     * @return 描述
     */
    public static String getOrderTypeDescription(int bigType, int smallType, boolean isSharedCar, int sharedCount) {
        String bigText = bigTypeStr(bigType);
        String smallText = smallTypeStr(smallType);
        String sharedText = isSharedCar ? "拼车" : "不拼车";
        String sharedCountStr = sharedCount + "人";
        // The layout depends on bigType. A count above 1 adds a trailing "N人" part. For example,
        // bigType 5, smallType 49, shared and 3 gives "顺风车·市内顺风车·拼车·3人". Unknown big types give ""
        // as the first part, and the count is only appended if it is greater than 1.
        switch (bigType) {
            case 1:
                // 专车
                return sharedCount > 1 ? String.format("%s·%s·%s", bigText, sharedText, sharedCountStr)
                        : String.format("%s·%s", bigText, sharedText);
            case 4:
                // 快车
                return sharedCount > 1 ? String.format("%s·%s·%s", bigText, smallText, sharedCountStr)
                        : String.format("%s·%s", bigText, smallText);
            case 5:
                // 顺风车
                return sharedCount > 1 ? String.format("%s·%s·%s·%s", bigText, smallText, sharedText, sharedCountStr)
                        : String.format("%s·%s·%s", bigText, smallText, sharedText);
            case 6:
                // 城际
                return sharedCount > 1 ? String.format("%s·%s·%s·%s", bigText, smallText, sharedText, sharedCountStr)
                        : String.format("%s·%s·%s", bigText, smallText, sharedText);
            default:
                // 按照个数记
                return sharedCount > 1 ? String.format("%s·%s", bigText, sharedCountStr)
                        : String.format("%s", bigText);
        }
    }

    /**
     * 格式化钱数，前缀￥
     */
    public static String chineseAmount(double amount) {
        // Double's string form is used as is, so 10 prints "￥ 10.0" and 12.5 prints "￥ 12.5", with
        // no rounding or grouping.
        return "￥ " + amount;
    }

    /**
     * 格式化距离
     */
    public static String distanceKM(double distance) {
        // The same Double text rule applies here, so 3 gives "3.0km".
        return distance + "km";
    }

    /**
     * 格式化距离
     */
    public static String distanceKMStr(double distance) {
        return distance + "千米";
    }

    /**
     * 格式化百分率
     */
    public static String double2percent(double rate) {
        // The rate is printed as given and is not multiplied by 100, so 0.5 gives "0.5%".
        return rate + "%";
    }

    /**
     * 从asset文件夹下获取文件并读取内容
     */
    public static String getFromAssets(String fileName) {
        String strJson = null;
        InputStreamReader inputReader = null;
        InputStream inputStream = null;
        try {
            AssetManager manager = ClientApp.getInstance().getResources().getAssets();

            // The asset is decoded with the platform default charset of InputStreamReader.
            inputStream = manager.open(fileName);
            inputReader = new InputStreamReader(inputStream);

            // available() may report 0, so the buffer has at least one char to keep the read loop
            // moving. The loop continues until -1, so a small buffer only means more iterations.
            char[] buffer = new char[Math.max(inputStream.available(), 1)];
            int len;

            StringBuilder sb = new StringBuilder();
            while ((len = inputReader.read(buffer)) != -1) {
                sb.append(buffer, 0, len);
            }

            // Any exception, including a missing asset, leaves strJson as null, so callers get
            // null rather than "".
            strJson = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed before the reader that wraps it. Both closes share one try
                // block, so an IOException from the first skips the second.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (inputReader != null) {
                    inputReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return strJson;
    }

    /**
     * 获取订单价格,一行文字，价格不同颜色，字号加大
     */
    public static SpannableString getTraverAmountOneLines(int carType, double amount) {
        String text = "";
        // Types 1–3 pick a label, and any other type leaves it empty, which gives "：￥amount".
        if (1 == carType) {
            text = "拼车价";
        } else if (2 == carType) {
            text = "包车价";
        } else if (3 == carType) {
            text = "寄货价";
        }
        SpannableString spannableString = new SpannableString(text + "：￥" + amount);
        // In "拼车价：￥12.5", the label takes indices 0–2, "：" is at 3 and "￥" at 4. The size span
        // therefore starts at 5 and enlarges only the digits, while the colour span starts at 4
        // and also covers "￥".
        spannableString.setSpan(new RelativeSizeSpan(2f), 2 + text.length(), spannableString.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(ClientApp.getInstance(), R.color.color_orange)),
                1 + text.length(), spannableString.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 获取订单价格,两行文字，价格不同颜色，字号加大
     */
    public static SpannableString getTraverAmountTwoLines(int carType, double amount) {
        String text = "";
        if (1 == carType) {
            text = "拼车价";
        } else if (2 == carType) {
            text = "包车价";
        } else if (3 == carType) {
            text = "寄货价";
        }
        SpannableString spannableString = new SpannableString("￥" + amount + "\n" + text);
        // For "￥12.5\n拼车价" (length 9), the end is 9 − 3 − 1 = 5. The span therefore covers "12.5"
        // at indices 1–4 and excludes the newline and the label line.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, spannableString.length() - text.length() - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The colour runs from 0, so it includes "￥" but stops before "\n" and leaves the label
        // uncoloured.
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(ClientApp.getInstance(), R.color.color_orange)),
                0, spannableString.length() - text.length() - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 获取订单价格,两行文字，无色，字号加大
     */
    public static SpannableString getTraverAmountTwoLinesWithoutColor(int carType, double amount) {
        String text = "";
        if (1 == carType) {
            text = "拼车价";
        } else if (2 == carType) {
            text = "包车价";
        } else if (3 == carType) {
            text = "寄货价";
        }
        SpannableString spannableString = new SpannableString("￥" + amount + "\n" + text);
        // This has the same layout and size span as getTraverAmountTwoLines, with no colour span.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, spannableString.length() - text.length() - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 获取车辆信息
     */
    public static CharSequence getCarInfo(TraverBean traverBean) {
        // A null bean gives "". Otherwise the StringBuilder itself is returned as the
        // CharSequence.
        if (traverBean == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        // Non-empty parts are joined with "·". The separator is added before brand, model and
        // plate whether or not an earlier part was written, so an empty colour leads with "·".
        if (!TextUtils.isEmpty(traverBean.getColor())) {
            builder.append(traverBean.getColor());
        }

        if (!TextUtils.isEmpty(traverBean.getCarBrand())) {
            builder.append("·").append(traverBean.getCarBrand());
        }

        if (!TextUtils.isEmpty(traverBean.getCarModel())) {
            builder.append("·").append(traverBean.getCarModel());
        }

        if (!TextUtils.isEmpty(traverBean.getPlateNo())) {
            builder.append("·").append(traverBean.getPlateNo());
        }
        return builder;
    }

    /**
     * 获取订单司机描述
     */
    public static CharSequence getOrderDes(OrderBean booking) {
        if (booking == null) {
            return "";
        }

        SpannableStringBuilder des = new SpannableStringBuilder();

        StringBuilder builder = new StringBuilder();
        // The score is stripped of trailing zeros and then rescaled to two places with HALF_UP, so
        // 4.8 prints "4.80" and 4.666 prints "4.67".
        builder.append("\t\t评分")
                .append(":")
                .append(BigDecimal.valueOf(booking.getPraise())
                        .stripTrailingZeros()
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString());

        des.append(booking.getNickName())
                .append(builder).append("\t\t")
                .append(BigDecimal.valueOf(booking.getDriverOrderCount()).toPlainString()).append("单");


        // The span starts at the end of the nickname and ends after the score text, so it colours
        // "\t\t评分:x.xx" but not the name or the order count.
        des.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.colorAccent)), booking.getNickName().length(), (booking.getNickName() + builder).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);


        // 车辆信息
        if (booking.getCar() != null) {
            OrderCarBean carBean = booking.getCar();
            des.append("\n");

            // 车牌号
            if (carBean.getPlateNo() != null) {
                des.append(carBean.getPlateNo());
                des.append("\t\t");
            }

            // 车龄
            if (carBean.getCarDurableYears() != null) {
                des.append(("车龄:")).append(carBean.getCarDurableYears());
            }
            des.append("\n");

            // 车辆颜色，品牌，型号
            if (carBean.getColor() != null) {
                des.append(carBean.getColor());
            }

            if (carBean.getBrandName() != null) {
                des.append("·").append(carBean.getBrandName());
            }

            if (carBean.getModelName() != null) {
                des.append("·").append(carBean.getModelName());
            }
        }

        return des;
    }

    /**
     * Builds either a trip-sharing message (isShare) or an alarm message. The alarm version also
     * adds the driver's phone, decrypted with EncryptUtils.decryptHttp, and a closing plea. The
     * text is logged through LogUtils2 before it is returned as a plain String, so no spans are
     * kept.
     */
    public static String getOrderShareDetail(OrderBean bean, AMapLocation curLocation, boolean isShare) {

        SpannableStringBuilder sp = new SpannableStringBuilder();
        if (isShare) {
            sp.append(ResourceUtils.getString(ClientApp.getInstance(), R.string.app_name)).append(" 行程分享:\n");
        } else {
            sp.append(ResourceUtils.getString(ClientApp.getInstance(), R.string.app_name)).append(" 乘客报警！！！\n");
        }
        // A null bean skips the whole trip, driver and car part, so only the header, the optional
        // current location and the alarm line remain.
        if (bean != null) {
            sp.append("我在 ").append(bean.getReservationAddress()).append("\t");
            // Start and end coordinates are added only when the trip is present, and the addresses
            // are written either way.
            if (bean.getTrip() != null) {
                sp.append("(经度：").append(String.valueOf(bean.getTrip().getStartLongitude())).append(",").append("纬度：").append(String.valueOf(bean.getTrip().getStartLatitude())).append(")");
            }
            sp.append("上车，\n");
            sp.append("前往 ").append(bean.getDestination());
            if (bean.getTrip() != null) {
                sp.append("(经度：").append(String.valueOf(bean.getTrip().getEndLongitude())).append(",").append("纬度：").append(String.valueOf(bean.getTrip().getEndLatitude())).append(")");
            }
            sp.append("，\n");
            if (isShare) {
                sp.append("接单司机为 ").append(bean.getNickName()).append(",").append("\n");
            } else {
                sp.append("接单司机为 ").append(bean.getNickName()).append(",")
                        .append("司机手机为 ").append(EncryptUtils.decryptHttp(bean.getPhone())).append(",").append("\n");
            }
            if (bean.getCar() != null) {
                // Car fields are joined with "*" and written as returned, including any null ones.
                sp.append("车辆为 ").append(bean.getCar().getBrandName()).append("*")
                        .append(bean.getCar().getModelName()).append("*")
                        .append(bean.getCar().getColor()).append("*")
                        .append(bean.getCar().getPlateNo()).append("\n");
            }
        }

        if (curLocation != null) {
            sp.append("我现在的位置是 ").append(curLocation.getAddress())
                    .append("(经度：").append(String.valueOf(curLocation.getLongitude())).append(",")
                    .append("纬度：").append(String.valueOf(curLocation.getLatitude())).append(").").append("\n");
        }

        if (!isShare) {
            sp.append("请尽快帮我报警，谢谢！！!");
        }
        LogUtils2.i(sp.toString());
        return sp.toString();

    }

    /**
     * 根据评分获取评价描述
     */
    public static CharSequence getOrderEvaluateDescription(float rating) {

        String des;
        // The buckets are ≤1, (1,2], (2,3], (3,4] and above 4, so 3.5 gives "满意" and 4.5 gives
        // "非常满意". NaN fails every comparison and falls to the last branch.
        if (rating <= 1) {

            des = "太差了";

        } else if (rating <= 2 && rating > 1) {

            des = "不满意";

        } else if (rating <= 3 && rating > 2) {

            des = "一般";

        } else if (rating <= 4 && rating > 3) {

            des = "满意";

        } else {

            des = "非常满意";

        }

        return des;
    }
}

/*
 * Groups string helpers: format checks for phone numbers, emails and passwords, ID card
 * validation, Base64 and MD5 encoding, building server image URLs, and formatting dates and
 * numbers. Every method is static and independent of the others. The formatters create a new
 * SimpleDateFormat or DecimalFormat on each call.
 */
package com.melmebex.pandaking.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.melmebex.pandaking.common.Constants;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Eleven digits: a leading 1, a second digit from 3 to 9, then nine more digits.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Needs a local part, an @, and a dot-separated domain whose last label has two or more
     * letters only.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** 密码长度 6-18 位，不含空白字符 */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,18}$");

    /** 身份证前两位的省级行政区代码 */
    private static final List<String> AREA_CODES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91");
    /**
     * There is one weight for each of the 17 body digits. The weighted sum modulo 11 indexes
     * ID_CHECK_CODES to get the expected last character.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static boolean isPhone(String str) {
        // A null input returns false rather than throwing.
        return str != null && PHONE.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    public static boolean isPassword(String str) {
        return str != null && PASSWORD.matcher(str).matches();
    }

    /**
     * 校验身份证号（15 位或 18 位）
     *
     * @return 通过时为空串，否则为错误提示
     * @throws ParseException 出生日期无法解析时
     */
    public static String IDCardValidate(String idCard) throws ParseException {
        // The checks run in order, and the message of the first failure is returned.
        if (idCard == null || (idCard.length() != 15 && idCard.length() != 18)) {
            return "身份证号码长度应该为15位或18位";
        }
        // 15 位号码补成 17 位本体：年份补 "19"
        String body = idCard.length() == 18 ? idCard.substring(0, 17)
                : idCard.substring(0, 6) + "19" + idCard.substring(6, 15);
        // For an 18-character id only the first 17 must be digits, so the last may be X. A
        // 15-digit id's two-digit year such as 80 becomes 1980 in the body.
        if (!body.matches("\\d{17}")) {
            return "身份证号码除最后一位外都应为数字";
        }

        // Body characters 6 to 13 hold the birth date as yyyyMMdd.
        String birth = body.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible dates such as month 13 by throwing ParseException
        // out of this method. The round-trip comparison below returns a message for any parsed
        // date that formats back differently.
        format.setLenient(false);
        Date birthday = format.parse(birth);
        if (!birth.equals(format.format(birthday))) {
            return "身份证生日无效";
        }
        Calendar now = Calendar.getInstance();
        int year = Integer.parseInt(birth.substring(0, 4));
        // The year comes from the digits; the future check compares the parsed date with the
        // current time.
        if (year < 1900 || birthday.after(now.getTime())) {
            return "身份证生日不在有效范围";
        }

        // The first two digits must be one of the listed codes.
        if (!AREA_CODES.contains(body.substring(0, 2))) {
            return "身份证地区编码错误";
        }

        // A 15-digit id has no check character, so it skips this step.
        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // Each of the 17 digits times its weight is summed. Remainder 0 expects '1',
                // remainder 1 expects '0' and remainder 2 expects 'X'.
                sum += (body.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            char check = ID_CHECK_CODES.charAt(sum % 11);
            // toUpperCase lets a lowercase x in the last place pass.
            if (Character.toUpperCase(idCard.charAt(17)) != check) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }

    /**
     * 千分位，例如 1234567 显示为 1,234,567
     */
    public static String addComma(int number) {
        // Groups every three digits and keeps the sign: -1234 gives "-1,234".
        return new DecimalFormat(",###").format(number);
    }

    public static String encodeByBase64(String str) {
        try {
            // A null str throws inside the try, so the method returns "".
            return Base64.encodeToString(str.getBytes("utf-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 32 位小写十六进制 MD5
     */
    public static String encodeByMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("utf-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes negative bytes print as two hex digits, so 16 digest
                // bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 服务器图片为相对路径（例如 "/img?id=7"），拼到 BASEURL + "/po" 后；完整地址原样返回
     */
    public static String getImgUrl(String url) {
        // Null or empty input, and any value starting with http (https included), is returned
        // unchanged.
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return Constants.BASEURL + "/po" + url;
    }

    /**
     * 论坛图片，相对路径拼到 BASEPOStURL + "/bbs" 后
     */
    public static String getBBSImgUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        // Same rules as getImgUrl, with a different base and the /bbs prefix.
        return Constants.BASEPOStURL + "/bbs" + url;
    }

    private static String format(String pattern, long time) {
        // Uses the default time zone. A new formatter per call means no SimpleDateFormat, which is
        // not thread-safe, is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** 2017.05.18 */
    public static String getDateString(long time) {
        return format("yyyy.MM.dd", time);
    }

    /** 05-18 14:30 */
    public static String getDateStringMonth(long time) {
        return format("MM-dd HH:mm", time);
    }

    /** 2017-05-18 */
    public static String getDateStringyi(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** 2017-05-18 14:30:05 */
    public static String getDateTimeString(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /** 2017年05月 */
    public static String getDateYearMonthString(long time) {
        return format("yyyy年MM月", time);
    }

    /**
     * 相对时间：刚刚 / x分钟前 / x小时前 / x天前，超过 30 天显示日期
     */
    public static String getStandardDate(long time) {
        // A time in the future gives a negative diff, which lands in the first branch. Division
        // truncates: 90 minutes gives "1小时前".
        long diff = System.currentTimeMillis() - time;
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        // Times 30 days or more in the past are shown as a date.
        return format("yyyy-MM-dd", time);
    }

    /** 最多两位小数，去掉末尾的 0：1.50 显示为 1.5 */
    public static String getFloatString(float value) {
        // DecimalFormat rounds half-even by default, so 1.125 gives "1.12".
        return new DecimalFormat("0.##").format(value);
    }

    /** 最多一位小数 */
    public static String getFloatStringOne(float value) {
        return new DecimalFormat("0.#").format(value);
    }

    /** 最多三位小数 */
    public static String getFloatThreeString(float value) {
        return new DecimalFormat("0.###").format(value);
    }

    /**
     * 大数字：不足一万原样显示，万以上显示为 "12.35万"，亿以上显示为 "1.2亿"
     */
    public static String getLNFormat(int number) {
        // Math.abs lets negative numbers use the same thresholds. 150000000 divides to 1.5 and
        // gives "1.5亿".
        if (Math.abs(number) < 10000) {
            return String.valueOf(number);
        } else if (Math.abs(number) < 100000000) {
            return new DecimalFormat("0.##").format(number / 10000.0) + "万";
        }
        return new DecimalFormat("0.##").format(number / 100000000.0) + "亿";
    }

    /**
     * 不足一万原样显示，一万以上显示为 "1.2w"
     */
    public static String getNumWFormat(int number) {
        if (Math.abs(number) < 10000) {
            return String.valueOf(number);
        }
        // 15000 gives "1.5w". 99999 is 9.9999, which rounds to one decimal as "10w".
        return new DecimalFormat("0.#").format(number / 10000.0) + "w";
    }
}

/*
 * Formats and parses dates as text with SimpleDateFormat, using the pattern constants declared
 * here. Text can be built from the current time or a Date, and a string can be parsed back to a
 * Date or epoch milliseconds. A parse failure gives null from parseDate and StrToDate, and 0 from
 * dateToStamp. getFormatDateStr chains dateToStamp and getFormatDate to move a string between the
 * date-only and date-time patterns. Each call builds its own formatter, so no formatter is shared
 * between calls or threads.
 */
package com.prinono.xhjh.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * One hour in milliseconds: 3600 s × 1000 = 3,600,000.
     */
    public static final long HOUR_MILLIS = 3600 * 1000;
    public static final long SEVEN_DAY = 36288000L;
    //类型
    public static final int DATE_TYPE_YMD = 0x01B3;
    public static final int DATE_TYPE_YMDHMS = 0x01B4;
    public static final String yyyyMM = "yyyyMM";
    public static final String yyyyMMdd = "yyyy-MM-dd";
    public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    public static final String yyyyMMddHHmmssSSS = "yyyyMMddHHmmssSSS";


    public static String getCurrentDate() {
        return getCurrentDate(yyyyMMddHHmmss);
    }

    public static String getCurrentDate(String format) {
        Date date = new Date();
        // Locale.CHINA fixes the locale for this formatter, whereas getFormatDate uses the device
        // default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringUtil
                .replaceNullToEmpty(format, yyyyMMddHHmmss), Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    public static String getFormatDate(Date date, String format) {
        // A null date formats the current time instead of failing.
        Date date1 = date == null ? new Date() : date;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date1);
    }

    public static Date parseDate(String selectTime, String format) {
        Date date = null;
        // Empty text skips parsing and returns null; a ParseException is dropped without logging,
        // so null also means unparseable text.
        if (!StringUtil.isEmpty(selectTime)) {
            try {
                SimpleDateFormat format1 = new SimpleDateFormat(format);
                date = format1.parse(selectTime);
            } catch (ParseException e) {
            }
        }
        return date;
    }

    /**
     * 按给定格式将String转化为java.util.Date
     *
     * @return Date
     */
    public static Date StrToDate(String str, String date_type) {
        SimpleDateFormat format = new SimpleDateFormat(date_type);
        Date d = null;
        try {
            // Unlike parseDate, a failure here prints the stack trace before returning null.
            d = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 将时间转换为时间戳
     */
    public static long dateToStamp(String s, String format) {

        // The result is the epoch milliseconds of the parsed time, read in the device's time zone,
        // or 0 for text that does not parse.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);

        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long ts = date == null ? 0 : date.getTime();
        String res = String.valueOf(ts);
        return ts;
    }

    /**
     * @param s    源字符串
     * @param type 源字符串转换类型
     *             <p>
     *             调用示例
     *             DateUtil.getFormatDateStr("2020-06-15 11:47:13",DateUtil.DATE_TYPE_YMD)
     */
    public static String getFormatDateStr(String s, int type) {

        String destDate = "";

        switch (type) {
            case DATE_TYPE_YMD:
                // Parses the full date-time and keeps only its yyyy-MM-dd part; unparseable text
                // makes dateToStamp return 0, so the epoch instant is formatted rather than an
                // empty string.
                destDate = getFormatDate(new Date(DateUtil.dateToStamp(s, DateUtil.yyyyMMddHHmmss)), DateUtil.yyyyMMdd);
                break;
            case DATE_TYPE_YMDHMS:
                // Only a leading yyyy-MM-dd is read, because parse ignores trailing text, so a
                // parsed date comes out with the time 00:00:00.
                destDate = getFormatDate(new Date(DateUtil.dateToStamp(s, DateUtil.yyyyMMdd)), DateUtil.yyyyMMddHHmmss);
                break;
            // Any other type code returns the empty string.
            default:
                break;
        }

        return destDate;
    }




}

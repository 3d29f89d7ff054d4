/*
 * Null-tolerant string helpers: an emptiness check, space removal, and a mapping of null, blank or
 * literal "null" values to a fallback string.
 */
package com.prinono.xhjh.util;

public class StringUtil
{
    //判断字符串是否为null或空

    public static boolean isEmpty(String s)
    {
        return (s == null) || (s.length() < 1);

    }

    //去掉字符串中的所有空格

    public static String replaceBlank(String str)
    {

        String dest = "";

        if (str != null)
        {

            // Only ASCII spaces are removed; trim() then strips any other whitespace left at
            // either end.
            dest = str.replace(" ", "");

        }

        return dest.trim();

    }

    //字符串为null替换成空字符串

    public static String replaceNullToEmpty(Object obj)
    {

        return replaceNullToEmpty(obj, null);

    }

    //字符串为null替换成指定字符串

    public static String replaceNullToEmpty(Object obj, String replaceStr)
    {

        replaceStr = replaceStr == null ? "" : replaceStr;

        // Example: " null " trims to "null" and yields replaceStr. Any other value yields its
        // untrimmed toString().
        return obj == null || obj.toString().trim().length() < 1 || "null".equals(obj.toString().trim()) ? replaceStr : obj.toString();

    }

}

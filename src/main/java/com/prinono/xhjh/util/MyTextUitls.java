/*
 * Returns s unless TextUtils finds it null or empty, in which case it returns the default d, the
 * first argument.
 */
package com.prinono.xhjh.util;

import android.text.TextUtils;

public class MyTextUitls {
    public static String isNullDefault(String d,String s){
        if(!TextUtils.isEmpty(s)){
            return s;
        }
        return d;
    }
}

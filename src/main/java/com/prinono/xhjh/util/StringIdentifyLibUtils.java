/*
 * Splits a pasted text blob into keyword-led segments and fills the name, phone, address and
 * product fields from them. smartIdentifyStr removes newlines, puts a newline before each keyword
 * found past the start, and splits on newlines. It then passes every segment through setText once
 * for each of the four keywords.
 */
package com.prinono.xhjh.util;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class StringIdentifyLibUtils {
    private static String[] keywords = new String[]{"电话", "姓名", "地址", "商品"};

    //整个字符串匹配相应的值
    public static void smartIdentifyStr(String str, EditText edName, EditText edPhone, EditText edProductName, TextView tvAddress){
        str = str.replace("\n", "");
        for(int i=0;i<keywords.length;i++){
            if (str.contains(keywords[i])){
                int index = str.indexOf(keywords[i]);//找出包含关键字的下标
                if(index != 0){
                    // Inserts a break before every occurrence of the keyword itself.
                    // A keyword at index 0 already starts a segment.
                    str = str.replace(keywords[i], "\n"+keywords[i]);
                }
            }
        }
        String[] strs = str.split("\n");
        for (int j=0;j<strs.length;j++){
            setText("电话", edPhone, strs, j, 1);
            setText("姓名", edName, strs, j, 1);
            setText("地址", tvAddress, strs, j, 2);
            setText("商品", edProductName, strs, j, 1);
        }

    }

    private static void setText(String name,View view, String[] strs, int j, int bit) {
        if (strs[j].contains(name)) {
            // Drops the first two characters, which are the keyword when the segment starts with
            // it. strs[j] is overwritten in place, so later setText calls on the same segment test
            // the shortened text.
            strs[j] = strs[j].substring(2);
            // Example: "电话：123" becomes "：123" after the keyword is cut, then "123". The check
            // looks for a colon anywhere in the segment, but only the first character is removed.
            if (strs[j].contains(":") || strs[j].contains("：")){
                strs[j] = strs[j].substring(1);
            }
            // A bit of 1 casts the view to EditText; any other value casts it to TextView.
            if (bit == 1){
                EditText ed = (EditText) view;
                ed.setText(strs[j]);
            }else{
                TextView tv = (TextView) view;
                tv.setText(strs[j]);
            }
        }
    }
}

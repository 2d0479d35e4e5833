/*
 * Converts between a separator-joined string and a string array or list.
 */
package com.melmebex.pandaking.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Collection2Utils {

    /**
     * 按分隔符拆分，空串得到空数组
     */
    public static String[] toArr(String str, String separator) {
        if (TextUtils.isEmpty(str)) {
            return new String[0];
        }
        // split treats separator as a regular expression, so "." or "|" must be escaped. Trailing
        // empty fields are dropped: "a,b,," splits on "," into two items.
        return str.split(separator);
    }

    public static List<String> toArrayList(String str, String separator) {
        // Copying into an ArrayList lets the result grow, unlike the fixed-size Arrays.asList
        // view.
        return new ArrayList<>(Arrays.asList(toArr(str, separator)));
    }

    public static String toStr(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}

/*
 * Carries a routed message with what, from and to tags, two string values, two double args and an
 * Object payload. checkStatus accepts a message only when from and to are both non-empty and from
 * is not in the static excludeCls list. addExcludeCls fills that list without duplicates, and the
 * list is shared by all instances.
 */
package com.melmebex.pandaking.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class StackBackMessage {

    public static StackBackMessage obtain(){
        return new StackBackMessage();
    }

    public String value;
    public String value2;
    public String what;
    public String from;
    public String to;
    public Object obj;
    public double arg1;
    public double arg2;

    /**
     * For example, with excludeCls holding "A", a from of "A" fails even when to is non-empty,
     * while from "B" with to "C" passes. A null or empty from or to always fails.
     */
    public boolean checkStatus(){
        return !isExcludeCls(from) && !TextUtils.isEmpty(this.from) && !TextUtils.isEmpty(this.to);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("what:").append(this.what);
        sb.append(", ").append("from:").append(this.from);
        sb.append(", ").append("to:").append(this.to);

        return sb.toString();
    }

    private static final ArrayList<String> excludeCls = new ArrayList<>();

    /**
     * 添加被排除的来源类名，来自这些类的消息不通过 checkStatus
     * @param clsName 类名
     */
    public static void addExcludeCls(String clsName){
        if(!excludeCls.contains(clsName)){
            excludeCls.add(clsName);
        }
    }

    private boolean isExcludeCls(String clsName){
        return excludeCls.contains(clsName);
    }
}

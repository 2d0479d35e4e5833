/*
 * Declares one method that takes no arguments and returns nothing.
 */
package com.melmebex.pandaking.widget.intf;

/**
 * 倒计时结束回调
 */
public interface CountListener {
    void onFinishListener();
}

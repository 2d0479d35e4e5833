/*
 * install posts one instance to the main thread. Its run sets installed and calls Looper.loop
 * inside a try, then calls it again after each throwable the handler takes.
 */
package com.melmebex.pandaking.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程的消息循环外再套一层：消息处理中抛出的异常交给 handler，主线程继续循环而不退出
 */
public class SafeLooper implements Runnable {

    private static boolean installed;

    private static Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    public static void install() {
        // installed is set only when run executes, so two install calls before that post two
        // instances. The second one returns at the check in run.
        if (!installed) {
            new Handler(Looper.getMainLooper()).post(new SafeLooper());
        }
    }

    public static boolean isInstalled() {
        return installed;
    }

    public static void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        uncaughtExceptionHandler = handler;
    }

    @Override
    public void run() {
        if (installed) {
            return;
        }
        installed = true;
        while (true) {
            try {
                Looper.loop();
                // 循环被 quit 时正常结束
                return;
            } catch (Throwable t) {
                // With no handler, the flag is reset and the throwable is rethrown, so install can
                // run again later.
                if (uncaughtExceptionHandler == null) {
                    installed = false;
                    throw t;
                }
                // When the handler returns, the while loop calls Looper.loop again on the same
                // thread.
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), t);
            }
        }
    }
}

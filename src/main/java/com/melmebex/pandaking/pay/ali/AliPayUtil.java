/*
 * Starts an Alipay payment for a PayModel: it builds an order string, runs the blocking PayTask on
 * a new thread, then posts the result back to the main looper, where it shows a toast and, on
 * success, posts a BroadcastMessage on the default EventBus.
 */
package com.melmebex.pandaking.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.PayModel;
import com.melmebex.pandaking.utils.ToastUtils;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 支付宝支付：PayTask 不能在主线程调用，结果回到主线程处理；支付成功时发出 "pay_success"
 */
public class AliPayUtil {

    public static void pay(final Activity activity, PayModel payModel) {
        // Each value is wrapped in double quotes and pairs are joined by &, so id 42 and orderName
        // Gold start the string with out_trade_no="42"&subject="Gold".
        final String orderInfo = "out_trade_no=\"" + payModel.id + "\""
                + "&subject=\"" + payModel.orderName + "\""
                + "&total_fee=\"" + payModel.totalPrice + "\""
                + "&notify_url=\"" + payModel.alipayNotifyUrl + "\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends; true asks the SDK to show its loading
                // view.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get("resultStatus");
                        // 9000 is treated as success, 6001 as cancel, and any other status,
                        // including null, as failure.
                        if ("9000".equals(resultStatus)) {
                            ToastUtils.showToast("支付成功");
                            BroadcastMessage message = BroadcastMessage.obtain();
                            // Subscribers recognise the event by this what value.
                            message.what = "pay_success";
                            EventBus.getDefault().post(message);
                        } else if ("6001".equals(resultStatus)) {
                            ToastUtils.showToast("支付取消");
                        } else {
                            ToastUtils.showToast("支付失败");
                        }
                    }
                });
            }
        }).start();
    }
}

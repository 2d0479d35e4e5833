/*
 * On each unlock (ACTION_USER_PRESENT), posts a SendSocketMessage with method start on EventBus.
 * It carries a "login" SocketMessage with the account token, and every other action is ignored.
 */
package com.melmebex.pandaking.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.model.SendSocketMessage;
import com.melmebex.pandaking.model.SocketMessage;

import de.greenrobot.event.EventBus;

/**
 * 屏幕开关与解锁广播（只能动态注册，由 MainActivity 注册）。用户解锁后再发一次 socket 登录，
 * 锁屏期间断开的长连接由此重新建立；已连接时 SocketService 只更新登录消息
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {

    /**
     * @param context 注册本接收器的界面
     */
    public ScreenBroadcastReceiver(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            SendSocketMessage sendSocketMessage = SendSocketMessage.obtain();
            sendSocketMessage.method = SendSocketMessage.SocketMethod.start;
            SocketMessage socketMessage = SocketMessage.obtain();
            socketMessage.type = "login";
            // The token is read at each unlock, so the login carries whatever token the account
            // service holds at that moment.
            socketMessage.token = PandaApplication.getInstance().accountService().token();
            sendSocketMessage.socketMessage = socketMessage;
            EventBus.getDefault().post(sendSocketMessage);
        }
    }
}

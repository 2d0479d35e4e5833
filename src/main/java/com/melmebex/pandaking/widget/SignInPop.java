/*
 * Full-screen popup built from the same notice layout as the battle rules, with a fixed sign-in
 * success title and message. Its confirm button and outside area share one listener that dismisses
 * it.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmebex.pandaking.R;

/**
 * Daily sign-in notice, shown once the server has recorded today's login. Closed by its button or a
 * tap outside.
 */
public class SignInPop extends PopupWindow {

    public SignInPop(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_notice, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        ((TextView) view.findViewById(R.id.title_txt)).setText("签到成功");
        ((TextView) view.findViewById(R.id.message_txt)).setText("今日登录签到成功，明天记得再来哦！");
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        view.findViewById(R.id.confirm_btn).setOnClickListener(close);
        // The window covers the whole screen, so a tap off the panel reaches outside_view and
        // closes the popup through the same listener.
        view.findViewById(R.id.outside_view).setOnClickListener(close);
    }
}

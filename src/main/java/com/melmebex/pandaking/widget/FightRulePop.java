/*
 * Builds a full-screen popup from the shared notice layout and fills its title and message with
 * the entry rules of the gold-coin card battle. One listener closes it from both the confirm
 * button and the outside area.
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
 * 金币入场必看规则: the rules of the card battle, closed by its button or a tap outside.
 */
public class FightRulePop extends PopupWindow {

    public FightRulePop(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_notice, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Transparent background, so only the inflated layout is seen over the screen.
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        ((TextView) view.findViewById(R.id.title_txt)).setText("金币入场必看规则");
        ((TextView) view.findViewById(R.id.message_txt)).setText(
                "1. 选择场次入场，身上金币需多于该场次的入场金币；\n"
                        + "2. 匹配到对手后，把卡牌拖入3个卡槽并点击准备；\n"
                        + "3. 双方亮牌比拼，获胜一方赢得入场金币的1.95倍；\n"
                        + "4. 对局中途退出，入场金币不予退还。");
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        view.findViewById(R.id.confirm_btn).setOnClickListener(close);
        // The window fills the screen, so taps beside the panel land on outside_view inside the
        // popup and need this listener to close it.
        view.findViewById(R.id.outside_view).setOnClickListener(close);
    }
}

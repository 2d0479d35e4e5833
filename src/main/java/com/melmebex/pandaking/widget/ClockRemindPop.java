/*
 * Full-screen popup that shows a reminder as switched on or off. The constructor inflates the
 * layout and wires the views, setOpen picks the icon and message, and a tap on the background view
 * closes it. The constructor itself sets no icon or text, so callers call setOpen before showing.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;

public class ClockRemindPop extends PopupWindow implements View.OnClickListener {

    private Context context;

    @Bind(R.id.icon_image)
    ImageView iconImage;

    @Bind(R.id.alert_txt)
    TextView alertTxt;

    @Bind(R.id.bg_view)
    RelativeLayout bgView;

    public ClockRemindPop(Context context){
        this.context = context;
        initView();
    }

    private void initView(){
        View root = LayoutInflater.from(context).inflate(R.layout.pop_clock_remind,null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);

        // The fields are looked up directly from the inflated root here, so they are usable
        // without the binder.
        iconImage = (ImageView) root.findViewById(R.id.icon_image);
        alertTxt = (TextView) root.findViewById(R.id.alert_txt);
        bgView = (RelativeLayout) root.findViewById(R.id.bg_view);
        bgView.setOnClickListener(this);
    }

    /**
     * true shows the open icon and text, false the closed ones; each call overwrites both views.
     */
    public void setOpen(boolean isOpen){
        if(isOpen){
            iconImage.setImageResource(R.drawable.remind_open);
            alertTxt.setText("竞猜提醒打开");
        }else{
            iconImage.setImageResource(R.drawable.remind_close);
            alertTxt.setText("竞猜提醒关闭");
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent first. bgView is the only view given this listener, so
        // any tap on it dismisses the popup.
        VdsAgent.onClick(this, v);
        dismiss();
    }
}

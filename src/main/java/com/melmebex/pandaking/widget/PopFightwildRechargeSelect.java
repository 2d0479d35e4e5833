/*
 * Full-screen transparent popup that offers two choices and a close area. Tapping ivZfb reports 0
 * and tapping ivWx reports 1 through the optional RecharChooseListener, and either tap then
 * dismisses the popup. The close view only dismisses. show anchors the popup to the bottom of the
 * activity's decor view.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;

public class PopFightwildRechargeSelect extends PopupWindow {

    ImageView ivZfb;
    ImageView ivWx;
    View viewClose;

    Activity mActivity;
    View rootView;
    RecharChooseListener listener;

    public interface RecharChooseListener{
        public void onClick(int type);
    }

    /**
     * The listener may be null; in that case the two choice taps only close the popup.
     */
    public PopFightwildRechargeSelect(Activity context,RecharChooseListener listener) {
        super(context);
        mActivity = context;
        this.listener=listener;
        initView();
    }


    private void initView() {
        rootView = LayoutInflater.from(mActivity).inflate(R.layout.pop_fightwild_recharge_select, null);
        // 设置SelectPicPopupWindow的View
        this.setContentView(rootView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setTouchable(true);
        // The layout must contain iv_zfb, iv_wx and view_close; if an id is missing, the lookup
        // gives a null view and the setOnClickListener call below throws.
        ivZfb = (ImageView) rootView.findViewById(R.id.iv_zfb);
        ivWx = (ImageView) rootView.findViewById(R.id.iv_wx);
        viewClose = rootView.findViewById(R.id.view_close);

        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PopFightwildRechargeSelect.this.dismiss();
            }
        });
        ivZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener!=null){
                    // The listener runs before dismiss, so the popup is still showing while the
                    // choice is handled.
                    listener.onClick(0);
                }
                PopFightwildRechargeSelect.this.dismiss();
            }
        });
        ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener!=null){
                    // 1 identifies ivWx; 0 and 1 are the only values this popup ever passes.
                    listener.onClick(1);
                }
                PopFightwildRechargeSelect.this.dismiss();
            }
        });
    }

    public void show() {
        // The popup is shown only when the decor view already has a window token. If show is
        // called before the activity window is attached, nothing is displayed and no error is
        // raised.
        if (mActivity != null && mActivity.getWindow() != null && mActivity.getWindow().getDecorView() != null && mActivity.getWindow().getDecorView().getWindowToken() != null) {
            View parent = mActivity.getWindow().getDecorView();
            if (!(this instanceof PopupWindow)) {
                showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) this, parent, Gravity.BOTTOM, 0, 0);
            }
        }
    }


}

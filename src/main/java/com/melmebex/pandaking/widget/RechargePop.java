/*
 * Shows a full-screen popup for choosing between two payment methods before recharging. One click
 * handler serves all four views. The two check icons set choose to 0 or 1 and swap their images,
 * commit hands the current choice to the listener given to the constructor and then closes the
 * pop, and close only closes it. show pins the pop to the bottom of the activity's window.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melmebex.pandaking.R;

/**
 * 充值方式选择弹窗
 */
public class RechargePop extends PopupWindow implements View.OnClickListener{
    ImageView ivClose;
    ImageView cbZfb;
    ImageView cbWx;
    Button btnCommit;
    /**
     * The code does not set the check icons at construction, so the state drawn at first comes
     * from the layout while choose already reads 0.
     */
    int choose=0;//0代表支付宝，1代表微信支付

    Activity activity;
    /**
     * The listener must be non-null, because commit calls it without a check.
     */
    public RechargePop(Activity activity,RecharChooseListener recharChooseListener) {
        this.activity = activity;
        this.recharChooseListener=recharChooseListener;
        initView();
    }
    RecharChooseListener recharChooseListener;
    public interface RecharChooseListener{
        public void onClick(int choose);
    }
    private void initView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_recharge, null);
        this.setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        ivClose=(ImageView)contentView.findViewById(R.id.iv_close);
        cbZfb=(ImageView)contentView.findViewById(R.id.iv_zfb_check);
        cbWx=(ImageView)contentView.findViewById(R.id.iv_wx_check);
        btnCommit=(Button)contentView.findViewById(R.id.btn_commit);
        ivClose.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        cbZfb.setOnClickListener(this);
        cbWx.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_commit:
                // The listener gets the current choice before the pop closes. For example, after
                // tapping the second check icon it receives 1.
                recharChooseListener.onClick(choose);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_zfb_check:
                choose = 0;
                cbZfb.setImageResource(R.drawable.check_box_checked);
                cbWx.setImageResource(R.drawable.check_box_unchecked);
                break;
            case R.id.iv_wx_check:
                choose = 1;
                cbZfb.setImageResource(R.drawable.check_box_unchecked);
                cbWx.setImageResource(R.drawable.check_box_checked);
                break;

        }
    }

    /**
     * Anchoring to the decor view with BOTTOM gravity and zero offsets places the pop against the
     * bottom of the screen.
     */
    public void show(){
        View rootview = activity.getWindow().getDecorView();
        showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }
}

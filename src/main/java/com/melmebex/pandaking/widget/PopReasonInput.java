/*
 * Full-screen popup that asks for a reason in a text field. If the field holds any non-whitespace
 * character, the commit button passes the entered text to the ClickListener and dismisses.
 * Otherwise it shows a toast and the popup stays open. The cancel button just dismisses.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.utils.ToastUtils;

public class PopReasonInput extends PopupWindow {

    private Activity activity = null;

    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.btn_cancel)
    ClickListener onClickListener;

    public interface ClickListener{
        public void onClick(String reason);
    }

    /**
     * onClickListener is called on commit without a null check, so it must be non-null.
     */
    public PopReasonInput(Activity activity,ClickListener onClickListener) {
        this.activity = activity;
        this.onClickListener = onClickListener;
        initView();
    }

    private void initView() {

        View rootView = LayoutInflater.from(activity).inflate(R.layout.pop_reason_input, null);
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
        etReason = (EditText) rootView.findViewById(R.id.et_reason);
        // Cancel drops whatever was typed and never calls the listener.
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PopReasonInput.this.dismiss();
            }
        });
        rootView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The trim is used only for the emptiness test: "  ok " passes and is delivered
                // with its spaces, while "   " or an empty field shows the toast.
                if(etReason.getText().toString().trim().length()>0){
                    onClickListener.onClick(etReason.getText().toString());
                    PopReasonInput.this.dismiss();
                }else{
                    ToastUtils.showToast("请输入理由");
                }

            }
        });
    }

}

/*
 * Shows a full-screen popup from pop_fightwild_normal with a close icon and a button. show
 * attaches it at the bottom of the activity's decor view, but only when the window has a token.
 * The close icon dismisses this pop. The button opens a FightwildRechargePop on top and leaves
 * this pop open.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;

public class FightWildYuEBZPop extends PopupWindow implements View.OnClickListener {
    View rootView;
    Activity mActivity;
    View ivClose;
    Button btncz;


    public FightWildYuEBZPop(Activity context) {
        super(context);
        mActivity = context;
        initView();
    }


    private void initView() {
        rootView = LayoutInflater.from(mActivity)
                .inflate(R.layout.pop_fightwild_normal, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);

        ivClose =rootView.findViewById(R.id.iv_close);
        btncz= (Button) rootView.findViewById(R.id.btn_cz);

        ivClose.setOnClickListener(this);
        btncz.setOnClickListener(this);

    }

    /**
     * Returns without showing when the decor view has no window token yet. Since this is always a
     * PopupWindow, display goes through VdsAgent.
     */
    public void show() {
        if (null != mActivity && mActivity.getWindow() != null
                && mActivity.getWindow().getDecorView() != null
                && mActivity.getWindow().getDecorView().getWindowToken() != null) {

            View rootView = mActivity.getWindow().getDecorView();
            if (!(this instanceof PopupWindow)) {
                this.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) this, rootView, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The btn_cz case does not dismiss, so this pop stays under the recharge pop it opens.
        // Clicks from other ids are ignored.
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.btn_cz:
                 new FightwildRechargePop(mActivity).show();
                break;
        }
    }
}

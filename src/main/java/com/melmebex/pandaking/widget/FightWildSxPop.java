/*
 * Shows a full-screen popup with a close icon and a button from pop_fightwild_sx. show attaches it
 * at the bottom of the activity's decor view, but only when that view already has a window token;
 * otherwise the call does nothing. Both the close icon and the button only dismiss the pop.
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

public class FightWildSxPop extends PopupWindow implements View.OnClickListener {
    View rootView;
    Activity mActivity;
    View ivClose;
    Button btncz;


    public FightWildSxPop(Activity context) {
        super(context);
        mActivity = context;
        initView();
    }


    private void initView() {
        rootView = LayoutInflater.from(mActivity)
                .inflate(R.layout.pop_fightwild_sx, null);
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
     * Until the activity's window is attached, the decor view has no token. Calling show that
     * early, for example during onCreate, returns without showing anything.
     */
    public void show() {
        if (null != mActivity && mActivity.getWindow() != null
                && mActivity.getWindow().getDecorView() != null
                && mActivity.getWindow().getDecorView().getWindowToken() != null) {

            View rootView = mActivity.getWindow().getDecorView();
            // This class is always a PopupWindow, so the branch taken is the one that shows it
            // through VdsAgent, which the GrowingIO agent uses to track the popup.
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
        // Both ids fall through to dismiss; clicks from any other id are ignored.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.btn_cz:
                this.dismiss();
                break;
        }
    }
}

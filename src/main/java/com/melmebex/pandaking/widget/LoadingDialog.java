/*
 * A full-screen transparent popup shown over an activity while work is in progress. show starts
 * the dot animation and places the popup on the activity's decor view. When the dots finish, the
 * listener starts the panda's ear animation. dismiss stops the dots and, unless the dialog was
 * created for socket use, cancels every queued request tagged "panda" in the application's request
 * queue. Visibility is reported from the dialog's own flag, which only show and dismiss change.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;

public class LoadingDialog extends PopupWindow {

    @Bind(R.id.panda_view)
    LoadingView pandaView;

    @Bind(R.id.point_view)
    PointView pointView;

    ViewGroup rootView;

    Activity mContext;

    /**
     * When true, dismiss leaves the shared request queue alone.
     */
    boolean   isSocket = false;

    public LoadingDialog(Activity context) {
        super (context);
        mContext = context;
        initView();
    }

    public LoadingDialog(Activity context,boolean isSocket) {
        super (context);
        mContext = context;
        this.isSocket = isSocket;
        initView();
    }

    private void initView() {
        rootView = (ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);

        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        this.setTouchable(true);


        pandaView = (LoadingView)rootView.findViewById(R.id.panda_view);
        pointView = (PointView)rootView.findViewById(R.id.point_view);

        // Chains the two animations: the panda starts only after the dots report that they have
        // finished.
        pointView.setAnimationEndListener(new PointView.AnimationFinishListener() {
            @Override
            public void animationFinish() {
                pandaView.startAnim();
            }
        });
    }

    /**
     * Set to true only after a successful show and cleared by every dismiss; isShowing returns
     * this flag and not the platform's own state.
     */
    boolean isShowing;

    @Override
    public boolean isShowing() {
        return isShowing;
    }

    public Activity getActivity() {
        return mContext;
    }

    public void show() {
        // A popup needs the decor view's window token. Before the activity window is attached,
        // show returns without starting anything and the flag stays false.
        if (mContext == null || mContext.getWindow() == null || mContext.getWindow().getDecorView() == null || mContext.getWindow().getDecorView().getWindowToken() == null) {
            return;
        }
        pointView.startAnim();
        View view = mContext.getWindow().getDecorView();
        VdsAgent.showAtLocation(this, view, Gravity.BOTTOM, 0, 0);
        isShowing = true;

    }

    @Override
    public void dismiss() {
        // The platform dismiss runs only while the window still has a token. The flag reset,
        // animation stop and request cancel below run in every case.
        if (mContext != null && mContext.getWindow() != null && mContext.getWindow().getDecorView() != null && mContext.getWindow().getDecorView().getWindowToken() != null) {
            super.dismiss();
        }
        isShowing = false;
        pointView.stopAnimation();
        if (!isSocket) {
            // Cancels all pending requests tagged "panda", not just the one that opened this
            // dialog.
            PandaApplication.getInstance().getNetworkManager().getRequestQueue().cancelAll("panda");
        }
    }

}

/*
 * Centered alert popup with a message and two labelled buttons. The constructor inflates the
 * layout and makes both buttons close it. show fills the texts and displays the popup over the
 * activity's decor view. The add methods let callers swap in their own button handlers. The texts
 * come only from show, so it must be used to display the popup.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;

public class FightAlertPop extends PopupWindow implements View.OnClickListener {

    private Activity activity;

    @Bind(R.id.title_tv)
    TextView titleTv;

    @Bind(R.id.message_tv)
    TextView messageTv;

    @Bind(R.id.cancel_tv)
    StrokeTextView cancelTv;

    @Bind(R.id.confirm_tv)
    StrokeTextView confirmTv;

    public FightAlertPop(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_fight_alert, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
        // titleTv is not looked up here; only the message and the two buttons are.
        messageTv = (TextView) view.findViewById(R.id.message_tv);
        cancelTv = (StrokeTextView) view.findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(this);
        confirmTv = (StrokeTextView) view.findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(this);
    }

    /**
     * Both cases dismiss, so either button simply closes the popup.
     */
    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * data needs at least three entries: message, cancel label, confirm label. Fewer throws
     * ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public void show(String... data) {

        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0:
                    messageTv.setText(data[i]);
                    break;
                case 1:
                    cancelTv.setText(data[i]);
                    break;
                case 2:
                    confirmTv.setText(data[i]);
                    break;
            }
        }

        // The decor view only anchors the window; Gravity.CENTER with zero offsets centers the
        // popup.
        View parent = activity.getWindow().getDecorView();
        VdsAgent.showAtLocation(this, parent, Gravity.CENTER, 0, 0);

    }

    /**
     * Replaces this popup's own listener, so the cancel button closes the popup only if the given
     * listener calls dismiss.
     */
    public void addOnCancelListener(View.OnClickListener listener) {
        cancelTv.setOnClickListener(listener);
    }

    /**
     * Like the cancel variant: the confirm button no longer closes the popup unless the given
     * listener does so.
     */
    public void addOnConfirmListener(View.OnClickListener listener) {
        confirmTv.setOnClickListener(listener);
    }
}

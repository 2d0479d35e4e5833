/*
 * Text button that counts down while a verification code is pending. start disables the view and
 * runs a one-second timer that writes the remaining seconds in red. When the timer ends or stop is
 * called, the timer is cleared and the view enabled again. The timer field doubles as the running
 * flag: while it is non-null, every enable request becomes a disable.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.melmebex.pandaking.R;

public class CountDownView extends TextView {

    private MyCounter timer;
    private long seconds = 0;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * 倒计时
     *
     * @param seconds
     */
    public void start(long seconds) {
        this.seconds = seconds;
        // Cancels any earlier timer first, so two counters never write to the same text.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Example: start(60) gives a 60000 ms timer with a tick every 1000 ms.
        timer = new MyCounter(this.seconds * 1000, 1000);
        timer.start();
        selfSetEnabled(false);
    }

    public void stop() {
        // stop resets the text to the auth-code prompt string, while a natural finish shows the
        // send-again string instead.
        setText(getResources().getString(R.string.get_auth_code));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        selfSetEnabled(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        selfSetEnabled(enabled);
    }

    /**
     * Enables only if asked and no timer is running; for example, setEnabled(true) during a
     * countdown still leaves the view disabled.
     */
    private void selfSetEnabled(boolean enabled) {
        if (enabled && timer == null) {
            super.setEnabled(true);
        } else {
            super.setEnabled(false);
        }
    }

    class MyCounter extends CountDownTimer {

        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms left shows 59.
            String html = "验证码<font color='red'><b>" + (millisUntilFinished / 1000) + "</b></font>s";
            setText(Html.fromHtml(html));
        }

        @Override
        public void onFinish() {
            setText(R.string.send_again);
            // The field is cleared before re-enabling; selfSetEnabled(true) would otherwise still
            // see a timer and keep the view disabled.
            timer.cancel();
            timer = null;
            selfSetEnabled(true);
        }
    }
}

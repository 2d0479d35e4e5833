package com.melmebex.pandaking.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melmebex.pandaking.widget.intf.CountListener;

/**
 * TextView showing the seconds left, e.g. "60s". When the count reaches zero the listener is told.
 */
public class CountDownTextView extends TextView {

    private CountDownTimer timer;
    private CountListener listener;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(CountListener listener) {
        this.listener = listener;
    }

    /**
     * Starts counting down from the given seconds; a running count is replaced.
     */
    public void start(int seconds) {
        if (timer != null) {
            timer.cancel();
        }
        setText(seconds + "s");
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up so that 59.5 s left still shows 60s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText("0s");
                timer = null;
                if (listener != null) {
                    listener.onFinishListener();
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

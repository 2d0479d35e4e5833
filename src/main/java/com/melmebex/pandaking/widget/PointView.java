/*
 * Draws a row of six filled black dots that appear one at a time, left to right, as a looping
 * progress indicator. startAnim posts a delayed message to handler. Each message advances position
 * and runs a 100 ms ValueAnimator that grows dot number position from 0 to the full radius. That
 * animator's final update posts the next message 300 ms later. The loop ends once stopAnimation
 * sets isStop, which both the handler and the animator check, and an optional
 * AnimationFinishListener is called after every third dot.
 */
package com.melmebex.pandaking.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.melmebex.pandaking.utils.Log;

public class PointView extends View {
    Paint paint;
    int width, height;
    /**
     * Index 1 to 6 of the dot currently growing; it is 0 only before the first message, and after
     * 6 it wraps back to 1.
     */
    int position;
    /**
     * r is the full dot radius set in onMeasure; r1 to r6 are the radii actually drawn for each
     * dot, all starting at 0.
     */
    float r, r1, r2, r3, r4, r5, r6;
    /**
     * True until startAnim runs and again after stopAnimation; it also keeps startAnim from
     * posting a second message chain while one is already running.
     */
    boolean isStop = true;


    public PointView(Context context) {
        super(context);
        init();
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
        width = getMeasuredWidth();
        // Radius is 1/18 of the width, that is 5/90, and the centres are 16/90 apart, which leaves
        // a 6/90 gap between dots. For width 180: r = 10 and the centres sit at 10, 42, 74, 106,
        // 138 and 170.
        r = width * 1.0f / 18;
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer arithmetic, so each centre x and the shared y are truncated before drawing.
        canvas.drawCircle(width * 5 / 90, height / 2, r1, paint);
        canvas.drawCircle(width * 21 / 90, height / 2, r2, paint);
        canvas.drawCircle(width * 37 / 90, height / 2, r3, paint);
        canvas.drawCircle(width * 53 / 90, height / 2, r4, paint);
        canvas.drawCircle(width * 69 / 90, height / 2, r5, paint);
        canvas.drawCircle(width * 85 / 90, height / 2, r6, paint);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i("sss", "pointview");
            // Fires after the third and sixth dots are full, because position still holds the dot
            // that has just finished growing.
            if (listener != null && position != 0) {
                if (position % 3 == 0) {
                    listener.animationFinish();
                }
            }
            // Together with the increment below, 6 becomes 1, and the switch then zeroes dots 2 to
            // 6 so the row empties and starts over.
            if(position==6){
                position=0;
            }
            position++;
            // Drops any queued step so that only one chain of messages drives the animation.
            handler.removeMessages(1);
            if(isStop){
                return;
            }
            startAnimReal();
        }
    };

    public void startAnim() {
        if (isStop) {
            handler.sendEmptyMessageDelayed(1, 300);
        }
        isStop = false;
    }
    private void startAnimReal(){
        ValueAnimator animEarRoat = ValueAnimator.ofFloat(0, r);
        animEarRoat.setDuration(100);
        animEarRoat.addUpdateListener(new MyAnimatorUpdateListener());
        animEarRoat.start();
    }

    public interface AnimationFinishListener {
        public void animationFinish();
    }

    AnimationFinishListener listener;

    public void setAnimationEndListener(AnimationFinishListener listener) {
        this.listener = listener;
    }

    class MyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public void onAnimationUpdate(ValueAnimator animation) {
            // The update whose value equals r, the animator's end value, schedules the next step,
            // so a new dot starts roughly every 400 ms.
            if (((Float) animation.getAnimatedValue()).floatValue() == r) {
                if(!isStop) {
                    handler.sendEmptyMessageDelayed(1, 300);
                }
            }
            // Dots before position are held at r, the growing dot follows the animator and later
            // dots are forced to 0.
            switch (position) {
                case 1:
                    r1 = (float) animation.getAnimatedValue();
                    r6 = r5 = r4 = r3 = r2 = 0;
                    break;
                case 2:
                    r1 = r;
                    r2 = (float) animation.getAnimatedValue();
                    r6 = r5 = r4 = r3 = 0;
                    break;
                case 3:
                    r1 = r2 = r;
                    r3 = (float) animation.getAnimatedValue();
                    r6 = r5 = r4 = 0;
                    break;
                case 4:
                    r1 = r2 = r3 = r;
                    r4 = (float) animation.getAnimatedValue();
                    r6 = r5 = 0;
                    break;
                case 5:
                    r1 = r2 = r3 = r4 = r;
                    r5 = (float) animation.getAnimatedValue();
                    r6 = 0;
                    break;
                case 6:
                    r1 = r2 = r3 = r4 = r5 = r;
                    r6 = (float) animation.getAnimatedValue();
                    break;
            }
            invalidate();
        }
    }

    public void stopAnimation() {
        isStop = true;
    }
}

/*
 * Draws a full-screen guide overlay: a translucent black layer with a round or square hole cut
 * over the target view from a GuideHelper.GuideModel, then gesture icons and text placed relative
 * to that hole. setGuideModel records the model, stores the target's on-screen position in
 * location, and starts a repeating ValueAnimator chosen by the gesture. The animator writes ratioX
 * or ratioY and calls invalidate, and onDraw reads location and the ratios to place the first
 * icon. onDraw draws nothing until a non-null model is set. Attaching to a window restarts the
 * animator and detaching cancels it.
 */
package com.melmebex.pandaking.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.utils.GuideHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideView extends View {
    /**
     * Bit flags combined in LocationModel.type. Horizontal flags are tested in the order LEFT,
     * RIGHT, HORCENTER, LEFTOUT, RIGHTOUT and vertical flags in the order TOP, BOTTOM, VERCENTER,
     * TOPOUT, BOTTOMOUT; the first match wins, and CENTER overrides both axes. Text placement
     * ignores the OUT flags.
     */
    final public static int TOP = 1;
    final public static int BOTTOM = 1 << 1;
    final public static int VERCENTER = 1 << 2;
    final public static int LEFT = 1 << 3;
    final public static int RIGHT = 1 << 4;
    final public static int TOPOUT = 1 << 5;
    final public static int BOTTOMOUT = 1 << 6;
    final public static int LEFTOUT = 1 << 7;
    final public static int RIGHTOUT = 1 << 8;
    final public static int HORCENTER = 1 << 9;
    final public static int CENTER = 1 << 10;

    /**
     * Target view's top-left from getLocationOnScreen, with y lowered by the dp offset given to
     * setGuideModel; every draw step uses it directly as canvas coordinates.
     */
    int[] location = new int[2];
    TextPaint txtPaint;
    /**
     * In dp; it is converted to px only once, in init, so changing it later does not change the
     * paint.
     */
    int textSize = 13;
    GuideHelper.GuideModel GuideMoel;
    Paint viewPaint;
    Paint bitmapPaint;
    /**
     * Multipliers applied to the first gesture icon's absolute position; 1 leaves it where the
     * layout rules put it.
     */
    float ratioX = 1, ratioY = 1;
    /**
     * Kept so it can be cancelled when replaced or detached, and restarted on reattach.
     */
    ValueAnimator gestureAnimator;

    public GuideView(Context context) {
        super(context);
        init();
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Every constructor calls this, so the paints exist before any draw. At density 2.0 the 13 dp
     * text becomes (int)(26 + 0.5) = 26 px.
     */
    private void init() {
        viewPaint = new Paint();
        viewPaint.setAntiAlias(true);
        viewPaint.setDither(true);
        viewPaint.setStyle(Paint.Style.FILL);

        txtPaint=new TextPaint();
        txtPaint.setTextSize(dp2px(textSize));
        txtPaint.setStyle(Paint.Style.FILL);
        txtPaint.setAntiAlias(true);
        txtPaint.setDither(true);
        txtPaint.setColor(Color.WHITE);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (GuideMoel == null) {
            return;
        }
        canvas.drawARGB(0, 0, 0, 0);

        // Dim the whole view in an offscreen layer, then clear the target view's area out of it
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas
                .getHeight(), null, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // Fills the offscreen layer with the dim colour, which becomes the destination for the
        // clear below.
        drawDst(canvas);

        // CLEAR turns every pixel under the next shape transparent, which cuts the hole through
        // the dim layer.
        viewPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        drawSrc(canvas);

        // viewPaint is reused by drawDst on the next frame; if CLEAR stayed set, the dim fill
        // would erase itself and no overlay would show.
        viewPaint.setXfermode(null);
        // Composites the layer, hole included, onto the view's canvas.
        canvas.restoreToCount(sc);
        // Icons and text are drawn after the restore, so they sit on top of the overlay and the
        // hole does not cut them.
        drawGestureBitmap(canvas);
        drawText(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gestureAnimator != null) {
            // Stops callbacks from invalidating a view that is no longer attached.
            gestureAnimator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled animator reports not started, so reattaching starts it again from the
        // beginning.
        if (gestureAnimator != null && !gestureAnimator.isStarted()) {
            gestureAnimator.start();
        }
    }

    private void drawDst(Canvas canvas) {
        viewPaint.setColor(Color.parseColor("#bb000000"));
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), viewPaint);
    }

    private void drawSrc(Canvas canvas) {
        // Under CLEAR the colour has no effect; only the shape's coverage matters.
        viewPaint.setColor(Color.parseColor("#bb000000"));
        View v = GuideMoel.view;
        if (v == null) {
            return;
        }
        switch (GuideMoel.shape) {
            case ROUND:
                // drawArc over 360 degrees with useCenter fills the ellipse inside the target's
                // bounds, which is a circle only when width equals height.
                RectF rectF = new RectF(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
                canvas.drawArc(rectF, 0, 360, true, viewPaint);
                break;
            case SQUARE:
                canvas.drawRect(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight(), viewPaint);
                break;
        }
    }

    private void drawGestureBitmap(Canvas canvas) {
        // Bitmaps are looked up on every frame. Index 0 is the hand icon (click or move); index 1,
        // when present, is the direction arrow.
        List<Bitmap> bitmapList = new ArrayList<>();
        View v = GuideMoel.view;
        if (v == null) {
            return;
        }
        switch (GuideMoel.gesture) {
            case CLICK:
                bitmapList.add(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_click)).getBitmap());
                break;
            case VERTICALMOVE:
                bitmapList.add(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_move)).getBitmap());
                bitmapList.add(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_up_down)).getBitmap());
                break;
            case HORIZONTALMOVE:
                bitmapList.add(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_move)).getBitmap());
                bitmapList.add(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_up_down)).getBitmap());
                break;
            case LEFTMOVE:
                bitmapList.add(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_move)).getBitmap());
                bitmapList.add(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_left)).getBitmap());
                break;
            case RIGHTMOVE:
                bitmapList.add(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_move)).getBitmap());
                bitmapList.add(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_right)).getBitmap());
                break;
            case UPMOVE:
                bitmapList.add(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_move)).getBitmap());
                bitmapList.add(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_up)).getBitmap());
                break;
            case DOWNMOVE:
                bitmapList.add(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_move)).getBitmap());
                bitmapList.add(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_down)).getBitmap());
                break;
            case NONE:
                // No gesture means no icons.
                return;
        }

        // Example: location (100, 400), target 200 wide, bitmap 48 wide, type RIGHT with horMargin
        // 0 gives dx = 100 + 200 - 48 = 252, so the icon's right edge lines up with the target's.
        for (int i = 0; i < bitmapList.size(); i++) {
            int dx = 0, dy = 0;
            if (GuideMoel.imageLocations != null && GuideMoel.imageLocations.size() > i) {
                GuideHelper.LocationModel location = GuideMoel.imageLocations.get(i);
                if ((location.type & LEFT) == LEFT) {
                    dx = this.location[0] + dp2px(location.horMargin);
                } else if ((location.type & RIGHT) == RIGHT) {
                    dx = this.location[0] + v.getMeasuredWidth() - bitmapList.get(i).getWidth() + dp2px(location.horMargin);
                } else if ((location.type & HORCENTER) == HORCENTER) {
                    // HORCENTER puts the bitmap's left edge at the target's midpoint, not the
                    // bitmap's centre; VERCENTER does the same for the top edge.
                    dx = this.location[0] + v.getMeasuredWidth() / 2 + dp2px(location.horMargin);
                } else if ((location.type & LEFTOUT) == LEFTOUT) {
                    dx = this.location[0] - bitmapList.get(i).getWidth() + dp2px(location.horMargin);
                } else if ((location.type & RIGHTOUT) == RIGHTOUT) {
                    dx = this.location[0] + v.getMeasuredWidth() + dp2px(location.horMargin);
                } else {
                    dx = this.location[0] + dp2px(location.horMargin);
                }

                if ((location.type & TOP) == TOP) {
                    dy = this.location[1] + dp2px(location.verMargin);
                } else if ((location.type & BOTTOM) == BOTTOM) {
                    dy = this.location[1] + v.getHeight() - bitmapList.get(i).getHeight() + dp2px(location.verMargin);
                } else if ((location.type & VERCENTER) == VERCENTER) {
                    dy = this.location[1] + v.getHeight() / 2 + dp2px(location.verMargin);
                } else if ((location.type & TOPOUT) == TOPOUT) {
                    dy = this.location[1] - bitmapList.get(i).getHeight() + dp2px(location.verMargin);
                } else if ((location.type & BOTTOMOUT) == BOTTOMOUT) {
                    dy = this.location[1] + v.getHeight() + dp2px(location.verMargin);
                } else {
                    dy = this.location[1] + dp2px(location.verMargin);
                }

                // CENTER is checked last, so it replaces both axis results even when other flags
                // are set.
                if ((location.type & CENTER) == CENTER) {
                    dx = this.location[0] + v.getMeasuredWidth() / 2 + dp2px(location.horMargin);
                    dy = this.location[1] + v.getHeight() / 2 + dp2px(location.verMargin);
                }
            } else {
                // With no location entry, the icon's top-left sits on the target's top-left;
                // location here is the field, since the local only exists inside the if branch.
                dx = location[0];
                dy = location[1];
            }
            // Only the first icon moves. Scaling absolute coordinates shifts it in proportion to
            // its distance from the origin: dx 252 with ratioX 1.5 is drawn at 378, and with 0.5
            // at 126. The arrow stays fixed.
            if (i == 0) {
                canvas.drawBitmap(bitmapList.get(i), dx * ratioX, dy * ratioY, bitmapPaint);
            } else {
                canvas.drawBitmap(bitmapList.get(i), dx, dy, bitmapPaint);
            }
        }

    }

    private void drawText(Canvas canvas) {
        View v = GuideMoel.view;
        if (v == null) {
            return;
        }

        // One entry per text, matched by index to textLocations. Texts without a location start at
        // the target's top-left.
        for (int i = 0; i < GuideMoel.texts.size(); i++) {
            String text = GuideMoel.texts.get(i);
            int dx = 0, dy = 0;
            if (GuideMoel.textLocations != null && GuideMoel.textLocations.size() > i) {
                GuideHelper.LocationModel location = GuideMoel.textLocations.get(i);
                if ((location.type & LEFT) == LEFT) {
                    dx = this.location[0] + dp2px(location.horMargin);
                } else if ((location.type & RIGHT) == RIGHT) {
                    // Unlike icons, RIGHT starts the text just past the target's right edge, and
                    // BOTTOM puts its top at the target's bottom edge.
                    dx = this.location[0] + v.getMeasuredWidth() + dp2px(location.horMargin);
                } else if ((location.type & HORCENTER) == HORCENTER) {
                    dx = this.location[0] + v.getMeasuredWidth() / 2 + dp2px(location.horMargin);
                } else {
                    dx = this.location[0] + dp2px(location.horMargin);
                }

                if ((location.type & TOP) == TOP) {
                    dy = this.location[1] + dp2px(location.verMargin);
                } else if ((location.type & BOTTOM) == BOTTOM) {
                    dy = this.location[1] + v.getHeight() + dp2px(location.verMargin);
                } else if ((location.type & VERCENTER) == VERCENTER) {
                    dy = this.location[1] + v.getHeight() / 2 + dp2px(location.verMargin);
                } else {
                    dy = this.location[1] + dp2px(location.verMargin);
                }

                if ((location.type & CENTER) == CENTER) {
                    dx = this.location[0] + v.getMeasuredWidth() / 2 + dp2px(location.horMargin);
                    dy = this.location[1] + v.getHeight() / 2 + dp2px(location.verMargin);
                }
            } else {
                dx = location[0];
                dy = location[1];
            }

            // Wrap width runs from dx to the display's right edge, for example 1080 - 252 = 828
            // px. It is clamped to 0 when dx lies past that edge.
            StaticLayout layout = new StaticLayout(text, txtPaint, Math.max(0, getWindowWidth() - dx),
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            // Save and restore keep this translation from adding up across the texts.
            canvas.save();
            canvas.translate(dx, dy);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * dy is in dp and is subtracted from the screen y, so at density 3 a dy of 24 lifts the hole
     * and everything placed from it by 72 px.
     */
    public void setGuideModel(GuideHelper.GuideModel guideModel, int dy) {
        this.GuideMoel = guideModel;
        // The old animator is cancelled and the ratios reset, so a previous gesture's offset does
        // not carry into the new model.
        if (gestureAnimator != null) {
            gestureAnimator.cancel();
            gestureAnimator = null;
        }
        ratioX = 1;
        ratioY = 1;
        if (GuideMoel == null || GuideMoel.view == null) {
            // Returns before invalidate, leaving the model stored but nothing new requested for
            // drawing.
            return;
        }
        GuideMoel.view.getLocationOnScreen(location);
        location[1] = location[1] - dp2px(dy);

        // Each call starts a new animator, replacing any earlier one.
        if (GuideMoel.gesture == GuideHelper.Gesture.CLICK) {
            clickAniamtion();
        } else if(GuideMoel.gesture == GuideHelper.Gesture.VERTICALMOVE) {
            verMoveAnimation();
        } else if(GuideMoel.gesture == GuideHelper.Gesture.HORIZONTALMOVE) {
            horMoveAnimation();
        } else if(GuideMoel.gesture == GuideHelper.Gesture.LEFTMOVE) {
            leftMoveAnimation();
        }else if(GuideMoel.gesture == GuideHelper.Gesture.RIGHTMOVE) {
            rightMoveAnimation();
        }else if(GuideMoel.gesture == GuideHelper.Gesture.UPMOVE) {
            upMoveAnimation();
        }else if(GuideMoel.gesture == GuideHelper.Gesture.DOWNMOVE) {
            downMoveAnimation();
        }else {
            // Gestures without an animator need a single redraw; the animated branches redraw
            // through their update listeners.
            invalidate();
        }
    }

    private void clickAniamtion() {
        // ratioY stays between 0.98 and 1.02, a small vertical jitter of the hand icon.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-0.02f, 0.02f);
        gestureAnimator = valueAnimator;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                GuideView.this.ratioY = 1 + v;
                invalidate();
            }
        });
        valueAnimator.setDuration(1 * 1000);
        // Each run lasts 1 s and restarts, so with 1000 repeats the motion runs for about 1001 s
        // and then stops at the end value.
        valueAnimator.setRepeatCount(1000);
        valueAnimator.start();
    }

    private void verMoveAnimation(){
        // ratioY sweeps from 0.5 to 1.5, moving the icon from above its base position to below it.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-0.5f, 0.5f);
        gestureAnimator = valueAnimator;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                GuideView.this.ratioY = 1 + v;
                invalidate();
            }
        });
        valueAnimator.setDuration(1 * 1000);
        valueAnimator.setRepeatCount(1000);
        valueAnimator.start();
    }

    private void horMoveAnimation(){
        // The same sweep as the vertical one, applied to x.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-0.5f, 0.5f);
        gestureAnimator = valueAnimator;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                GuideView.this.ratioX = 1 + v;
                invalidate();
            }
        });
        valueAnimator.setDuration(1 * 1000);
        valueAnimator.setRepeatCount(1000);
        valueAnimator.start();
    }

    private void leftMoveAnimation(){
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-0.5f, 0.5f);
        gestureAnimator = valueAnimator;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                // 1 - v makes ratioX fall from 1.5 to 0.5, so the icon travels leftward.
                GuideView.this.ratioX = 1 - v;
                invalidate();
            }
        });
        valueAnimator.setDuration(1 * 1000);
        valueAnimator.setRepeatCount(1000);
        valueAnimator.start();
    }

    private void rightMoveAnimation(){
        // ratioX runs from 1 to 2, so the icon only moves to the right of its base position.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        gestureAnimator = valueAnimator;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                GuideView.this.ratioX = 1 + v;
                invalidate();
            }
        });
        valueAnimator.setDuration(1 * 1000);
        valueAnimator.setRepeatCount(1000);
        valueAnimator.start();
    }

    private void downMoveAnimation(){
        // The same path as the vertical move: the icon travels downward from 0.5 to 1.5 times its
        // y.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-0.5f, 0.5f);
        gestureAnimator = valueAnimator;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                GuideView.this.ratioY = 1 + v;
                invalidate();
            }
        });
        valueAnimator.setDuration(1 * 1000);
        valueAnimator.setRepeatCount(1000);
        valueAnimator.start();
    }

    private void upMoveAnimation(){
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-0.5f, 0.5f);
        gestureAnimator = valueAnimator;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                // 1 - v makes ratioY fall from 1.5 to 0.5, so the icon travels upward.
                GuideView.this.ratioY = 1 - v;
                invalidate();
            }
        });
        valueAnimator.setDuration(1 * 1000);
        valueAnimator.setRepeatCount(1000);
        valueAnimator.start();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values half up, but negative input truncates toward zero: -10
        // dp at density 2.0 gives (int)(-19.5) = -19.
        return (int) (dpValue * scale + 0.5f);
    }

    private int getWindowWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Full width of the default display in pixels, not this view's width.
        return wm.getDefaultDisplay().getWidth();
    }

}

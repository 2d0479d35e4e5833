/*
 * Draws a panda head from six bitmaps (two ears, two face layers, two eyes) and animates it with
 * an AnimatorSet. The set grows the face, then the eyes, then the ears with a bouncing scale, and
 * finally swings the ears through a rotation. onMeasure sizes the view from the left-ear bitmap
 * width and rescales every bitmap by the resulting ratio. onDraw reads the scale and rotation
 * fields that the animator listeners write, and each listener calls invalidate after its update.
 * Every scale starts at 0, so nothing is visible until startAnim runs.
 */
package com.melmebex.pandaking.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.melmebex.pandaking.R;

public class PandaView extends View {
    /**
     * The scale fields start at 0, so canvas.scale collapses each part to a point until its
     * animator has run. After the bounce curve each one rests at 1.
     */
    private float eyeScale = 0.0f;
    private int eyeAlpha = 255;
    private float faceScale = 0.0f;
    private int faceAlpha = 255;
    private float earScale = 0.0f;
    private int earAlpha = 255;
    /**
     * Padding is read once, in init, so padding changed after construction is not used by
     * measuring or drawing.
     */
    private int paddingTop, paddingLeft, paddingBottom, paddingRight, realWidth, realHeight;
    /**
     * Ratio of the usable width to the left-ear bitmap width; getBitmap applies it to every
     * bitmap.
     */
    private float rote;
    private float scale;
    private Paint mPaint;
    Bitmap leftEye, rightEye, blackFace, whiteFace, leftEar, rightEar;

    /**
     * Rotation in degrees applied to both ears. The last animator sets it, and it ends at 90.
     */
    private float degrees = 0;


    public PandaView(Context context) {
        super(context);
        init();
    }

    public PandaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
    }

    /**
     * With an exact width the view takes the given size and derives rote from it: for a width of
     * 600, no padding and a 300 pixel ear bitmap, rote is 2 and every part loads at double size.
     * Otherwise the view is a square whose side is the ear bitmap width plus padding, and the
     * bitmaps keep their size. The bitmaps are reloaded after rote is set, because getBitmap
     * depends on it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(width, height);
            realWidth = width - paddingLeft - paddingRight;
            realHeight = height - paddingTop - paddingBottom;
            rote = realWidth * 1.0f / getMaxWidth();
        } else {
            setMeasuredDimension(getMaxWidth() + paddingRight + paddingLeft,
                    getMaxWidth() + paddingTop + paddingBottom);
            rote = 1.0f;
            realWidth = getMaxWidth();
            realHeight = getMaxWidth();
        }

        //加载左眼
        leftEye = getBitmap(R.drawable.lefteye);
        //加载右眼
        rightEye = getBitmap(R.drawable.righteye);
        //加载白色脸
        whiteFace = getBitmap(R.drawable.whiteface);
        //加载黑色脸
        blackFace = getBitmap(R.drawable.blackface);
        //加载左耳朵
        leftEar = getBitmap(R.drawable.leftear);
        //加载右耳朵
        rightEar = getBitmap(R.drawable.rightear);
    }

    /**
     * The order sets the stacking: ears first, the face over them, the eyes on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawEar(canvas);
        drawFace(canvas);
        drawEye(canvas);

    }

    private void drawEar(Canvas canvas) {
        mPaint.setAlpha(earAlpha);
        canvas.save();
        // Scaling about the view center makes the ears grow out from the middle. The save/restore
        // pair keeps this transform from reaching the face and eyes.
        canvas.scale(earScale, earScale, getWidth() / 2, getHeight() / 2);
        // Rotation is applied after the scale. Both ear bitmaps are drawn at the padded origin at
        // their full scaled size, which is the same size that defines the view, so each covers the
        // whole drawing area.
        canvas.rotate(degrees, getWidth() / 2, getWidth() / 2);
        //绘制左耳朵
        drawScaleBitmap(leftEar, paddingLeft, paddingTop, mPaint, canvas);
        //绘制右耳朵
        drawScaleBitmap(rightEar, paddingLeft, paddingTop, mPaint, canvas);
        canvas.restore();
    }

    private void drawEye(Canvas canvas) {
        mPaint.setAlpha(eyeAlpha);
        canvas.save();
        // Each eye scales around a pivot a quarter or three quarters of the way across, so each
        // eye pops out on its own side rather than from the center.
        canvas.scale(eyeScale, eyeScale, getWidth() / 4, getHeight() / 2);
        //绘制左眼
        drawScaleBitmap(leftEye, getWidth() / 2 - leftEye.getWidth() / 2, getHeight() / 2 - leftEye.getHeight() * 2 / 3, mPaint, canvas);
        canvas.restore();
        canvas.save();
        canvas.scale(eyeScale, eyeScale, getWidth() * 3 / 4, getHeight() / 2);
        //绘制右眼
        drawScaleBitmap(rightEye, getWidth() / 2 - leftEye.getWidth() / 2, getHeight() / 2 - leftEye.getHeight() * 2 / 3, mPaint, canvas);
        //恢复画布，如果不恢复画布，放大效果就不理想了
        canvas.restore();
    }

    private void drawFace(Canvas canvas) {
        mPaint.setAlpha(faceAlpha);
        // Centers each face layer horizontally in the usable width and uses the same width-based
        // offset for the top, so the layers sit centered in a realWidth square below the top
        // padding. The black layer is drawn first, so the white one lies over it.
        canvas.save();
        //动画放大范围
        canvas.scale(faceScale, faceScale, getWidth() / 2, getHeight() / 2);
        //画第一个脸,左边是x,上面是y
        drawScaleBitmap(blackFace, paddingLeft + (realWidth - blackFace.getWidth()) / 2, paddingTop + (realWidth - blackFace.getWidth()) / 2, mPaint, canvas);
        //画第二个脸
        drawScaleBitmap(whiteFace, paddingLeft + (realWidth - whiteFace.getWidth()) / 2, paddingTop + (realWidth - whiteFace.getWidth()) / 2, mPaint, canvas);
        //恢复画布，如果不恢复画布，放大效果就不理想了
        canvas.restore();
    }

    /**
     * 绘制缩放效果的Bitmap
     */
    private void drawScaleBitmap(Bitmap bitmap, float left, float top, Paint mPaint, Canvas canvas) {
        // Draws at the given position with no scaling of its own. Size comes from the pre-scaled
        // bitmap and from the canvas transform the caller set.
        canvas.drawBitmap(bitmap, left, top, mPaint);
    }

    /**
     * 加载Bitmap
     */
    private Bitmap loadBitmap(int res) {
        // Casts to BitmapDrawable, so every resource passed here has to be a bitmap drawable.
        BitmapDrawable drawble = (BitmapDrawable) getContext().getResources().getDrawable(res);
        return drawble.getBitmap();
    }

    /**
     * 获取大图的宽度，然后根据大图的宽度 按照比例 计算出小图的宽度。
     */
    private int getMaxWidth() {
        // The left-ear bitmap width is the base size for the whole view. It is loaded from
        // resources on each call.
        return loadBitmap(R.drawable.leftear).getWidth();
    }

    /**
     * 获取按比例缩放后的Bitmap
     */
    private Bitmap getBitmap(int id) {
        Bitmap b = loadBitmap(id);
        // Both sides are multiplied by rote and truncated to int: with rote 1.5, a 101 pixel wide
        // bitmap becomes 151 wide.
        int width = (int) (b.getWidth() * rote);
        int height = (int) (b.getHeight() * rote);
        Bitmap bitmap = Bitmap.createScaledBitmap(b, width, height, true);
        return bitmap;
    }


    AnimatorSet animatorSet;

    /**
     * Each call builds four new animators and replaces animatorSet, so cancelAnimation reaches
     * only the latest run.
     */
    public void startAnim() {
        ValueAnimator animEye = ValueAnimator.ofFloat(0, 1);
        animEye.setDuration(1000);
        animEye.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Each listener owns its interpolator and applies it to the linear 0 to 1 value
            // itself, instead of setting it on the animator.
            Interpolator interpolator = new MyBounceInterpolator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                /**
                 * 指定插补器
                 */
                eyeScale = interpolator.getInterpolation(value);
                invalidate();
            }
        });

        ValueAnimator animFace = ValueAnimator.ofFloat(0, 1);
        animFace.setDuration(1000);
        animFace.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            Interpolator interpolator = new MyBounceInterpolator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                /**
                 * 指定插补器
                 */
                faceScale = interpolator.getInterpolation(value);
                invalidate();
            }
        });

        ValueAnimator animEar = ValueAnimator.ofFloat(0, 1);
        animEar.setDuration(1000);
        animEar.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            Interpolator interpolator = new MyBounceInterpolator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                /**
                 * 指定插补器
                 */
                earScale = interpolator.getInterpolation(value);
                invalidate();
            }
        });

        // The rotation runs for 800 ms, against 1000 ms for each scale step.
        ValueAnimator animEarRoat = ValueAnimator.ofFloat(0, 1);
        animEarRoat.setDuration(800);
        animEarRoat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            Interpolator interpolator = new DegressInterpolator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                /**
                 * 指定插补器
                 */
                degrees = interpolator.getInterpolation(value);
                invalidate();
            }
        });
        animEarRoat.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener field is read when the animation ends, so a listener set after
                // startAnim still gets the callback.
                if (animationListener != null) {
                    animationListener.animationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet = new AnimatorSet();
        // Chains the four animators one after another (face, eyes, ears, then ear rotation), about
        // 3.8 seconds in total.
        animatorSet.play(animFace).before(animEye);
        animatorSet.play(animEye).before(animEar);
        animatorSet.play(animEar).before(animEarRoat);
        animatorSet.start();

    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * Does nothing until startAnim has created a set.
     */
    public void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    AnimationListener animationListener;

    public interface AnimationListener {
        void animationEnd();
    }

    // t1 - t4 表示四个峰值的时间进度
    private class MyBounceInterpolator implements Interpolator {
        /**
         * Piecewise-linear bounce that is continuous at each breakpoint. It rises from 0 to 1.2 at
         * 0.2, falls to 0.85 at 0.4, rises to 1.1 at 0.6, falls to 0.95 at 0.8 and reaches 1.0 at
         * input 1. Each part therefore overshoots and then settles at full size.
         */
        private float t1 = 0.2f;//第一个峰值时间点
        private float t2 = 0.4f;//第二个峰值时间点
        private float t3 = 0.6f;//第三个峰值时间点
        private float t4 = 0.8f;//第四个峰值时间点

        @Override
        public float getInterpolation(float input) {
            float result;
            if (input <= t1) {
                result = 1.2f * input * 5;
            } else if (input > t1 && input <= t2) {
                result = 1.55f - 1.4f * input * 5 / 4;
            } else if (input > t2 && input <= t3) {
                result = 1.25f * input + 0.7f / 2;
            } else if (input > t3 && input <= t4) {
                result = 1.55f - 0.6f * input * 5 / 4;
            } else {
                result = 0.75f + input * 1 / 4;
            }
            return result;
        }
    }

    private class DegressInterpolator implements Interpolator {
        /**
         * Piecewise-linear swing whose pieces meet at every breakpoint. From 0 the angle dips to
         * -10 at 0.125, climbs to 95 at 0.875, drops to 88 at 0.9375 and ends at 90 at input 1.
         */
        float t1 = 0.125f;//第一个峰值时间点
        float t2 = 0.875f;//第二个峰值时间点
        float t3 = 0.9375f;//第三个峰值时间点

        @Override
        public float getInterpolation(float input) {
            float result;
            if (input < t1) {
                result = -480 * input / 6;
            } else if (input < t2) {
                result = 420 * input / 3 - 55f / 2;
            } else if (input < t3) {
                result = -112 * input + 193;
            } else {
                result = 32 * input + 58;
            }
            return result;
        }
    }

}

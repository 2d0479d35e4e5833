/*
 * Draws a panda head from six bitmaps (two ears, a black and a white face layer, two eyes) scaled
 * to the view's content width. onMeasure works out the scale factor rote from the content width
 * against the left-ear bitmap's width, then reloads all six bitmaps at that scale, so no drawing
 * can happen before the first measure. onDraw paints ears, then face, then eyes, each later layer
 * on top of the earlier ones. Every part has a scale and an alpha field, but in this code only
 * degrees changes: startAnim rotates the ears from 0 to 90 degrees over 400 ms and they stay at
 * 90.
 */
package com.melmebex.pandaking.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.melmebex.pandaking.R;

/**
 * 加载动画的图片
 */
public class LoadingView extends View {

    /**
     * Ratio of the content width to the left-ear bitmap's width; getBitmap multiplies every
     * bitmap's size by it.
     */
    private float rote;

    Bitmap leftEye;
    Bitmap rightEye;
    Bitmap whiteFace;
    Bitmap blackFace;
    Bitmap leftEar;
    Bitmap rightEar;

    private int realWidth;
    private int realHeight;


    private Paint mPaint;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    /**
     * Read once in init, so later padding changes are not seen by measuring or drawing.
     */
    private int paddingLeft,paddingRight,paddingTop, paddingBottom;

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // An exact width fits the drawing to it. Example: width 300, padding 10 per side gives
        // realWidth 280; with a 140 px ear bitmap, rote is 2.0 and every bitmap is doubled.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            setMeasuredDimension(width,height);
            realWidth = width - paddingLeft - paddingRight;
            realHeight = height - paddingTop - paddingBottom;
            rote =  realWidth * 1.0f / getMaxWidth();



        } else {
            // Otherwise the view sizes itself to a square the width of the ear bitmap plus
            // padding, and draws unscaled.
            setMeasuredDimension(getMaxWidth() + paddingRight + paddingLeft,getMaxWidth() + paddingTop + paddingBottom);
            rote =  1;
            realWidth = getMaxWidth();
            realHeight = getMaxWidth();
        }
        // Reloads and rescales all six bitmaps on every measure pass, creating new bitmaps each
        // time.
        leftEye = getBitmap(R.drawable.lefteye);
        rightEye = getBitmap(R.drawable.righteye);
        whiteFace = getBitmap(R.drawable.whiteface);
        blackFace = getBitmap(R.drawable.blackface);
        leftEar = getBitmap(R.drawable.leftear);
        rightEar = getBitmap(R.drawable.rightear);



    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawEar(canvas);
        drawFace(canvas);
        drawEye(canvas);
    }

    private float eyeScale = 1f;
    private int eyeAlpha = 255;
    private float faceScale = 1.f;
    private int faceAlpha = 255;
    private float earScale = 1f;
    private int earAlpha = 255;
    private float degrees = 1.f;

    private void drawEar(Canvas canvas) {
        mPaint.setAlpha(earAlpha);
        canvas.save();
        // Scales about the view centre and rotates about (width/2, width/2), which is the centre
        // of the square shape the non-exact branch measures.
        canvas.scale(earScale, earScale, getWidth() / 2, getHeight() / 2);
        canvas.rotate(degrees, getWidth() / 2, getWidth() / 2);
        // Both ear bitmaps are drawn at the content's top-left corner.
        drawScaleBitmap(leftEar, paddingLeft, paddingTop, mPaint, canvas);
        drawScaleBitmap(rightEar, paddingLeft, paddingTop, mPaint, canvas);

        canvas.restore();
    }

    private void drawEye(Canvas canvas) {
        mPaint.setAlpha(eyeAlpha);
        canvas.save();
        // Each eye is scaled about its own pivot, at a quarter and at three quarters of the width;
        // with eyeScale at 1 both scales have no effect.
        canvas.scale(eyeScale, eyeScale, getWidth() / 4, getHeight()/2);
        drawScaleBitmap(leftEye, getWidth() / 2 - leftEye.getWidth() / 2, getHeight() / 2 - leftEye.getHeight() / 2, mPaint, canvas);
        canvas.restore();

        canvas.save();
        canvas.scale(eyeScale, eyeScale, getWidth() * 3/ 4, getHeight()/2);

        // Both eyes are placed centred using the left eye's size.
        drawScaleBitmap(rightEye, getWidth() / 2 - leftEye.getWidth() / 2, getHeight() / 2 - leftEye.getHeight() / 2, mPaint, canvas);
        canvas.restore();
    }

    private void drawFace(Canvas canvas) {
        mPaint.setAlpha(faceAlpha);
        canvas.save();
        canvas.scale(faceScale, faceScale, getWidth() / 2, getHeight() / 2);
        // Centred horizontally in the content. Example: realWidth 280 and a face 200 wide give a
        // left of paddingLeft + 40; the top offset is computed from widths as well.
        drawScaleBitmap(blackFace, paddingLeft +(realWidth - blackFace.getWidth()) / 2, paddingTop + (realWidth - blackFace.getWidth()) / 2, mPaint, canvas);
        drawScaleBitmap(whiteFace, paddingLeft +(realWidth - whiteFace.getWidth()) / 2, paddingTop + (realWidth - whiteFace.getWidth()) / 2, mPaint,canvas);
        canvas.restore();
    }

    private void drawScaleBitmap(Bitmap bitmap, float left, float top, Paint paint, Canvas canvas) {
        canvas.drawBitmap(bitmap, left,top, paint );
    }

    private Bitmap loadBitmap (int drawableId){
        // The cast requires each drawable to be a plain bitmap drawable; any other type throws
        // ClassCastException.
        BitmapDrawable bitmapDrawable = (BitmapDrawable)getContext().getResources().getDrawable(drawableId);
        return bitmapDrawable.getBitmap();
    }

    private int getMaxWidth() {
        // Decodes the left-ear drawable on each call; its width is the reference size for rote.
        return  loadBitmap(R.drawable.leftear).getWidth();
    }

    private Bitmap getBitmap(int id) {
        Bitmap b = loadBitmap(id);
        // Sizes truncate toward zero, e.g. 37 px at rote 1.5 becomes 55. A content width of 0
        // gives size 0, and createScaledBitmap rejects that.
        int width = (int) (b.getWidth() * rote);
        int height = (int) (b.getHeight() * rote);
        Bitmap bitmap = Bitmap.createScaledBitmap(b, width, height, true);
        return bitmap;
    }



    public void startAnim() {

        // Each call builds and starts a new animator, and degrees is left at 90 when it ends.
        // Before the first call the field holds 1 degree.
        ValueAnimator animEarRoat = ValueAnimator.ofFloat(0,90);
        animEarRoat.setDuration(400);
        animEarRoat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                degrees = (float)animation.getAnimatedValue();
                // Every animation frame stores the angle and requests a redraw, so onDraw picks up
                // the new rotation.
                invalidate();
            }
        });
        animEarRoat.start();


    }
}

/*
 * Draws a prediction result as a small diagram: a name circle on the left is joined by a line to a
 * larger central state circle, which branches to a distance circle above right and a gold circle
 * below right. Text and the integer state come from XML attributes or the public setters.
 * setState() maps the state to a label and to colors on three shared Paint objects. onMeasure
 * derives a size from the two radii, and onDraw paints everything into a fresh offscreen bitmap
 * before copying it to the view canvas. The draw helpers run in a fixed order, and each leaves
 * mPaint and txtPaint changed, so later helpers start from what earlier ones left.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.utils.DisplayUtils;

public class HeroGuessView extends View {

    /**
     * State codes come from attribute index 0 or from setState(int), and setState() and every draw
     * helper switch on them. Any other value matches no case, so the colors and label stay as they
     * were and no rings are drawn.
     */
    public static final int STATE_WAIT = 0;
    public static final int STATE_FAILURE = 1;
    public static final int STATE_SUCCESS = 2;
    /**
     * Offscreen bitmap sized from the width and height set in onMeasure; onDraw recycles and
     * recreates it on each pass, and bitmapCanvas draws into it.
     */
    Bitmap bitmap = null;
    Canvas bitmapCanvas = null;
    private Paint mPaint, txtPaint, linePaint;
    private Context context;
    private int width, height;
    private Rect mBounds;
    /**
     * initView turns a null name or distance into an empty string, but not goldCount or odds.
     * Every draw path tests goldCount and odds with TextUtils.isEmpty, which treats null as empty.
     */
    private String name = "", distance = "", goldCount = "";
    private String stateText = "", odds = "";
    /**
     * Radii of the central state circle and of the outer circles. These starting values are used
     * as raw pixels; only values read through attributes are converted from dp.
     */
    private int stateRadius = 36;
    private int circleRadius = 26;
    /**
     * Kept in sp and converted with sp2px each time it is applied to txtPaint.
     */
    private int textSize = 14;
    private int state;

    public HeroGuessView(Context context) {
        super(context);
        initView(context, null);
    }

    public HeroGuessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HeroGuessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Shared by all three constructors. Attributes are read by index 0 to 6: state, name,
     * distance, gold count, state radius, circle radius and text size. Without attrs the field
     * defaults stay, so stateRadius is 36 there but 40 when an XML tag omits that attribute.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.HeroGuessView);
            state = type.getInteger(0, STATE_WAIT);
            name = type.getString(1);
            distance = type.getString(2);
            goldCount = type.getString(3);
            stateRadius = type.getInt(4, 40);
            circleRadius = type.getInt(5, 26);
            textSize = type.getInt(6, 14);

            // Radii are converted from dp to pixels only here; textSize stays in sp.
            stateRadius = DisplayUtils.dip2px(context, stateRadius);
            circleRadius = DisplayUtils.dip2px(context, circleRadius);
            type.recycle();
        }
        // getString returns null for attributes the tag leaves out, so these two are set to empty
        // strings.
        if (name == null) {
            name = "";
        }
        if (distance == null) {
            distance = "";
        }
        // One Rect is reused for every getTextBounds call during drawing.
        mBounds = new Rect();
        initPaint();
    }

    /**
     * mPaint fills and strokes circles, txtPaint draws text and linePaint draws connectors. The
     * colors set here are provisional, because the setState() call at the end overwrites all three
     * for any known state.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.c1));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);

        txtPaint = new Paint();
        txtPaint.setColor(ContextCompat.getColor(context, R.color.c1));
        txtPaint.setStyle(Paint.Style.FILL);
        txtPaint.setTextSize(DisplayUtils.sp2px(context, textSize));
        txtPaint.setDither(true);

        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context, R.color.c26));
        linePaint.setStrokeWidth(2);
        linePaint.setDither(true);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        setState();
    }

    /**
     * Maps state to the label shown in the central circle and to the starting colors of the three
     * paints. It has to run again after a draw, because the helpers recolor mPaint; onDraw does
     * this whenever it replaces a previous bitmap.
     */
    private void setState() {
        switch (state) {
            case STATE_WAIT:
                stateText = "等待结算";
                txtPaint.setColor(ContextCompat.getColor(context, R.color.c26));
                mPaint.setColor(ContextCompat.getColor(context, R.color.c1));
                linePaint.setColor(ContextCompat.getColor(context, R.color.c26));
                break;
            case STATE_FAILURE:
                stateText = "预测失败";
                txtPaint.setColor(ContextCompat.getColor(context, R.color.c4));
                mPaint.setColor(ContextCompat.getColor(context, R.color.c1));
                linePaint.setColor(ContextCompat.getColor(context, R.color.c4));
                break;
            case STATE_SUCCESS:
                stateText = "预测成功";
                txtPaint.setColor(ContextCompat.getColor(context, R.color.c1));
                mPaint.setColor(ContextCompat.getColor(context, R.color.c26));
                linePaint.setColor(ContextCompat.getColor(context, R.color.c26));
                break;
        }
    }

    /**
     * Height is two outer radii, plus one state radius and half of it (sin 30°), plus 24dp and
     * padding. Width is four outer radii, plus a state radius and about 0.866 of it (cos 30°),
     * plus 84dp and padding. Top and left padding are counted twice, matching the draw code. With
     * no attrs (radii 26 and 36 px) and zero padding, height is 106 plus dip2px(24) and width is
     * 171.18 plus dip2px(84), truncated to int.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specModeW = MeasureSpec.getMode(widthMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        int specModeH = MeasureSpec.getMode(heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        int measureHeight = (int) (2 * circleRadius + stateRadius + getPaddingTop() + DisplayUtils.dip2px(context, 24) + stateRadius * Math.sin(Math.PI / 6) + getPaddingTop() + getPaddingBottom());
        int measureWidth = (int) (4 * circleRadius + stateRadius + getPaddingLeft() + DisplayUtils.dip2px(context, 84) + stateRadius * Math.cos(Math.PI / 6) + getPaddingLeft() + getPaddingRight());
        // AT_MOST on either axis replaces both sizes with the preferred ones, even when the other
        // axis is EXACTLY. UNSPECIFIED replaces only its own axis, and EXACTLY otherwise keeps the
        // spec size.
        if (specModeW == MeasureSpec.AT_MOST || specModeH == MeasureSpec.AT_MOST) {
            width = measureWidth;
            height = measureHeight;
        }
        if (specModeW == MeasureSpec.UNSPECIFIED) {
            width = measureWidth;
        }
        if (specModeH == MeasureSpec.UNSPECIFIED) {
            height = measureHeight;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Bitmap.createBitmap throws when width or height is zero, so the view needs a non-zero
     * measured size before it draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
            // Every draw helper changes mPaint's color, style and stroke width, and drawGoldCircle
            // and drawNameCircle also change txtPaint's size. setState() puts the three paint
            // colors back before a redraw and mPaint's style is set back to fill; stroke width and
            // text size are not reset.
            setState();
            mPaint.setStyle(Paint.Style.FILL);
        }
        // The size comes from the fields set in onMeasure rather than getWidth/getHeight, so it
        // matches whatever the last measure pass computed.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.save();
        // Every helper also adds padding to its coordinates, so translating by padding here shifts
        // the content by twice the left and top padding.
        bitmapCanvas.translate(getPaddingLeft(), getPaddingTop());
        // Order matters. The name circle's first fill uses mPaint as setState left it. In the wait
        // and failure states, the distance circle's first fill uses mPaint as drawStateCircle left
        // it: stroke style, width 5 and that method's last color. The gold circle likewise starts
        // from whatever the distance or state circle left.
        drawNameCircle();
        drawStateCircle();
        drawDistanceCircle();
        drawGoldCircle();
        bitmapCanvas.restore();
        if (canvas != null) {
            // Drawn at 0,0 with a new default Paint, because padding was already applied inside
            // the bitmap.
            canvas.drawBitmap(bitmap, 0, 0, new Paint());
        }
    }

    /**
     * Skipped when goldCount is null or empty. The connector starts on the state circle's edge, 30
     * degrees below its center (stateRadius times the cos and sin of π/6), and runs 40dp right and
     * 16dp down. The gold circle's center lies one more circleRadius to the right, so the line
     * reaches its left edge.
     */
    private void drawGoldCircle() {
        int px;
        int py;
        if (!TextUtils.isEmpty(goldCount)) {
            px = (int) (2 * circleRadius + stateRadius + getPaddingLeft() + DisplayUtils.dip2px(context, 40) + stateRadius * Math.cos(Math.PI / 6));
            py = (int) (circleRadius + stateRadius + getPaddingTop() + DisplayUtils.dip2px(context, 6) + stateRadius * Math.sin(Math.PI / 6));
            bitmapCanvas.drawLine(px, py, DisplayUtils.dip2px(context, 40) + px, DisplayUtils.dip2px(context, 16) + py, linePaint);

            px = px + DisplayUtils.dip2px(context, 40) + circleRadius;
            py = py + DisplayUtils.dip2px(context, 16);
            // Each state draws an inner fill with mPaint's current color, then one or two outer
            // strokes. The inner radius is reduced by 3, 8 or 5 so the strokes fit around it
            // within circleRadius.
            switch (state) {
                case STATE_WAIT:
                    bitmapCanvas.drawCircle(px, py, circleRadius - 3, mPaint);
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(3);
                    mPaint.setColor(ContextCompat.getColor(context, R.color.c26));
                    bitmapCanvas.drawCircle(px, py, circleRadius, mPaint);
                    break;
                case STATE_FAILURE:
                    bitmapCanvas.drawCircle(px, py, circleRadius - 8, mPaint);
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(3);
                    mPaint.setColor(ContextCompat.getColor(context, R.color.c4));
                    bitmapCanvas.drawCircle(px, py, circleRadius - 5, mPaint);

                    mPaint.setStrokeWidth(5);
                    mPaint.setColor(0xAA999999);
                    bitmapCanvas.drawCircle(px, py, circleRadius, mPaint);
                    break;
                case STATE_SUCCESS:
                    mPaint.setColor(ContextCompat.getColor(context, R.color.c26));
                    mPaint.setStyle(Paint.Style.FILL);
                    bitmapCanvas.drawCircle(px, py, circleRadius - 5, mPaint);

                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(5);
                    mPaint.setColor(0xAAD0AC66);
                    bitmapCanvas.drawCircle(px, py, circleRadius, mPaint);
                    break;
            }

            String txt;
            float txtWidth;
            float txtHeight;
            // Counts over four characters are split at 12sp. The first four sit on baseline py and
            // the rest one text height lower, so "123456" becomes "1234" over "56". The size then
            // goes back to textSize.
            if (goldCount.length() > 4) {
                txtPaint.setTextSize(DisplayUtils.sp2px(context, 12));
                txt = String.valueOf(goldCount.substring(0, 4));
                txtPaint.getTextBounds(txt, 0, txt.length(), mBounds);
                txtWidth = mBounds.width();
                bitmapCanvas.drawText(txt, px - txtWidth / 2f, py, txtPaint);

                txt = String.valueOf(goldCount.substring(4));
                txtPaint.getTextBounds(txt, 0, txt.length(), mBounds);
                txtWidth = mBounds.width();
                txtHeight = mBounds.height();
                bitmapCanvas.drawText(txt, px - txtWidth / 2f, py + txtHeight, txtPaint);
                txtPaint.setTextSize(DisplayUtils.sp2px(context, textSize));
            } else {
                // This branch keeps whatever size txtPaint already has, which is 10sp when
                // drawStateCircle drew odds.
                txt = String.valueOf(goldCount);
                txtPaint.getTextBounds(txt, 0, txt.length(), mBounds);
                txtWidth = mBounds.width();
                txtHeight = mBounds.height();
                bitmapCanvas.drawText(txt, px - txtWidth / 2f, py + txtHeight / 4f, txtPaint);
            }
        }
    }

    /**
     * Mirrors drawGoldCircle above the center line: the connector starts 30 degrees above the
     * state circle's center and runs 40dp right and 16dp up. Distance text is never split, so a
     * long value stays on one line at the current size.
     */
    private void drawDistanceCircle() {
        int px;
        int py;
        if (!TextUtils.isEmpty(distance)) {
            px = (int) (2 * circleRadius + stateRadius + getPaddingLeft() + DisplayUtils.dip2px(context, 40) + stateRadius * Math.cos(Math.PI / 6));
            py = (int) (circleRadius + stateRadius + getPaddingTop() + DisplayUtils.dip2px(context, 6) - stateRadius * Math.sin(Math.PI / 6));
            bitmapCanvas.drawLine(px, py, DisplayUtils.dip2px(context, 40) + px, py - DisplayUtils.dip2px(context, 16), linePaint);

            px = px + DisplayUtils.dip2px(context, 40) + circleRadius;
            py = py - DisplayUtils.dip2px(context, 16);
            switch (state) {
                case STATE_WAIT:
                    bitmapCanvas.drawCircle(px, py, circleRadius - 3, mPaint);
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(3);
                    mPaint.setColor(ContextCompat.getColor(context, R.color.c26));
                    bitmapCanvas.drawCircle(px, py, circleRadius, mPaint);
                    break;
                case STATE_FAILURE:
                    bitmapCanvas.drawCircle(px, py, circleRadius - 8, mPaint);
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(3);
                    mPaint.setColor(ContextCompat.getColor(context, R.color.c4));
                    bitmapCanvas.drawCircle(px, py, circleRadius - 5, mPaint);

                    mPaint.setStrokeWidth(5);
                    mPaint.setColor(0xAA999999);
                    bitmapCanvas.drawCircle(px, py, circleRadius, mPaint);
                    break;
                case STATE_SUCCESS:
                    mPaint.setColor(ContextCompat.getColor(context, R.color.c26));
                    mPaint.setStyle(Paint.Style.FILL);
                    bitmapCanvas.drawCircle(px, py, circleRadius - 5, mPaint);

                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(5);
                    mPaint.setColor(0xAAD0AC66);
                    bitmapCanvas.drawCircle(px, py, circleRadius, mPaint);
                    break;
            }

            String txt = String.valueOf(distance);
            txtPaint.getTextBounds(txt, 0, txt.length(), mBounds);
            float txtWidth = mBounds.width();
            float txtHeight = mBounds.height();
            // Adding a quarter of the text height to the center y lowers the baseline so the
            // glyphs sit near the middle; for a 20px bound the baseline is 5px below center.
            bitmapCanvas.drawText(txt, px - txtWidth / 2f, py + txtHeight / 4f, txtPaint);
        }
    }

    /**
     * Runs whether or not name is set. The center x leaves room for the name circle (2 ×
     * circleRadius) plus 40dp, and the center y is 6dp below the name circle's center.
     */
    private void drawStateCircle() {
        int px = 2 * circleRadius + stateRadius + getPaddingLeft() + DisplayUtils.dip2px(context, 40);
        int py = circleRadius + stateRadius + getPaddingTop() + DisplayUtils.dip2px(context, 6);

        // Runs from the name circle's right edge at its center height (py minus 6dp) to the state
        // circle's left edge, so it is drawn only when the name circle is.
        if (!TextUtils.isEmpty(name)) {
            bitmapCanvas.drawLine(2 * circleRadius + getPaddingLeft(), py - DisplayUtils.dip2px(context, 6), px - stateRadius, py, linePaint);
        }
        switch (state) {
            case STATE_WAIT:
                mPaint.setColor(ContextCompat.getColor(context, R.color.c1));
                mPaint.setStyle(Paint.Style.FILL);
                bitmapCanvas.drawCircle(px, py, stateRadius - 8, mPaint);
                mPaint.setColor(ContextCompat.getColor(context, R.color.c26));
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(3);
                bitmapCanvas.drawCircle(px, py, stateRadius - 5, mPaint);
                mPaint.setColor(0xAAD0AC66);
                mPaint.setStrokeWidth(5);
                bitmapCanvas.drawCircle(px, py, stateRadius, mPaint);
                break;
            case STATE_FAILURE:
                mPaint.setColor(ContextCompat.getColor(context, R.color.c1));
                mPaint.setStyle(Paint.Style.FILL);
                bitmapCanvas.drawCircle(px, py, stateRadius - 8, mPaint);
                mPaint.setColor(ContextCompat.getColor(context, R.color.c4));
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(3);
                bitmapCanvas.drawCircle(px, py, stateRadius - 5, mPaint);
                mPaint.setColor(0xAA999999);
                mPaint.setStrokeWidth(5);
                bitmapCanvas.drawCircle(px, py, stateRadius, mPaint);
                break;
            case STATE_SUCCESS:
                mPaint.setColor(ContextCompat.getColor(context, R.color.c26));
                mPaint.setStyle(Paint.Style.FILL);
                bitmapCanvas.drawCircle(px, py, stateRadius - 5, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(0xAAD0AC66);
                mPaint.setStrokeWidth(5);
                bitmapCanvas.drawCircle(px, py, stateRadius, mPaint);
                break;
        }
        String txt = String.valueOf(stateText);
        // The size is reset on each pass, since an earlier pass's odds branch may have left
        // txtPaint at 10sp.
        txtPaint.setTextSize(DisplayUtils.sp2px(context, textSize));
        txtPaint.getTextBounds(txt, 0, txt.length(), mBounds);
        float txtWidth = mBounds.width();
        float txtHeight = mBounds.height();
        // Without odds, the label is centered as in the other circles. With odds, the label sits
        // on the center line and the odds one text height below. txtPaint is then left at 10sp,
        // which the distance text and a short gold count use.
        if (TextUtils.isEmpty(odds)) {
            bitmapCanvas.drawText(txt, px - txtWidth / 2f, py + txtHeight / 4f, txtPaint);
        } else {
            bitmapCanvas.drawText(txt, px - txtWidth / 2f, py, txtPaint);
            txt = odds;
            txtPaint.getTextBounds(txt, 0, txt.length(), mBounds);
            txtWidth = mBounds.width();
            txtHeight = mBounds.height();
            bitmapCanvas.drawText(txt, px - txtWidth / 2f, py + txtHeight, txtPaint);
            txtPaint.setTextSize(DisplayUtils.sp2px(context, 10));
        }
    }

    /**
     * Draws nothing when name is empty. The center sits circleRadius right of the left padding and
     * stateRadius plus circleRadius below the top padding.
     */
    private void drawNameCircle() {
        if (!TextUtils.isEmpty(name)) {
            int py = stateRadius + getPaddingTop() + circleRadius;

            switch (state) {
                case STATE_WAIT:
                    bitmapCanvas.drawCircle(circleRadius + getPaddingLeft(), py, circleRadius - 3, mPaint);
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(3);
                    mPaint.setColor(ContextCompat.getColor(context, R.color.c26));
                    bitmapCanvas.drawCircle(circleRadius + getPaddingLeft(), py, circleRadius, mPaint);
                    break;
                case STATE_FAILURE:
                    bitmapCanvas.drawCircle(circleRadius + getPaddingLeft(), py, circleRadius - 8, mPaint);
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(3);
                    mPaint.setColor(ContextCompat.getColor(context, R.color.c4));
                    bitmapCanvas.drawCircle(circleRadius + getPaddingLeft(), py, circleRadius - 5, mPaint);

                    mPaint.setStrokeWidth(5);
                    mPaint.setColor(0xAA999999);
                    bitmapCanvas.drawCircle(circleRadius + getPaddingLeft(), py, circleRadius, mPaint);
                    break;
                case STATE_SUCCESS:
                    mPaint.setColor(ContextCompat.getColor(context, R.color.c26));
                    mPaint.setStyle(Paint.Style.FILL);
                    bitmapCanvas.drawCircle(circleRadius + getPaddingLeft(), py, circleRadius - 5, mPaint);

                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(5);
                    mPaint.setColor(0xAAD0AC66);
                    bitmapCanvas.drawCircle(circleRadius + getPaddingLeft(), py, circleRadius, mPaint);
                    break;
            }

            String txt;
            float txtWidth;
            float txtHeight;
            // Names longer than two characters are split after the third, so "ABCDE" becomes "ABC"
            // over "DE", and a three-character name gets an empty second line. Both lines use
            // 12sp, then textSize is restored.
            if (name.length() > 2) {
                txtPaint.setTextSize(DisplayUtils.sp2px(context, 12));
                txt = String.valueOf(name.substring(0, 3));
                txtPaint.getTextBounds(txt, 0, txt.length(), mBounds);
                txtWidth = mBounds.width();
                bitmapCanvas.drawText(txt, circleRadius + getPaddingLeft() - txtWidth / 2f, py, txtPaint);

                txt = String.valueOf(name.substring(3));
                txtPaint.getTextBounds(txt, 0, txt.length(), mBounds);
                txtWidth = mBounds.width();
                txtHeight = mBounds.height();
                bitmapCanvas.drawText(txt, circleRadius + getPaddingLeft() - txtWidth / 2f, py + txtHeight, txtPaint);
                txtPaint.setTextSize(DisplayUtils.sp2px(context, textSize));
            } else {
                txt = String.valueOf(name);
                txtPaint.getTextBounds(txt, 0, txt.length(), mBounds);
                txtWidth = mBounds.width();
                txtHeight = mBounds.height();
                bitmapCanvas.drawText(txt, circleRadius + getPaddingLeft() - txtWidth / 2f, py + txtHeight / 4f, txtPaint);
            }
        }
    }

    /**
     * Recolors the paints and updates the label at once, but does not invalidate, so the new state
     * appears on the next draw.
     */
    public void setState(int state) {
        this.state = state;
        setState();
    }

    /**
     * Stored as given, null included; nothing is redrawn or remeasured until something else
     * triggers it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGoldCount(String goldCount) {
        this.goldCount = goldCount;
    }

    /**
     * Any non-empty odds moves the state label onto the center line and adds a second line below
     * it in the central circle.
     */
    public void setOdds(String odds) {
        this.odds = odds;
    }
}

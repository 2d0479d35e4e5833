/*
 * Draws a ring chart of up to three coloured segments, each sized as a fraction of a full turn,
 * with a two-line title in the middle. For each segment above zero it also draws a leader line
 * outside the ring, with a label and a percentage. Sizes and starting values come from XML
 * attributes given in dp or sp, and initView converts them to pixels once; setScaleX and setScaleY
 * later rescale those pixel values in place. onMeasure records the final size, and onDraw uses it
 * to move the origin to the centre before calling drawRing, drawCircleText and drawLine in that
 * order. Each setter changes the type or one segment fraction and then requests a redraw.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.StringUtils;

public class HeroHistoryView extends View {

    /**
     * Kept for colour lookups and sp/dp conversions that happen during every draw.
     */
    private Context context;

    /**
     * Each value is a fraction of a full circle, so 0.25 covers 90 degrees; the segments sit end
     * to end, and the second starts where the first ends.
     */
    private float progress1,progress2,progress3;
    /**
     * radius, width and lineWidth start in dp and textSize in sp, and initView turns them into
     * pixels; textSize2 stays in sp and is converted again on every draw.
     */
    private int radius = 40;
    private int width = 12;
    private int textSize = 14;
    private int textSize2 = 9;
    /**
     * The measured size; onDraw centres the chart on half of each value.
     */
    private int screenWidth,screenHeight;
    private int lineWidth = 22;

    /**
     * Chart kinds; the type picks the centre title and the segment labels, and decides whether a
     * third segment is drawn.
     */
    public static final int TYPE_PRICE       = 0;
    public static final int TYPE_DISTANCE    = 1;
    public static final int TYPE_NAME        = 2;
    public static final int TYPE_CAMP        = 3;
    public static final int TYPE_MAIN_PROPERTY        = 4;

    /**
     * Stays 0 (TYPE_PRICE) when the view is built without attributes; when attributes are present,
     * the default is TYPE_NAME.
     */
    private int type;

    /**
     * mPaint draws the ring; txtPaint draws all text, the marker dots and the leader lines.
     */
    private Paint mPaint;
    private Paint txtPaint;

    public HeroHistoryView(Context context) {
        super(context);
        initView(context, null);
    }

    public HeroHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HeroHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The styleable is read by position: 0 type, 1 to 3 the fractions, 4 radius, 5 width, 6 text
     * size, 7 line width. The sizes are then converted to pixels through DisplayUtils, so field
     * defaults and attribute values both end up in pixels.
     */
    private void initView(Context context, AttributeSet attr) {
        this.context = context;
        if (attr != null) {
            TypedArray a = context.obtainStyledAttributes(attr, R.styleable.HeroHistoryView);
            type = a.getInteger(0, TYPE_NAME);
            progress1 = a.getFloat(1, 0f);
            progress2 = a.getFloat(2, 0f);
            progress3 = a.getFloat(3, 0f);
            radius = a.getInteger(4, 40);
            textSize = a.getInteger(6, 14);
            width = a.getInteger(5, 12);
            lineWidth = a.getInteger(7, 22);
            a.recycle();
        }

        radius = DisplayUtils.dip2px(context, radius);
        textSize = DisplayUtils.sp2px(context, textSize);
        width = DisplayUtils.dip2px(context, width);
        lineWidth = DisplayUtils.dip2px(context, lineWidth);

        initPaint();
    }

    /**
     * Both paints start as fill with antialiasing; drawRing later switches mPaint to a stroke with
     * its own width, and drawCircleText changes txtPaint's text size.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.c26));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setDither(true);// 设置防抖动
        mPaint.setAntiAlias(true);// 设置抗锯齿

        txtPaint = new Paint();
        txtPaint.setColor(ContextCompat.getColor(context, R.color.c6));
        txtPaint.setStyle(Paint.Style.FILL);
        txtPaint.setDither(true);// 设置防抖动
        txtPaint.setAntiAlias(true);// 设置抗锯齿
        txtPaint.setTextSize(textSize);
    }

    /**
     * The wrap size leaves room for the ring plus 2.5 lineWidths on each side horizontally and 1.7
     * vertically, for the leader lines and labels. With radius 40 and lineWidth 22 pixels and no
     * padding, w = (40 + 55) * 2 = 190 and h = (40 + 37.4) * 2 = 154.8, which truncates to 154.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        screenWidth = MeasureSpec.getSize(widthMeasureSpec);//宽
        screenHeight = MeasureSpec.getSize(heightMeasureSpec);//高
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int w = (int) ((radius + lineWidth * (2.5f)) * 2) + getPaddingLeft() + getPaddingRight();
        int h = (int) ((radius + lineWidth * (1.7f)) * 2) + getPaddingTop() + getPaddingBottom();
        // AT_MOST takes the wrap size even if it is larger than the limit; UNSPECIFIED takes the
        // larger of the spec size and the wrap size; EXACTLY keeps the spec size.
        if (wMode == MeasureSpec.AT_MOST) {//当控件的大小设置为WRAP_CONTENT时，对应的模式就是AT_MOST
            screenWidth = w;
        } else if (wMode == MeasureSpec.UNSPECIFIED) {
            if (screenWidth < w) {
                screenWidth = w;
            }
        }
        if (hMode == MeasureSpec.AT_MOST) {
            screenHeight = h;
        } else if (hMode == MeasureSpec.UNSPECIFIED) {
            if (screenHeight < h) {
                screenHeight = h;
            }
        }
        setMeasuredDimension(screenWidth, screenHeight);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The filter clears no flags and turns on antialiasing and bitmap filtering for drawing on
        // this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.save();//保存当前画布的状态
        canvas.translate(screenWidth / 2,screenHeight / 2);//将(screenWidth / 2, screenHeight / 2)作为画布的坐标原点（圆心）
        // Every later coordinate is relative to the centre, with y growing downward, so angle 0
        // points right and angles increase clockwise. The call order matters: drawCircleText
        // leaves txtPaint at the smaller textSize2 size, and drawLine draws its labels at that
        // size.
        drawRing(canvas);
        drawCircleText(canvas);
        drawLine(canvas);
        canvas.restore();//返回之前保存过的状态
    }

    //画圆环
    private void drawRing(Canvas canvas) {
        // Bounding square of the ring's centre line; the stroke of width pixels is centred on it
        // and reaches radius + width/2 outward.
        RectF rect = new RectF(-radius,-radius,radius,radius);
        mPaint.setStyle(Paint.Style.STROKE);//设置画笔为空心
        mPaint.setStrokeWidth(width);//设置圆环的宽度
        mPaint.setColor(ContextCompat.getColor(context, R.color.c26));
        // A full background circle in c26, so any part of the ring not covered by a segment shows
        // this colour.
        canvas.drawArc(rect, 0, 360f, false, mPaint);

        //攻击距离和阵营不需要三个环
        if (type == TYPE_DISTANCE || type == TYPE_CAMP){
            mPaint.setColor(ContextCompat.getColor(context, R.color.c26));//设置进度颜色
            // Angles are in degrees from the 3 o'clock position: with progress1 0.3 and progress2
            // 0.5, the segments cover 0 to 108 and then 108 to 288.
            canvas.drawArc(rect, 0, progress1 * 360, false, mPaint);
            mPaint.setColor(ContextCompat.getColor(context, R.color.c34));//设置进度颜色
            canvas.drawArc(rect, progress1 * 360, progress2 * 360, false, mPaint);
        }else {
            mPaint.setColor(ContextCompat.getColor(context, R.color.c26));//设置进度颜色
            canvas.drawArc(rect, 0, progress1 * 360, false, mPaint);
            mPaint.setColor(ContextCompat.getColor(context, R.color.c34));//设置进度颜色
            canvas.drawArc(rect, progress1 * 360, progress2 * 360, false, mPaint);
            mPaint.setColor(ContextCompat.getColor(context, R.color.c35));//设置进度颜色
            // The third segment starts after the first two: with 0.3 and 0.5 it starts at 288, and
            // with progress3 0.2 it ends at 360.
            canvas.drawArc(rect, (progress1 + progress2) * 360, progress3 * 360, false, mPaint);
        }
    }

    //画圆环中心文本
    private void drawCircleText(Canvas canvas) {
        String alert = "";
        String alert2 = "";
        // An unknown type leaves both strings empty, so nothing visible is drawn, though the
        // bounds are still measured.
        switch (type){
            case TYPE_PRICE:
                alert = "金币价格";
                alert2 = "Gold price";
                break;
            case TYPE_DISTANCE:
                alert = "近远程";
                alert2 = "Attack distance";
                break;
            case TYPE_NAME:
                alert = "称呼字数";
                alert2 = "Number of words";
                break;
            case TYPE_CAMP:
                alert = "阵营";
                alert2 = "Camp";
                break;
            case TYPE_MAIN_PROPERTY:
                alert = "主属性";
                alert2 = "Main property";
                break;
        }

        Rect mBounds = new Rect();
        // Reset here because the previous draw left txtPaint at the smaller size.
        txtPaint.setTextSize(textSize);
        txtPaint.getTextBounds(alert, 0, alert.length(), mBounds);
        float mTxtWidth = mBounds.width();
        float mTxtHeight = mBounds.height();
        // Centred horizontally, with the baseline a quarter of the text height above centre; the
        // English line below puts its baseline three quarters of its own height below centre, so
        // the two lines straddle the centre.
        canvas.drawText(alert, -mTxtWidth / 2, -mTxtHeight / 4, txtPaint);

        // textSize2 is in sp and is converted here on each draw; this size stays on txtPaint for
        // drawLine.
        txtPaint.setTextSize(DisplayUtils.sp2px(context, textSize2));
        alert = String.valueOf(alert2);
        txtPaint.getTextBounds(alert, 0, alert.length(), mBounds);
        mTxtWidth = mBounds.width();
        mTxtHeight = mBounds.height();
        canvas.drawText(alert, -mTxtWidth / 2, 3 * mTxtHeight / 4, txtPaint);
    }

    //画标记线段
    private void drawLine(Canvas canvas) {
        // Labels for each type; TYPE_DISTANCE and TYPE_CAMP have no third label, matching the two
        // segments drawRing gives them, and an empty string yields zero-size bounds.
        String alert1 = "";
        String alert2 = "";
        String alert3 = "";
        switch (type){
            case TYPE_PRICE:
                alert1 = "3150及以下";
                alert2 = "4800";
                alert3 = "6300及以上";
                break;
            case TYPE_DISTANCE:
                alert1 = "远程";
                alert2 = "近程";
                break;
            case TYPE_NAME:
                alert1 = "两个及以下";
                alert2 = "三个";
                alert3 = "四个及以上";
                break;
            case TYPE_CAMP:
                alert1 = "天辉";
                alert2 = "夜魇";
                break;
            case TYPE_MAIN_PROPERTY:
                alert1 = "力量";
                alert2 = "敏捷";
                alert3 = "智力";
                break;
        }

        // For the first segment, the midpoint is half of this angle: progress1 0.25 gives angle
        // π/2 and midpoint π/4.
        double angle = progress1 * Math.PI * 2;//注意：math类的三角函数参数为弧度而不是角度，所以我们先将我们的进度转换为弧度
        int x = 0;
        int y = 0;
        Rect mBounds = new Rect();
        // A segment whose fraction is zero or negative gets no marker and no label.
        if (progress1 > 0){
            Boolean isRight = true;
            Boolean isOne = false;
            // The label goes right when the midpoint's cosine is non-negative, meaning the
            // midpoint is on the right half or exactly at the top or bottom.
            if (Math.cos(angle / 2) >= 0) isRight = true;//判断左右
            else isRight = false;
            // When that cosine is exactly 1, the horizontal tick is drawn at half length.
            if (Math.cos(angle / 2) == 1) isOne = true;

            // The marker sits just outside the ring's centre line, by width/10 in integer division
            // (width 12 gives 1). With radius 40 and the π/4 midpoint, x = y = (int)(41 * 0.707) =
            // 28.
            x = (int) ((radius + width / 10) * Math.cos(angle / 2));
            y = (int) ((radius + width / 10) * Math.sin(angle / 2));
            canvas.drawCircle(x ,y, 5, txtPaint);
            // 画斜线
            int x2 = x + (int) (lineWidth * Math.cos(angle / 2));
            int y2 = y + (int) (lineWidth * Math.sin(angle / 2));
            // The leader continues outward by lineWidth along the same angle: with lineWidth 22,
            // x2 = 28 + (int)15.56 = 43, and y2 is also 43.
            canvas.drawLine(x, y, x2, y2, txtPaint);
            // The horizontal tick runs 1.5 lineWidths away from the ring toward the chosen side.
            if (isRight) {
                if (isOne) {
                    canvas.drawLine(x2, y2, x2 + lineWidth * 0.5f, y2, txtPaint);
                }else {
                    canvas.drawLine(x2, y2, x2 + lineWidth * 1.5f, y2, txtPaint);
                }
            }else {
                canvas.drawLine(x2, y2, x2 - lineWidth * 1.5f, y2, txtPaint);
            }
            txtPaint.getTextBounds(alert1, 0, alert1.length(), mBounds);
            float mTxtWidth = mBounds.width();
            float mTxtHeight = mBounds.height();
            if (isRight){
                // On the right, the label's right edge meets the tick's end; on the left, the
                // label starts at the tick's far end, so in both cases the label sits above the
                // tick.
                canvas.drawText(alert1, x2 + lineWidth * 1.5f - mTxtWidth, y2 - mTxtHeight / 4, txtPaint);
            }else {
                canvas.drawText(alert1, x2 - lineWidth * 1.5f, y2 - mTxtHeight / 4, txtPaint);
            }

            // The percentage goes on a second line under the tick, with its baseline one text
            // height plus 2 dp below the tick's y.
            alert1 = StringUtils.getFloatString(progress1 * 100) + "%";
            txtPaint.getTextBounds(alert1, 0, alert1.length(), mBounds);
            mTxtWidth = mBounds.width();
            mTxtHeight = mBounds.height();
            if (isRight){
                canvas.drawText(alert1, x2 + lineWidth * 1.5f - mTxtWidth, y2 + mTxtHeight + DisplayUtils.dip2px(context, 2), txtPaint);
            }else {
                canvas.drawText(alert1, x2 - lineWidth * 1.5f, y2 + mTxtHeight + DisplayUtils.dip2px(context, 2), txtPaint);
            }
        }

        if (progress2 > 0) {
            // Later segments use the full angle at their own midpoint: progress1 0.3 and progress2
            // 0.4 give (0.3 + 0.2) * 2π = π, whose cosine is −1, so this label goes on the left.
            angle = (progress1 + progress2 / 2) * Math.PI * 2;//注意：math类的三角函数参数为弧度而不是角度，所以我们先将我们的进度转换为弧度
            Boolean isRight = true;
            Boolean isOne = false;
            if (Math.cos(angle) >= 0) isRight = true;//判断左右
            else isRight = false;
            if (Math.cos(angle / 2) == 1) isOne = true;

            x = (int) ((radius + width / 10) * Math.cos(angle));
            y = (int) ((radius + width / 10) * Math.sin(angle));
            canvas.drawCircle(x, y, 5, txtPaint);
            int x2 = x + (int) (lineWidth * Math.cos(angle));
            int y2 = y + (int) (lineWidth * Math.sin(angle));
            canvas.drawLine(x, y, x2, y2, txtPaint);//画斜线
            if (isRight) {
                if (isOne){
                    canvas.drawLine(x2, y2, x2 + lineWidth * 0.5f, y2, txtPaint);//画横线
                }else {
                    canvas.drawLine(x2, y2, x2 + lineWidth * 1.5f, y2, txtPaint);//画横线
                }
            }else {
                canvas.drawLine(x2, y2, x2 - lineWidth * 1.5f, y2, txtPaint);//画横线
            }

            txtPaint.getTextBounds(alert2, 0, alert2.length(), mBounds);
            float mTxtWidth = mBounds.width();
            float mTxtHeight = mBounds.height();
            if (isRight){
                canvas.drawText(alert2, x2 + lineWidth * 1.5f - mTxtWidth, y2 - mTxtHeight / 4, txtPaint);
            }else {
                canvas.drawText(alert2, x2 - lineWidth * 1.5f, y2 - mTxtHeight / 4, txtPaint);
            }

            alert2 = StringUtils.getFloatString(progress2 * 100) + "%";
            txtPaint.getTextBounds(alert2, 0, alert2.length(), mBounds);
            mTxtWidth = mBounds.width();
            mTxtHeight = mBounds.height();
            if (isRight){
                canvas.drawText(alert2, x2 + lineWidth * 1.5f - mTxtWidth, y2 + mTxtHeight + DisplayUtils.dip2px(context, 2), txtPaint);
            }else {
                canvas.drawText(alert2, x2 - lineWidth * 1.5f, y2 + mTxtHeight + DisplayUtils.dip2px(context, 2), txtPaint);
            }
        }

        if (progress3 > 0) {
            // Midpoint of the third segment, after the first two: fractions 0.3, 0.4 and 0.3 give
            // 0.85 of a turn, about 306 degrees, which is up and to the right because y grows
            // downward.
            angle = (progress1 + progress2 + progress3 / 2) * Math.PI * 2;//注意：math类的三角函数参数为弧度而不是角度，所以我们先将我们的进度转换为弧度
            Boolean isRight = true;
            Boolean isOne = false;
            if (Math.cos(angle) >= 0) isRight = true;//判断左右
            else isRight = false;
            if (Math.cos(angle / 2) == 1) isOne = true;

            x = (int) ((radius + width / 10) * Math.cos(angle));
            y = (int) ((radius + width / 10) * Math.sin(angle));
            canvas.drawCircle(x, y, 5, txtPaint);
            // 画斜线
            int x2 = x + (int) (lineWidth * Math.cos(angle));
            int y2 = y + (int) (lineWidth * Math.sin(angle));
            canvas.drawLine(x, y, x2, y2, txtPaint);
            if (isRight) {
                if (isOne) {
                    canvas.drawLine(x2, y2, x2 + lineWidth * 0.5f, y2, txtPaint);//画横线
                }else {
                    canvas.drawLine(x2, y2, x2 + lineWidth * 1.5f, y2, txtPaint);//画横线
                }
            }else {
                canvas.drawLine(x2, y2, x2 - lineWidth * 1.5f, y2, txtPaint);//画横线
            }

            txtPaint.getTextBounds(alert3, 0, alert3.length(), mBounds);
            float mTxtWidth = mBounds.width();
            float mTxtHeight = mBounds.height();
            if (isRight){
                canvas.drawText(alert3, x2 + lineWidth * 1.5f - mTxtWidth, y2 - mTxtHeight / 4, txtPaint);
            }else {
                canvas.drawText(alert3, x2 - lineWidth * 1.5f, y2 - mTxtHeight / 4, txtPaint);
            }

            alert3 = StringUtils.getFloatString(progress3 * 100) + "%";
            txtPaint.getTextBounds(alert3, 0, alert3.length(), mBounds);
            mTxtWidth = mBounds.width();
            mTxtHeight = mBounds.height();
            if (isRight) {
                canvas.drawText(alert3, x2 + lineWidth * 1.5f - mTxtWidth, y2 + mTxtHeight + DisplayUtils.dip2px(context, 2), txtPaint);
            }else {
                canvas.drawText(alert3, x2 - lineWidth * 1.5f, y2 + mTxtHeight + DisplayUtils.dip2px(context, 2), txtPaint);
            }
        }
    }

    /**
     * Scales the stored pixel sizes as well as the view's own scale. The values are truncated to
     * int and compound: two calls with 2 make radius four times larger, and a later call with 1
     * does not undo them. The next onMeasure and onDraw use the new sizes.
     */
    @Override public void setScaleX(float scaleX) {
        super.setScaleX(scaleX);
        radius = (int) (radius * scaleX);
        width = (int) (width * scaleX);
        textSize = (int) (textSize * scaleX);
        textSize2 = (int) (textSize2 * scaleX);
        lineWidth = (int) (lineWidth * scaleX);
    }

    /**
     * Only radius and the two text sizes follow the vertical scale; width and lineWidth keep their
     * values.
     */
    @Override public void setScaleY(float scaleY) {
        super.setScaleY(scaleY);
        radius = (int) (radius * scaleY);
        textSize = (int) (textSize * scaleY);
        textSize2 = (int) (textSize2 * scaleY);
    }

    /**
     * Each setter stores its value and calls invalidate, so the chart is redrawn without being
     * remeasured.
     */
    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setProgress1(float progress1) {
        this.progress1 = progress1;
        invalidate();
    }

    public void setProgress2(float progress2) {
        this.progress2 = progress2;
        invalidate();
    }

    public void setProgress3(float progress3) {
        this.progress3 = progress3;
        invalidate();
    }

    /**
     * Before the first measure, screenWidth is 0, so this returns the same wrap width that
     * onMeasure would compute.
     */
    public int getScreenWidth() {
        if (screenWidth <= 0) {
            return (int) ((radius + lineWidth * (2.5f)) * 2) + getPaddingLeft() + getPaddingRight();
        }
        return screenWidth;
    }
}

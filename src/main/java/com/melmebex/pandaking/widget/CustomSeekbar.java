/*
 * Draws a track with one dot and label per section, colouring the part up to curSection and a
 * larger thumb at it. markX spreads the marks evenly between the margins and serves both onDraw
 * and the nearest-mark search in onTouchEvent. Touch moves the thumb through setProgress on down
 * and move, and only release calls the listener. initData must supply the labels before touch does
 * anything.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Seek bar with a fixed number of sections, one label under each mark. Touching or dragging moves the
 * thumb to the nearest mark; on release the section index is reported.
 */
public class CustomSeekbar extends View {

    /**
     * Starts empty so drawing and touching work safely before initData is called.
     */
    private ArrayList<String> sections = new ArrayList<>();
    private int curSection;
    private CustomSeekbarListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CustomSeekbar(Context context) {
        this(context, null);
    }

    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * The labels, one per section, from left to right.
     */
    public void initData(ArrayList<String> sections) {
        // The list reference is kept, so later changes to it show on the next redraw.
        this.sections = sections;
        requestLayout();
        invalidate();
    }

    public void setProgress(int section) {
        curSection = section;
        invalidate();
    }

    public void setResponseOnTouch(CustomSeekbarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 40 dp plus the label text size, e.g. 80 + 24 = 104 px at density 2; the width
        // is whatever the parent offers.
        int height = (int) (40 * density + paint.getTextSize());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Left edge of the track; the labels need half a section width of room at each end.
     */
    private float margin() {
        return 30 * density;
    }

    private float markX(int index) {
        float track = getWidth() - 2 * margin();
        // Example: width 600 px, density 2, five sections give margin 60, track 480, and marks at
        // 60, 180, 300, 420 and 540; with fewer than two sections the single mark sits in the
        // middle.
        return sections.size() < 2 ? getWidth() / 2f : margin() + track * index / (sections.size() - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lineY = 16 * density;
        paint.setColor(0xffdddddd);
        paint.setStrokeWidth(3 * density);
        canvas.drawLine(margin(), lineY, getWidth() - margin(), lineY, paint);
        for (int i = 0; i < sections.size(); i++) {
            // Marks up to and including curSection count as reached, and the segment from the
            // previous mark is drawn in orange over the grey base line.
            boolean reached = i <= curSection;
            paint.setColor(reached ? 0xfff5a623 : 0xffdddddd);
            if (i > 0 && reached) {
                canvas.drawLine(markX(i - 1), lineY, markX(i), lineY, paint);
            }
            canvas.drawCircle(markX(i), lineY, 4 * density, paint);
            paint.setColor(i == curSection ? 0xfff5a623 : 0xff999999);
            // Labels are centred under their mark, 20 dp below the line plus half the text size.
            canvas.drawText(sections.get(i), markX(i), lineY + 20 * density + paint.getTextSize() / 2, paint);
        }
        // A curSection past the end of the list, e.g. from setProgress before initData, draws no
        // thumb.
        if (curSection < sections.size()) {
            paint.setColor(0xfff5a623);
            canvas.drawCircle(markX(curSection), lineY, 9 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without sections the touch is not consumed, so the parent can handle it.
        if (sections.size() == 0) {
            return false;
        }
        // Strict less-than keeps the lower index on a tie; with the marks above, x = 250 is 70 px
        // from 180 and 50 px from 300, so index 2 wins.
        int nearest = 0;
        for (int i = 1; i < sections.size(); i++) {
            if (Math.abs(event.getX() - markX(i)) < Math.abs(event.getX() - markX(nearest))) {
                nearest = i;
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag, then falls through so the
                // press also moves the thumb.
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                setProgress(nearest);
                break;
            // The listener hears only about releases; a cancelled gesture leaves the thumb moved
            // but reports nothing.
            case MotionEvent.ACTION_UP:
                setProgress(nearest);
                if (listener != null) {
                    listener.onSeekbarChanged(nearest);
                }
                break;
        }
        // Returning true keeps the later move and up events coming to this view.
        return true;
    }

    public interface CustomSeekbarListener {
        void onSeekbarChanged(int cur_sections);
    }
}

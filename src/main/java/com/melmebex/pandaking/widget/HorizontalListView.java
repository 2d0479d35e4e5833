/*
 * Lays out adapter rows side by side under one horizontal offset: currentX is where the children
 * now stand and nextX is where they should go. Drags, flings and the Scroller only move nextX and
 * request a layout. onLayout clamps nextX to 0..maxX, shifts the children by the difference, moves
 * rows that left the view into a recycle queue and fills gaps through the adapter's getView. While
 * the Scroller runs, each layout posts another one, which drives the animation.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Horizontal list: only the visible rows are created, left to right, and views scrolled out are
 * reused. It scrolls by drag and fling, and by code: startAuto scrolls a distance over a duration,
 * startfind scrolls to an absolute offset. Every layout reports the offset to the ScrollListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Adapter positions just left of the first child and just right of the last child.
     */
    private int leftViewIndex = -1;
    private int rightViewIndex = 0;
    /**
     * Offset at which the current children were laid out; it equals nextX after each layout.
     */
    private int currentX;
    /**
     * Wanted offset in pixels, moved by gestures and the Scroller and clamped in onLayout.
     */
    private int nextX;
    /**
     * Largest allowed offset; it stays at MAX_VALUE until the last adapter row has been added, so
     * scrolling right is unbounded before that.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Left edge of the first child relative to this view (0 or negative).
     */
    private int displayOffset = 0;
    private final Scroller scroller;
    private final GestureDetector gesture;
    /**
     * Views removed from either end, handed back to getView as convertView.
     */
    private final Queue<View> removedViewQueue = new LinkedList<>();
    private boolean dataChanged = false;
    private ScrollListener scrollListener;

    /**
     * onChanged keeps the offset by deferring the rebuild to onLayout; onInvalidated clears
     * everything at once, back to position 0.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            reset();
            invalidate();
            requestLayout();
        }
    };

    private final Runnable requestLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Linear, so that auto-scrolling runs at an even speed.
        scroller = new Scroller(context, new LinearInterpolator());
        gesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which raises the offset and
                // moves the content left.
                nextX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a rightward fling (positive velocity) must lower
                // the offset; the Scroller keeps the result within 0..maxX.
                scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
                requestLayout();
                return true;
            }
        });
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Scrolls distance pixels further right over duration ms.
     */
    public void startAuto(int distance, int duration) {
        scroller.forceFinished(true);
        scroller.startScroll(nextX, 0, distance, 0, duration);
        requestLayout();
    }

    /**
     * Scrolls to the absolute offset x over duration ms.
     */
    public void startfind(int x, int duration) {
        scroller.forceFinished(true);
        // Example: nextX 300 and x 100 give a delta of -200; a target below 0 or past maxX is
        // clamped in onLayout.
        scroller.startScroll(nextX, 0, x - nextX, 0, duration);
        requestLayout();
    }

    public void stop() {
        scroller.forceFinished(true);
    }

    /**
     * The offset in pixels the list is scrolling to.
     */
    public int getNext() {
        return nextX;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        // The new adapter must not be null, since its observer is registered right away.
        adapter.registerDataSetObserver(dataObserver);
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public int getFirstVisiblePosition() {
        return leftViewIndex + 1;
    }

    private void reset() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        scroller.forceFinished(true);
        // Removes the children without requesting another layout, because every caller either
        // requests one itself or is already in layout.
        removeAllViewsInLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a fixed height the strip is as high as its first row.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            // Borrows a recycled view for row 0 and returns it to the queue after measuring, so
            // the next getView can reuse it.
            View child = adapter.getView(0, removedViewQueue.poll(), this);
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            removedViewQueue.offer(child);
            setMeasuredDimension(getMeasuredWidth(), resolveSize(child.getMeasuredHeight(), heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // reset clears currentX, so the old offset is saved and set as the target; rows are
            // rebuilt from position 0 and then shifted back to the same place.
            int oldCurrentX = currentX;
            reset();
            nextX = oldCurrentX;
            dataChanged = false;
        }
        // While a fling, startAuto or startfind runs, the Scroller supplies this frame's offset.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // Example: currentX 100 and nextX 130 give dx -30, so every child moves 30 px left.
        int dx = currentX - nextX;
        // Order matters: rows are removed and added against their positions before the shift, and
        // positionItems applies dx last.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;
        if (scrollListener != null) {
            // Called on every layout, even when the offset did not change.
            scrollListener.scroll(currentX);
        }
        if (!scroller.isFinished()) {
            // Posting, rather than calling requestLayout here, lets this layout finish before the
            // next frame starts.
            post(requestLayoutRunnable);
        }
    }

    private void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        // A fixed width is measured exactly; WRAP_CONTENT or MATCH_PARENT widths become at most
        // the list's width, and the height at most the list's height.
        child.measure(params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    private void fillList(int dx) {
        View last = getChildAt(getChildCount() - 1);
        int rightEdge = last != null ? last.getRight() : 0;
        // Adds rows on the right until the view is full or the data ends.
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            // Example: currentX 0 with rows ending at 1500 px in a 1080 px view gives maxX 420;
            // the result is 0 when the rows fit.
            if (rightViewIndex == adapter.getCount() - 1) {
                maxX = Math.max(0, currentX + rightEdge - getWidth());
            }
            rightViewIndex++;
        }
        View first = getChildAt(0);
        int leftEdge = first != null ? first.getLeft() : 0;
        // Adds rows on the left while a gap would open there after the shift; each one moves
        // displayOffset left by its width.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // A left row whose right edge would be at or before 0 is dropped; displayOffset grows by
        // its width so the next child keeps its place.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // A right row whose left edge would be at or past the width is dropped; rightViewIndex
        // steps back so fillList can add it again.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() > 0) {
            // displayOffset follows the shift, then the children are placed left to right at their
            // measured sizes, starting from the top.
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int width = child.getMeasuredWidth();
                child.layout(left, 0, left + width, child.getMeasuredHeight());
                left += width;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // Children see the event first, and the gesture detector sees every event too, so drags
        // work even over children that consume touches.
        handled |= gesture.onTouchEvent(ev);
        return handled;
    }

    public interface ScrollListener {
        /**
         * @param distance the list's scroll offset in pixels
         */
        void scroll(float distance);
    }
}

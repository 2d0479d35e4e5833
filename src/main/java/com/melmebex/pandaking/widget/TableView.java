/*
 * Vertical LinearLayout that fills itself with one child per row from a BaseAdapter and draws
 * divider lines between rows. Adapter changes reach it through a DataSetObserver that posts a
 * delayed message to the handler, which rebuilds every child from scratch; setAdapter uses the
 * same path. dispatchDraw paints dividers after the children and treats TableHeader children as
 * group breaks. onLayout wires visible children to this view's onClick, which maps the clicked
 * child to an index and an id before calling the OnItemClickListener.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;

public class TableView extends LinearLayout implements View.OnClickListener {
    /**
     * Receives the clicked view's index among the children as position, and the adapter's item id,
     * or the view's own id when the adapter gives -1.
     */
    public static interface OnItemClickListener {
        void onItemClick(TableView parent, View view, int position, long id);
    }

    private OnItemClickListener mClickListener;

    /**
     * Rebuild handler, bound to the looper of the thread that creates the view. Message 1 discards
     * every child and asks the adapter for a fresh view per position, passing null so no old view
     * is reused; an absent or empty adapter leaves the table empty.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (adapter != null && !adapter.isEmpty()) {
                    removeAllViews();
                    for (int i = 0; i < adapter.getCount(); i++) {
                        View view = adapter.getView(i, null, TableView.this);
                        // Null views from the adapter are skipped, so later positions shift down
                        // one child index, and onClick then reports those shifted indexes.
                        if (view != null)
                            addView(view);
                    }
                } else
                    removeAllViews();
            }
        }
    };

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index: 0 divider color, 1 group divider color, 2 group line
        // switch, 3 top line switch, 4 divider switch. With no attrs every default applies, so
        // only ordinary dividers are on.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TableView);
        dividerColor = a.getColor(0, 0xffe1e1e1);
        dividerColorOfGroup = a.getColor(1, 0xffe1e1e1);
        dividerOfTopEnable = a.getBoolean(3, false);
        dividerOfGroupEnable = a.getBoolean(2, false);
        dividerEnable = a.getBoolean(4, true);
        a.recycle();
        setOrientation(LinearLayout.VERTICAL);
        mPaint = new Paint();
    }

    public TableView(Context context) {
        this(context, null);
    }


    private int dividerColor;

    /**
     * Each setter here stores only a changed value and then requests a layout; passing the current
     * value does nothing.
     */
    public void setDividerColor(int dividerColor) {
        if (this.dividerColor!=dividerColor) {
            this.dividerColor = dividerColor;
            requestLayout();
        }
    }

    public void setDividerOfTopEnable(boolean dividerOfTopEnable) {
        if (this.dividerOfTopEnable!=dividerOfTopEnable) {
            this.dividerOfTopEnable = dividerOfTopEnable;
            requestLayout();
        }
    }

    public void setDividerOfGroupEnable(boolean dividerOfGroupEnable) {
        if (this.dividerOfGroupEnable!=dividerOfGroupEnable) {
            this.dividerOfGroupEnable = dividerOfGroupEnable;
            requestLayout();
        }
    }

    private Paint mPaint;
    private boolean dividerEnable;
    private boolean dividerOfTopEnable;
    private boolean dividerOfGroupEnable;
    private int dividerColorOfGroup;

    public void setDividerColorOfGroup(int dividerColorOfGroup) {
        if (this.dividerColorOfGroup!=dividerColorOfGroup) {
            this.dividerColorOfGroup = dividerColorOfGroup;
            requestLayout();
        }
    }

    public void setDividerEnable(boolean dividerEnable) {
        if (this.dividerEnable!=dividerEnable) {
            this.dividerEnable = dividerEnable;
            requestLayout();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Lines are drawn after the children so they lie on top of them. index counts only
        // qualifying rows (visible, not a TableHeader, height above zero), so the top line goes
        // above the first such row even when headers or hidden rows come before it.
        super.dispatchDraw(canvas);
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != null && v.getVisibility() == View.VISIBLE && !(v instanceof TableHeader) && v.getHeight() > 0) {
                if (index == 0) {
                    drawTopLine(canvas, v);
                }
                // Example: children Header, A, B, Header, C give A an ordinary divider and both B
                // and C a group-end line, B because the next visible child is a header and C
                // because nothing follows.
                if (isGroupEnd(i)) {
                    drawDividerOfGroupEnd(canvas, v);
                } else {
                    drawDivider(canvas, v);
                }
                index++;
            }
        }
    }

    /**
     * Looks only at the next visible child, of any type or height, and returns true when it is a
     * TableHeader or when no visible child remains.
     */
    private boolean isGroupEnd(int i) {
        for (int j = i+1; j<getChildCount();j++) {
            View child = getChildAt(j);
            if (child!=null && child.getVisibility()==View.VISIBLE) {
                return child instanceof TableHeader;
            }
        }
        return true;
    }


    /**
     * Ordinary divider along the child's bottom edge, inset on the left by the left padding plus
     * itemPadding and ending at the right padding; the width comes from getRight minus getLeft
     * because the canvas uses this view's own coordinates.
     */
    private void drawDivider(Canvas canvas, View child) {
        if (dividerEnable) {
            mPaint.setColor(dividerColor);
            mPaint.setStrokeWidth(1);
            Rect rect = new Rect();
            rect.left = getPaddingLeft()+getItemPadding();
            rect.top = child.getBottom();
            rect.right = getRight() - getLeft() - getPaddingRight();
            canvas.drawLine(rect.left, rect.top, rect.right, rect.top, mPaint);
        }
    }

    /**
     * Left inset for ordinary dividers, loaded from resources when the view is built; a value from
     * setItemPadding is used at the next draw.
     */
    private int itemPadding = getResources().getDimensionPixelOffset(R.dimen.table_item_padding);

    public void setItemPadding(int padding) {
        this.itemPadding = padding;
    }

    private int getItemPadding() {
        return itemPadding;
    }

    /**
     * Group-end line spans the padded width with no item inset, one pixel above the child's bottom
     * so it stays inside that child. A group color of 0 falls back to dividerColor, so a fully
     * transparent group color cannot be chosen.
     */
    private void drawDividerOfGroupEnd(Canvas canvas, View child) {
        if (dividerOfGroupEnable) {
            int color = dividerColorOfGroup != 0 ? dividerColorOfGroup : dividerColor;
            mPaint.setColor(color);
            mPaint.setStrokeWidth(1);
            Rect rect = new Rect();
            rect.left = getPaddingLeft();
            rect.top = child.getBottom() - 1;
            rect.right = getRight() - getLeft() - getPaddingRight();
            canvas.drawLine(rect.left, rect.top, rect.right, rect.top, mPaint);
        }
    }


    /**
     * Top line lies on the first qualifying row's top edge and uses the ordinary divider color.
     */
    private void drawTopLine(Canvas canvas, View child) {
        if (dividerOfTopEnable) {
            mPaint.setColor(dividerColor);
            mPaint.setStrokeWidth(1);
            Rect rect = new Rect();
            rect.left = getPaddingLeft();
            rect.top = child.getTop();
            rect.right = getRight() - getLeft() - getPaddingRight();
            canvas.drawLine(rect.left, rect.top, rect.right, rect.top, mPaint);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any queued rebuild so the handler does not rebuild children after the view has
        // left the window.
        handler.removeCallbacksAndMessages(null);
    }

    private BaseAdapter adapter;

    public BaseAdapter getAdapter() {
        return this.adapter;
    }


    /**
     * Moves the observer from the old adapter to the new one so only one adapter drives rebuilds,
     * clears the children at once, then schedules a rebuild through the observer; a null adapter
     * leaves the table empty.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(observer);
        }
        removeAllViews();
        observer.onChanged();
    }
    /**
     * onChanged debounces: it cancels a queued rebuild and queues a new one 100 ms out, so three
     * changes 30 ms apart give one rebuild about 100 ms after the last. Invalidation takes the
     * same path.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 100);
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click goes to VdsAgent first. position is the view's index among direct children,
        // headers included; a view that is not a direct child leaves it at -1 and the listener is
        // not called.
        VdsAgent.onClick(this, v);
        if (mClickListener != null) {
            int position = -1;
            long id = -1;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (v == child) {
                    position = i;
                    break;
                }
            }
            if (position < 0)
                return;
            if (adapter != null) {
                id = adapter.getItemId(position);
            }
            // An adapter id of -1, or having no adapter, falls back to the view's own id.
            if (id == -1) {
                id = v.getId();
            }

            mClickListener.onItemClick(this, v, position, id);
        }
    }

    public Object getItemAtPosition(int position) {
        // Null without an adapter or for a negative position; positions past the end are passed
        // straight to the adapter.
        return adapter != null && position >= 0 ? adapter.getItem(position) : null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // After each layout, visible children that are not AdapterViews get this view as click
            // listener, but only while an item listener is set, so a listener set later takes
            // effect at the next layout. setOnClickListener makes a view clickable, so a prior
            // non-clickable state is put back and such children still get no taps.
            if (child != null && child.getVisibility() == View.VISIBLE && !(child instanceof AdapterView)) {
                if (mClickListener != null && child != null) {
                    boolean isClickable = child.isClickable();
                    child.setOnClickListener(this);
                    if (!isClickable)
                        child.setClickable(false);
                }
            }
        }
    }
}

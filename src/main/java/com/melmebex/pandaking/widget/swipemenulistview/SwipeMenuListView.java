/*
 * Wraps every adapter row, through MenuAdapter, in a MenuLayout. The MenuLayout lays the menu
 * buttons just outside the row and reveals them by scrolling itself sideways. dispatchTouchEvent
 * watches each gesture. A mostly horizontal drag beyond the touch slop takes over: it cancels the
 * list's own handling and scrolls the touched row within the menu width. On release the row snaps
 * open or shut. openLayout tracks the one open row; open, closeOpen, the long-press listener, menu
 * taps and getView's recycling all update it.
 */
package com.melmebex.pandaking.widget.swipemenulistview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView whose rows hide a menu that the SwipeMenuCreator builds. Swiping a row sideways (or a long
 * press on it) slides the row aside and shows its menu; a tap on a menu button is reported with the
 * row position and the button index. Only one row is open at a time.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Consulted only when a new row view is built; rows built earlier keep their menu.
     */
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * 1: swipe to the left, the menu is at the right end; -1: swipe to the right, menu at the left.
     */
    private int direction = 1;
    /**
     * Pixels a finger must move before a drag can count as a swipe.
     */
    private final int touchSlop;
    /**
     * Where the current gesture went down, in list coordinates.
     */
    private float downX, downY;
    /**
     * Row under the current gesture's down; null when the child there is not a MenuLayout or there
     * is none.
     */
    private MenuLayout touchLayout;
    /**
     * Row that is open or opening, null when there is none; at most one at a time.
     */
    private MenuLayout openLayout;
    /**
     * Touched row's scrollX at down, so a drag on an open row continues from its open offset.
     */
    private int startScroll;
    private boolean swiping;
    /**
     * Set when a touch only closed the open row; the rest of that gesture is dropped.
     */
    private boolean swallowing;
    private MenuAdapter menuAdapter;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                open((MenuLayout) view);
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (menuAdapter != null) {
            // Detaches the old wrapper from the old adapter, so that adapter's changes no longer
            // reach this list.
            menuAdapter.adapter.unregisterDataSetObserver(menuAdapter.observer);
        }
        // A null adapter leaves the list without one.
        menuAdapter = adapter == null ? null : new MenuAdapter(adapter);
        super.setAdapter(menuAdapter);
    }

    private void open(MenuLayout layout) {
        // Another open row is closed first, so only one stays open.
        if (openLayout != null && openLayout != layout) {
            openLayout.smoothScrollTo(0);
        }
        openLayout = layout;
        // Target scrollX: with direction 1 and a 200 px menu it is 200, sliding the content left;
        // with -1 it is -200.
        layout.smoothScrollTo(direction * layout.menuView.getWidth());
    }

    private void closeOpen() {
        if (openLayout != null) {
            openLayout.smoothScrollTo(0);
            // Cleared at once, while the closing animation still runs.
            openLayout = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // After a closing touch, every later event of that gesture is consumed; a new down starts
        // over.
        if (swallowing && ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            swallowing = ev.getActionMasked() != MotionEvent.ACTION_UP && ev.getActionMasked() != MotionEvent.ACTION_CANCEL;
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                swallowing = false;
                // With no row under the point, pointToPosition gives -1, the index falls out of
                // range, and getChildAt returns null.
                View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                touchLayout = child instanceof MenuLayout ? (MenuLayout) child : null;
                // A touch anywhere but on the open row's buttons only closes that row.
                if (openLayout != null && (openLayout != touchLayout || !touchLayout.onMenu(downX))) {
                    closeOpen();
                    swallowing = true;
                    return true;
                }
                startScroll = touchLayout != null ? touchLayout.getScrollX() : 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                // The drag must be mostly horizontal: with slop 16, dx 20 and dy 5 starts a swipe,
                // while dx 20 and dy 30 leaves the list to scroll.
                if (!swiping && touchLayout != null && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // Keeps parent views from intercepting the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // The row and the list drop what they started (press state, long press).
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    int menuWidth = touchLayout.menuView.getWidth();
                    // A finger moving left (dx negative) raises scrollX: startScroll 0 and dx -80
                    // give 80, clamped to [0, menuWidth] for direction 1 or [-menuWidth, 0] for
                    // -1.
                    int x = (int) (startScroll - dx);
                    touchLayout.scrollTo(direction > 0 ? Math.max(0, Math.min(menuWidth, x)) : Math.max(-menuWidth, Math.min(0, x)), 0);
                    // Consumed, so the list does not scroll while a row is being dragged.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Released past half of the menu it opens, otherwise it closes.
                    if (Math.abs(touchLayout.getScrollX()) > touchLayout.menuView.getWidth() / 2) {
                        open(touchLayout);
                    } else {
                        // openLayout is cleared only when the row closing is the tracked one.
                        if (openLayout == touchLayout) {
                            openLayout = null;
                        }
                        touchLayout.smoothScrollTo(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnMenuItemClickListener {
        /**
         * @return true keeps the menu open, false closes it
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * A row: the adapter's view with the menu buttons beside it, outside the visible width. Scrolling
     * the row sideways brings the menu in.
     */
    private class MenuLayout extends ViewGroup {
        /**
         * Replaced by setContent when the inner adapter returns a different view.
         */
        View content;
        final LinearLayout menuView;
        final SwipeMenu menu;
        /**
         * Adapter position, refreshed on every bind, that is reported on menu taps.
         */
        int position;

        MenuLayout(View content, final SwipeMenu menu) {
            super(SwipeMenuListView.this.getContext());
            this.content = content;
            this.menu = menu;
            menuView = new LinearLayout(getContext());
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView button = new TextView(item.context);
                button.setGravity(Gravity.CENTER);
                button.setBackgroundResource(item.background);
                button.setText(item.title);
                button.setTextColor(item.titleColor);
                button.setTextSize(item.titleSize);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener, or one that returns false, whichever row is open is
                        // closed.
                        if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                            closeOpen();
                        }
                    }
                });
                // Each button is item.width pixels wide and as tall as the menu.
                menuView.addView(button, new LinearLayout.LayoutParams(item.width, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            addView(content);
            addView(menuView);
        }

        void setContent(View view) {
            // Swaps only when the adapter returned a new view; index 0 keeps the content before
            // the menu.
            if (view != content) {
                removeView(content);
                content = view;
                addView(content, 0);
            }
        }

        /**
         * Whether x (in list coordinates) falls on the shown menu.
         */
        boolean onMenu(float x) {
            // The row spans the list's width, so its width can be compared with a list x; width
            // 1080 with a 300 px menu and direction 1 means x > 780.
            return direction > 0 ? x > getWidth() - menuView.getWidth() : x < menuView.getWidth();
        }

        void smoothScrollTo(int x) {
            // ObjectAnimator drives setScrollX by the property name "scrollX", over 200 ms.
            ObjectAnimator.ofInt(this, "scrollX", x).setDuration(200).start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            // Uses the content's fixed height if it is positive; otherwise the content is measured
            // at its natural height.
            int contentHeightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), contentHeightSpec);
            // A height the list fixes (e.g. while a deleted row collapses) wins over the content's.
            int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.getSize(heightMeasureSpec) : content.getMeasuredHeight();
            // The menu takes its buttons' total width and the content's height.
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            content.layout(0, 0, width, content.getMeasuredHeight());
            // Puts the menu just past the right edge for direction 1, or just left of 0 for -1,
            // hidden until the row scrolls.
            int menuLeft = direction > 0 ? width : -menuView.getMeasuredWidth();
            menuView.layout(menuLeft, 0, menuLeft + menuView.getMeasuredWidth(), content.getMeasuredHeight());
        }
    }

    /**
     * Wraps the caller's adapter so that each row view becomes a MenuLayout; changes of the caller's
     * data are passed on.
     */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        private final DataSetObserver observer;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Keeps the observer so that setAdapter can unregister it later.
            adapter.registerDataSetObserver(observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            // The inner adapter's view types are passed on, so a recycled row holds content of the
            // same type.
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuLayout layout;
            if (convertView == null) {
                // Each new row gets a menu of its own; without a creator the menu is empty and
                // zero wide.
                SwipeMenu menu = new SwipeMenu();
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                layout = new MenuLayout(adapter.getView(position, null, parent), menu);
            } else {
                layout = (MenuLayout) convertView;
                // The inner adapter gets the old content as its convertView.
                layout.setContent(adapter.getView(position, layout.content, parent));
                // A reused row starts closed and at full height again.
                if (layout == openLayout) {
                    openLayout = null;
                }
                layout.scrollTo(0, 0);
                layout.setVisibility(VISIBLE);
                if (layout.getLayoutParams() != null) {
                    // Undoes a height a caller may have fixed, such as for collapsing, and returns
                    // the row to wrap content.
                    layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
            layout.position = position;
            return layout;
        }
    }
}

/*
 * Draws a tab strip over a ViewPager. setViewPager registers a page listener on the pager. That
 * listener stores the scrolled page and fraction for dispatchDraw to place the bar, recolours the
 * titles when a page is selected, and forwards each event to the optional PageOnchangeListener. A
 * tap on a title only sets the pager's current item, so the pager's own callbacks do the rest.
 * Until setViewPager runs, dispatchDraw draws only the children.
 */
package com.melmebex.pandaking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tab titles (the children from the layout, one per page) over a ViewPager. A bar under the
 * titles follows the pages, the current title is highlighted, and a tap on a title turns to its page.
 */
public class ViewPagerIndicator extends LinearLayout {

    /**
     * Unselected titles are white with alpha 0x99 (153 of 255, about 60% opacity).
     */
    private static final int COLOR_NORMAL = 0x99ffffff;
    private static final int COLOR_SELECTED = 0xffffffff;

    /**
     * Paints the bar, in the colour the constructor sets.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar thickness of 3 dp in pixels, truncated by the cast; e.g. density 2.0 gives 6 px.
     */
    private final int barHeight;
    private ViewPager viewPager;
    /**
     * Page index and fraction last reported by onPageScrolled; dispatchDraw adds them, so the bar
     * sits between two tabs mid-drag.
     */
    private int position;
    private float offset;
    private PageOnchangeListener onPageChangeListener;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(COLOR_SELECTED);
        barHeight = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setOnPageChangeListener(PageOnchangeListener listener) {
        onPageChangeListener = listener;
    }

    /**
     * Binds the pager and turns it to pos.
     */
    public void setViewPager(ViewPager viewPager, int pos) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The parameter shadows the field, so the outer instance is named explicitly.
                ViewPagerIndicator.this.position = position;
                offset = positionOffset;
                invalidate();
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Titles change colour only when a page is selected, not while dragging.
                highlight(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Tabs match pages by index: child i opens page i, and the bar width assumes one child per
        // page.
        for (int i = 0; i < getChildCount(); i++) {
            // Copy of i that the anonymous listener can capture.
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the pager, whose onPageSelected then highlights the tab.
                    ViewPagerIndicator.this.viewPager.setCurrentItem(index);
                }
            });
        }
        viewPager.setCurrentItem(pos);
        // Set directly so that the first draw puts the bar under pos before any onPageScrolled
        // arrives.
        position = pos;
        // Called directly, because the pager sends no onPageSelected when pos is already current.
        highlight(pos);
    }

    private void highlight(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // Children that are not TextViews keep their colour but still count as tabs for
            // indexes and bar width.
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The bar is drawn after the children, so it lies on top of them.
        super.dispatchDraw(canvas);
        // Also avoids dividing by a child count of zero.
        if (viewPager == null || getChildCount() == 0) {
            return;
        }
        // The bar spans a third of a tab, centred, and slides with the drag: tab width 360 at offset
        // 0.5 moves it by 180.
        float tabWidth = getWidth() / (float) getChildCount();
        // Width 1080 with 3 tabs gives tabWidth 360; at position 1 and offset 0, left is 360 + 120
        // = 480 and the bar ends at 600.
        float left = tabWidth * (position + offset) + tabWidth / 3;
        canvas.drawRect(left, getHeight() - barHeight, left + tabWidth / 3, getHeight(), paint);
    }

    /**
     * Receives the same callbacks as the pager's listener, after the indicator has updated its own
     * state.
     */
    public interface PageOnchangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}

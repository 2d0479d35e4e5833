package com.melmebex.pandaking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable row of tab titles over a DisViewPager, with an underline that follows the pages as
 * they are dragged. Set up with resetText, resetUnderline and resetViewPager, then setOk.
 */
public class DiscoveryViewpgerIndicate extends HorizontalScrollView {

    private final LinearLayout tabsLayout;
    private final Paint underlinePaint = new Paint();
    private int underlineHeight;
    /**
     * [0] colour of the other titles, [1] colour of the selected one.
     */
    private int[] textColors = {0xff999999, 0xff333333};
    private DisViewPager viewPager;
    private int position;
    private float positionOffset;
    private OnPageSelect onPageSelect;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            DiscoveryViewpgerIndicate.this.position = position;
            DiscoveryViewpgerIndicate.this.positionOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
            if (onPageSelect != null) {
                onPageSelect.onPageSelect(position);
            }
        }
    };

    public DiscoveryViewpgerIndicate(Context context) {
        this(context, null);
    }

    public DiscoveryViewpgerIndicate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsLayout = new LinearLayout(context);
        addView(tabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * One title per text, each inflated from layoutRes (a TextView). colors: normal, selected.
     */
    public void resetText(int layoutRes, String[] texts, int[] colors) {
        textColors = colors;
        tabsLayout.removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(layoutRes, tabsLayout, false);
            tab.setText(texts[i]);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
            tabsLayout.addView(tab);
        }
    }

    /**
     * @param height underline height in dp
     */
    public void resetUnderline(int height, int color) {
        underlineHeight = (int) (height * getResources().getDisplayMetrics().density);
        underlinePaint.setColor(color);
    }

    public void resetViewPager(DisViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Shows the pager's current page as selected; call after the other reset methods.
     */
    public void setOk() {
        position = viewPager != null ? viewPager.getCurrentItem() : 0;
        positionOffset = 0;
        select(position);
    }

    public void setOnPageSelect(OnPageSelect onPageSelect) {
        this.onPageSelect = onPageSelect;
    }

    private void select(int index) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            ((TextView) tabsLayout.getChildAt(i)).setTextColor(i == index ? textColors[1] : textColors[0]);
        }
        View tab = tabsLayout.getChildAt(index);
        if (tab != null) {
            // Keeps the selected title in the middle when the row is wider than the view.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsLayout.getChildAt(position);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsLayout.getChildAt(position + 1);
        // While a page is dragged the underline moves between the two titles, e.g. halfway at 0.5.
        if (next != null && positionOffset > 0) {
            left += (next.getLeft() - left) * positionOffset;
            right += (next.getRight() - right) * positionOffset;
        }
        canvas.drawRect(left, getHeight() - underlineHeight, right, getHeight(), underlinePaint);
    }

    public interface OnPageSelect {
        void onPageSelect(int index);
    }
}

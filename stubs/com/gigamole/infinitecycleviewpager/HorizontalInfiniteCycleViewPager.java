// Stand-in for com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager
// (InfiniteCycleViewPager library, not served): a ViewPager whose pages repeat the adapter's pages
// in a cycle both ways. It starts on real page 0 in the middle of CYCLES rounds; page positions seen
// by listeners are positions in the cycle, and getRealItem() is the current one modulo the count.
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class HorizontalInfiniteCycleViewPager extends ViewPager {

    /** Rounds of the real pages laid out; the pager starts in the middle one. */
    private static final int CYCLES = 200;

    private PagerAdapter realAdapter;

    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(final PagerAdapter adapter) {
        realAdapter = adapter;
        super.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount() * CYCLES;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return adapter.instantiateItem(container, position % adapter.getCount());
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                adapter.destroyItem(container, position % adapter.getCount(), object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return adapter.isViewFromObject(view, object);
            }

            @Override
            public void startUpdate(ViewGroup container) {
                adapter.startUpdate(container);
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                adapter.finishUpdate(container);
            }
        });
        setCurrentItem(adapter.getCount() * (CYCLES / 2), false);
    }

    public int getRealItem() {
        return getCurrentItem() % realAdapter.getCount();
    }
}

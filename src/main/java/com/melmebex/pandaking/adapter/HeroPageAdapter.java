/*
 * Lets a view pager show views built in advance. Each page's key object is the view itself, so
 * isViewFromObject is an identity check. Pages are added to and removed from the container, never
 * created here.
 */
package com.melmebex.pandaking.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over views the caller has already built (the hero statistic cards); each page is the view
 * itself.
 */
public class HeroPageAdapter extends PagerAdapter {

    private Context context;
    private List<View> list;

    public HeroPageAdapter(Context context, List<View> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = list.get(position);
        // addView fails if the view still has a parent, so a page view must have been removed by
        // destroyItem before it is instantiated again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

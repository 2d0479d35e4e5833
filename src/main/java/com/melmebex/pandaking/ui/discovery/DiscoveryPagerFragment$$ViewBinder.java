/*
 * Binds the six views of the pager fragment's layout by resource id through ButterKnife. bind
 * looks up each required id in the source, casts the view to the field's declared type and stores
 * it on the target. unbind sets all six fields back to null, and any code that reads them
 * afterwards sees null.
 */
package com.melmebex.pandaking.ui.discovery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.DisViewPager;
import com.melmebex.pandaking.widget.DiscoveryViewpgerIndicate;

public class DiscoveryPagerFragment$$ViewBinder<T extends DiscoveryPagerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The swipe_target id resolves to a RelativeLayout here but to a ListView in the list fragment's
   * binder, because each binder searches its own fragment's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.banner_guide_content, "field 'bannerGuideContent'");
    target.bannerGuideContent = (BGABanner) finder.castView(view, R.id.banner_guide_content, "field 'bannerGuideContent'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (DisViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = (View) finder.findRequiredView(source, R.id.viewpager_indicate, "field 'viewpagerIndicate'");
    target.viewpagerIndicate = (DiscoveryViewpgerIndicate) finder.castView(view, R.id.viewpager_indicate, "field 'viewpagerIndicate'");
    view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // A failed cast names the field through the quoted label, just as a missing id does.
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (RelativeLayout) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = (View) finder.findRequiredView(source, R.id.discovery_title, "field 'discoveryTitle'");
    target.discoveryTitle = (LinearLayout) finder.castView(view, R.id.discovery_title, "field 'discoveryTitle'");
  }

  /**
   * Clears every bound field. scrollHeader's null check on the banner keeps it from touching views
   * after this.
   */
  @Override public void unbind(T target) {
    target.bannerGuideContent = null;
    target.viewpager = null;
    target.viewpagerIndicate = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.discoveryTitle = null;
  }
}

/*
 * Connects a HeroHistoryActivity to its inflated layout. bind looks up each required view by
 * resource id in source, casts it to the type of the target's field and stores it there. It then
 * gives the back button a debounced click listener that calls target.onClick(). unbind nulls the
 * four view fields so the activity no longer holds them.
 */
package com.melmebex.pandaking.ui.guess;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.ExpandListView;

public class HeroHistoryActivity$$ViewBinder<T extends HeroHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in source, and the message carries the
    // description string, so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.history_list_view, "field 'historyListView'");
    target.historyListView = finder.castView(view, R.id.history_list_view, "field 'historyListView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.container_layout, "field 'containerLayout'");
    target.containerLayout = finder.castView(view, R.id.container_layout, "field 'containerLayout'");
    // The back button is not kept in a field and only receives a listener. The
    // DebouncingOnClickListener drops taps that come too close together, so rapid repeated taps do
    // not call finish more than once per burst.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.historyListView = null;
    target.swipeToLoadLayout = null;
    target.viewpager = null;
    target.containerLayout = null;
  }
}

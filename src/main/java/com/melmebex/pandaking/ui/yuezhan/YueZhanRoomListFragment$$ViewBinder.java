/*
 * Looks up the fragment's ListView and SwipeToLoadLayout by id in the given source, casts and
 * stores them, and unbind sets both fields back to null.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.pandaking.R;

public class YueZhanRoomListFragment$$ViewBinder<T extends com.melmebex.pandaking.ui.yuezhan.YueZhanRoomListFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (ListView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    // This id is swipeToLoadLayout, not the history screen's swipe_to_load_layout, so the
    // fragment's layout must use this exact id.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}

/*
 * Binds the list, the swipe-to-load container and the empty-state view of TransferRecordActivity,
 * casting each found view into its field. unbind nulls those three fields. No listeners are
 * attached here; the activity registers its refresh, load-more and group-click listeners in
 * setupView.
 */
package com.melmebex.pandaking.ui.discovery;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class TransferRecordActivity$$ViewBinder<T extends com.melmebex.pandaking.ui.discovery.TransferRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id swipe_target is the one SwipeToLoadLayout conventionally expects for its scrolling
    // child.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyView = null;
  }
}

/*
 * Binds the six views of a RefreshAndLoadActivity or subclass by resource id through ButterKnife's
 * Finder, and clears them again on unbind. bind looks up each id as a required view and casts it
 * to the field's declared type. unbind nulls the same fields so the activity no longer holds the
 * views.
 */
package com.melmebex.pandaking.base;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class RefreshAndLoadActivity$$ViewBinder<T extends com.melmebex.pandaking.base.RefreshAndLoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in ButterKnife's error when a required view is missing from
    // source.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.alert_txt, "field 'alertTxt'");
    target.alertTxt = finder.castView(view, R.id.alert_txt, "field 'alertTxt'");
    view = finder.findRequiredView(source, R.id.click_btn, "field 'clickBtn'");
    target.clickBtn = finder.castView(view, R.id.click_btn, "field 'clickBtn'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  /**
   * Mirrors bind field for field, so a field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.swipeToLoadLayout = null;
    target.iconImage = null;
    target.alertTxt = null;
    target.clickBtn = null;
    target.emptyView = null;
    target.swipeTarget = null;
  }
}

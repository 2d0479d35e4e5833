/*
 * Binds WebActivity's web view, icon and title fields by id, and gives the back image a click
 * handler that calls the activity's onClick. unbind nulls the three fields but leaves the listener
 * on the back view.
 */
package com.melmebex.pandaking.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

public class WebActivity$$ViewBinder<T extends com.melmebex.pandaking.base.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    // The back image is looked up only to take the click handler, so no field holds it.
    view = finder.findRequiredView(source, R.id.back_image, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.iconImage = null;
    target.titleTxt = null;
  }
}

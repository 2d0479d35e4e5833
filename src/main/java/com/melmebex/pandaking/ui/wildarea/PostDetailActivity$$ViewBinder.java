/*
 * Binds the R.id.webview view into PostDetailActivity.webview, failing if that view is missing,
 * and clears the field on unbind.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class PostDetailActivity$$ViewBinder<T extends PostDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}

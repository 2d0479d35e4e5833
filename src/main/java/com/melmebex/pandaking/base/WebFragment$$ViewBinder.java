/*
 * Binds WebFragment's single webview field by id as a required view and nulls it on unbind. The
 * cast targets the com.tencent.smtt WebView type declared in WebFragment.
 */
package com.melmebex.pandaking.base;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class WebFragment$$ViewBinder<T extends com.melmebex.pandaking.base.WebFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}

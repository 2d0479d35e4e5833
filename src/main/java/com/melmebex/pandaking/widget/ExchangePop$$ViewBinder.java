/*
 * Fills ExchangePop's cancel text, list and submit button fields by id from a view hierarchy, and
 * unbind sets them back to null.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class ExchangePop$$ViewBinder<T extends ExchangePop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails rather than returning null when the id is missing; the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.cancel_txt, "field 'cancelTxt'");
    target.cancelTxt = finder.castView(view, R.id.cancel_txt, "field 'cancelTxt'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
  }

  @Override public void unbind(T target) {
    target.cancelTxt = null;
    target.listView = null;
    target.submitBtn = null;
  }
}

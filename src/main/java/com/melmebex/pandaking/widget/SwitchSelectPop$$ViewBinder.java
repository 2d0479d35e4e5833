/*
 * ButterKnife binder that finds the required list_view in the source, casts it into the listView
 * field and clears that field on unbind.
 */
package com.melmebex.pandaking.widget;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class SwitchSelectPop$$ViewBinder<T extends com.melmebex.pandaking.widget.SwitchSelectPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}

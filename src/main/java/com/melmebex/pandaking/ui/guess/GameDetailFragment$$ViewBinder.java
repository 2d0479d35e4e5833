/*
 * Looks up the required list_view view in the given source, casts it to ListView and stores it in
 * the fragment's listView field; unbind sets that field back to null.
 */
package com.melmebex.pandaking.ui.guess;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class GameDetailFragment$$ViewBinder<T extends GameDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}

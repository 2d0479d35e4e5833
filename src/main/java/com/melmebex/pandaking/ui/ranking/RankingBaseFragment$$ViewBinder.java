/*
 * Binds the fragment's required list view by its listview id when binding, failing if it is
 * absent, and clears the reference again on unbind so the fragment stops holding the view.
 */
package com.melmebex.pandaking.ui.ranking;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class RankingBaseFragment$$ViewBinder<T extends com.melmebex.pandaking.ui.ranking.RankingBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}

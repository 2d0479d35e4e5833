/*
 * Connects WildPraiseActivity to its layout: bind looks up the required praised_lv view and casts
 * it into praisedLv, and unbind clears that field so the activity stops referencing the view.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class WildPraiseActivity$$ViewBinder<T extends WildPraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.praised_lv, "field 'praisedLv'");
    target.praisedLv = finder.castView(view, R.id.praised_lv, "field 'praisedLv'");
  }

  @Override public void unbind(T target) {
    target.praisedLv = null;
  }
}

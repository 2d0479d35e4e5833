/*
 * Wires HeroListActivity's list and empty-state text fields to the views found by id in the given
 * source. Unbind clears both references so the activity no longer holds them.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class HeroListActivity$$ViewBinder<T extends HeroListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent. The quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.<ListView>castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.txt_empty, "field 'txtEmpty'");
    target.txtEmpty = finder.<TextView>castView(view, R.id.txt_empty, "field 'txtEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.txtEmpty = null;
  }
}

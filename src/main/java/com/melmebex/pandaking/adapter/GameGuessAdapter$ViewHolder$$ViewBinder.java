/*
 * Fills the date-row holder's two fields, the date label and the nested match list, from the
 * inflated row by resource id, and nulls them again on unbind.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class GameGuessAdapter$ViewHolder$$ViewBinder<T extends GameGuessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * If either view is missing or has the wrong type, bind throws IllegalStateException.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.day_txt, "field 'dayTxt'");
    target.dayTxt = finder.castView(view, R.id.day_txt, "field 'dayTxt'");
    view = finder.findRequiredView(source, R.id.day_list_view, "field 'dayListView'");
    target.dayListView = finder.castView(view, R.id.day_list_view, "field 'dayListView'");
  }

  @Override public void unbind(T target) {
    target.dayTxt = null;
    target.dayListView = null;
  }
}

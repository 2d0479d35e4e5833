/*
 * Binds the single day_txt TextView of a day header row into a ViewHolder's dayTxt, and unbind
 * clears it; the ID must exist in the header layout or findRequiredView fails.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class GameGuessExpandableAdapter$ViewHolder$$ViewBinder<T extends GameGuessExpandableAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.day_txt, "field 'dayTxt'");
    target.dayTxt = finder.castView(view, R.id.day_txt, "field 'dayTxt'");
  }

  @Override public void unbind(T target) {
    target.dayTxt = null;
  }
}

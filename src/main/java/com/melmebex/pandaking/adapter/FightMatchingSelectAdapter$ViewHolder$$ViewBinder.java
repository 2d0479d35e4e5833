/*
 * Binds the two text views of one ground row into the holder fields, failing with the field's name
 * when a view is missing or of the wrong type. Unbind clears both fields so the holder stops
 * referring to the row's views.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class FightMatchingSelectAdapter$ViewHolder$$ViewBinder<T extends FightMatchingSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ground_txt, "field 'groundTxt'");
    target.groundTxt = finder.castView(view, R.id.ground_txt, "field 'groundTxt'");
    view = finder.findRequiredView(source, R.id.gold_txt, "field 'goldTxt'");
    target.goldTxt = finder.castView(view, R.id.gold_txt, "field 'goldTxt'");
  }

  @Override public void unbind(T target) {
    target.groundTxt = null;
    target.goldTxt = null;
  }
}

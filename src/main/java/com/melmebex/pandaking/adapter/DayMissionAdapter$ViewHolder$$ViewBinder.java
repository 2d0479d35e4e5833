/*
 * Fills a DayMissionAdapter.ViewHolder's three text views from a row view, then clears them again.
 * bind looks up each id in source and casts the view to the field's type. A missing view, or one
 * of the wrong type, fails with a message naming the field. unbind sets all three fields back to
 * null.
 */
package com.melmebex.pandaking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmebex.pandaking.R;

public class DayMissionAdapter$ViewHolder$$ViewBinder<T extends DayMissionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_txt, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.name_txt, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.reward_txt, "field 'rewardTxt'");
    target.rewardTxt = finder.castView(view, R.id.reward_txt, "field 'rewardTxt'");
    view = finder.findRequiredView(source, R.id.state_txt, "field 'stateTxt'");
    target.stateTxt = finder.castView(view, R.id.state_txt, "field 'stateTxt'");
  }

  @Override public void unbind(T target) {
    target.nameTxt = null;
    target.rewardTxt = null;
    target.stateTxt = null;
  }
}
